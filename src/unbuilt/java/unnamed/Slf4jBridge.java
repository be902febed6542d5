/*
 * Abstract bridge whose subclasses implement logEvent and logThrowable. The class also keeps
 * shared static state: an initialized flag, two mutable factory slots, and a set of nj0 constants
 * built once at class initialization. Each constant pairs an int with a ScreenContentRenderer or
 * ComposeBlockLambda of a given number, plus false. reportInternalMessage is the only concrete
 * method and writes to standard error.
 */
package unnamed;

public abstract class Slf4jBridge {
    public static boolean initialized;
    public static final nj0 screenRenderer19 = new nj0(-308849997, new ScreenContentRenderer(19), false);
    public static final nj0 screenRenderer23 = new nj0(-714091486, new ScreenContentRenderer(23), false);
    public static final nj0 composeBlock6 = new nj0(508916451, new ComposeBlockLambda(6), false);
    public static final nj0 composeBlock8 = new nj0(-1849215948, new ComposeBlockLambda(8), false);
    public static final nj0 composeBlock7 = new nj0(-1980030528, new ComposeBlockLambda(7), false);
    public static final nj0 screenRenderer24 = new nj0(-1642651332, new ScreenContentRenderer(24), false);
    public static final nj0 screenRenderer20 = new nj0(-1326971681, new ScreenContentRenderer(20), false);
    public static final nj0 composeBlock9 = new nj0(-821326697, new ComposeBlockLambda(9), false);
    public static final nj0 composeBlock3 = new nj0(1638542938, new ComposeBlockLambda(3), false);
    public static final nj0 composeBlock5 = new nj0(1669411593, new ComposeBlockLambda(5), false);
    public static final nj0 composeBlock10 = new nj0(-955909386, new ComposeBlockLambda(10), false);
    public static final nj0 composeBlock2 = new nj0(-1289858226, new ComposeBlockLambda(2), false);
    public static final nj0 composeBlock4 = new nj0(-2114176184, new ComposeBlockLambda(4), false);
    public static final nj0 screenRenderer21 = new nj0(-231573032, new ScreenContentRenderer(21), false);
    /**
     * This field is mutable and null by default, and nothing in this class assigns it or
     * eventQueueFactory.
     */
    public static j35 loggerFactory;
    public static a42 eventQueueFactory;
    public static final nj0 screenRenderer22 = new nj0(891804943, new ScreenContentRenderer(22), false);
    public static final nj0 screenRenderer18 = new nj0(-1373485954, new ScreenContentRenderer(18), false);

    public abstract void logEvent(LogEvent logEvent);

    public abstract void logThrowable(Throwable th);

    /**
     * Prefixes the message with SLF4J: and prints it straight to System.err, without going through
     * loggerFactory.
     */
    public static final void reportInternalMessage(String str) {
        System.err.println("SLF4J: ".concat(str));
    }
}
