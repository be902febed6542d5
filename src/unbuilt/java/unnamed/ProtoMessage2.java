/*
 * A protobuf-lite message with three sub-message fields, of which only the first two have setters
 * here. Each setter records presence in bitField0 (bit 1 for source, bit 2 for target). Builders
 * and parsing start from the single default instance registered at class load.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private SourceInfo sourceInfo;
    private TargetInfo targetInfo;
    private ExtraInfo extraInfo;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSourceInfo(ProtoMessage2 protoMessage2, SourceInfo sourceInfo) {
        protoMessage2.sourceInfo = sourceInfo;
        protoMessage2.bitField0 |= 1;
    }

    public static void setTargetInfo(ProtoMessage2 protoMessage2, TargetInfo targetInfo) {
        protoMessage2.targetInfo = targetInfo;
        protoMessage2.bitField0 |= 2;
    }

    @Override
    public final Object m(int i, GeneratedMessageLite generatedMessage) {
        // The argument is shifted down by one before dispatch: it can yield the byte 1, the
        // message layout info, a new instance, a builder or the shared default; unknown values
        // give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
