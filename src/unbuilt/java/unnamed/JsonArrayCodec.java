/*
 * Serializes a kotlinx JsonArray as a list of JSON elements. deserialize decodes a list with the
 * shared JsonElementCodec and wraps it in a JsonArray. serialize opens a structure on a
 * JsonStreamWriter with a list descriptor, writes each element in iteration order, then closes it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.json.JsonArray;

public final class JsonArrayCodec implements SerialCodec {
    public static final JsonArrayCodec INSTANCE = new JsonArrayCodec();
    public static final JsonArrayTypeDescriptor descriptor = JsonArrayTypeDescriptor.INSTANCE;

    @Override
    public final Object deserialize(DataDecoder decoder) {
        JsonCodecChecks.checkDecoder(decoder);
        JsonElementCodec elementCodec = JsonElementCodec.INSTANCE;
        // The decoded list becomes the JsonArray's content; an empty encoded list gives an empty
        // JsonArray.
        return new JsonArray((List) new ListCodec(elementCodec, 0).decodeElements(decoder));
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object value) {
        Collection collection = (JsonArray) value;
        JsonCodecChecks.checkEncoder(encoder);
        SerialCodec elementCodec = JsonElementCodec.INSTANCE;
        // This one descriptor is used for begin, for every element and for end, so all three calls
        // describe the same list structure.
        ListDescriptor listDescriptor = new ListDescriptor(Objects.requireNonNull(elementCodec.getDescriptor()), 1);
        int iSize = collection.size();
        // The casts require the encoder, and the writer returned by begin, to be JsonStreamWriter
        // instances; any other type throws ClassCastException.
        StructureWriter writer = ((JsonStreamWriter) encoder).begin(listDescriptor);
        Iterator it = collection.iterator();
        // The loop count comes from size() and each element gets its position as index, so an
        // array of three elements writes indices 0, 1 and 2, and an empty array writes only the
        // begin and end calls.
        for (int i = 0; i < iSize; i++) {
            Object next = it.next();
            ((JsonStreamWriter) writer).writeElement(listDescriptor, i, elementCodec, next);
        }
        writer.end(listDescriptor);
    }
}
