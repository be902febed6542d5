/*
 * Shared thread names for web-socket ping and pong work.
 */
package unnamed;

public abstract class WebSocketThreads {
    public static final ThreadName pingerThread = new ThreadName("ws-pinger");
    public static final ThreadName pongerThread = new ThreadName("ws-ponger");
}
