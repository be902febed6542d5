/*
 * Immutable record of a frame's start and end times and its listener, with a shared empty spec and
 * a Websocket progress key.
 */
package unnamed;

public final class WebsocketFrame {
    public static final FrameSpec EMPTY_SPEC = new FrameSpec(7);
    public static final ProgressKey LOGGER = new ProgressKey("Websocket");
    public final long endTime;
    public final FrameListener listener;
    public final long startTime;

    public WebsocketFrame(long startTime, long endTime, FrameListener listener) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }
}
