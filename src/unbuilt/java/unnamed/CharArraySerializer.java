/*
 * Serializes char[] as a collection through yn3, with the builtin char serializer from b90.a as
 * its element serializer. Encoding writes the first size chars, each tagged with its index;
 * decoding starts either from an empty array or from an existing one wrapped in a y80 builder,
 * then appends one char per decoded index.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CharArraySerializer extends yn3 {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(BuiltinSerializersKt.serializer(b90.a));

    public CharArraySerializer(xc2 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int d(Object obj) {
        char[] array = (char[]) obj;
        return array.length;
    }

    @Override
    public final void f(ul0 decoder, int index, Object obj) {
        y80 builder = (y80) obj;
        char value = decoder.m(this.b, index);
        wn3.c(builder);
        // Stores the char at the builder's current end b and advances b, so chars land in decode
        // order.
        builder.a[builder.b++] = value;
    }

    @Override
    public final Object g(Object obj) {
        char[] array = (char[]) obj;
        // Wrap the existing array in a builder positioned at its end
        y80 builder = new y80();
        builder.a = array;
        builder.b = array.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object j() {
        return new char[0];
    }

    @Override
    public final void k(vl0 encoder, Object obj, int size) {
        char[] array = (char[]) obj;
        for (int index = 0; index < size; index++) {
            char value = array[index];
            ah4 streamEncoder = (ah4) encoder;
            xn3 descriptor = this.b;
            streamEncoder.t(descriptor, index);
            streamEncoder.p(value);
        }
    }
}
