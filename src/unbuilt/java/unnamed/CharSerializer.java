/*
 * Serializes a Kotlin Char by decoding and encoding one char through the Decoder and Encoder,
 * described by a single shared primitive descriptor named kotlin.Char.
 */
package unnamed;

public final class CharSerializer implements Codec {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a Character fails the cast with ClassCastException.
        encoder.encodeChar(((Character) obj).charValue());
    }
}
