/*
 * Message class whose static DEFAULT_INSTANCE is registered with qn5 when the class loads; method
 * m answers numbered requests with the stored flag or with new or default instances.
 */
package unnamed;

public final class ProtoMessage extends qn5 implements tp5 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private NestedMessage subMessage;
    private byte memoizedIsInitialized = 2;
    private zn5 elements = sn5.N;
    private xn5 items = an5.N;
    private boolean enabled = true;
    private String name_ = "";
    private String label_ = "";

    static {
        qn5.h(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object m(int i, qn5 message) {
        // Dispatch is on i - 1: i = 1 returns the flag, i = 3 builds the oq5, and i = 2 or any
        // unmatched value falls to default, which sets the flag to 1 for a non-null message and 0
        // for null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new oq5(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new my5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
