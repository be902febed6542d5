/*
 * Per-type message operations handed out by MessageSchemaCache. They create, parse a byte range
 * from offset to limit, merge, write, size, compare, validate and freeze message instances.
 */
package unnamed;

public interface MessageSerializer {
    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    void parseFrom(Object message, byte[] data, int offset, int limit, ProducerState state) throws MessageParseException;

    void writeTo(Object message, CodedWriter writer);

    boolean equalsMessage(GeneratedMessage message, GeneratedMessage other);

    Object newInstance();

    int getSerializedSize(FieldInfoSet fieldInfoSet);

    int getSerializedSizeOf(GeneratedMessage message);

    boolean isInitialized(Object message);
}
