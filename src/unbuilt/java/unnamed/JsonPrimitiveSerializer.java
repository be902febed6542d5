/*
 * Encodes and decodes kotlinx JsonPrimitive values. Decoding reads one whole JSON element and
 * accepts only primitives. Encoding passes JsonNull.INSTANCE with bc2.a and every other primitive,
 * cast to yb2, with zb2.a.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements xc2 {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final h84 descriptor = kr2.b("kotlinx.serialization.json.JsonPrimitive", bo3.m, new f84[0]);

    @Override
    public final Object deserialize(cy0 decoder) {
        JsonElement element = ow5.E(decoder).H();
        // Any other element, such as an object or an array, fails with offset -1 and the element's
        // text attached.
        if (!(element instanceof JsonPrimitive)) {
            throw qw5.b(-1, "Unexpected JSON element, expected JsonPrimitive, had " + sw3.a(element.getClass()), element.toString());
        }
        return (JsonPrimitive) element;
    }

    @Override
    public final f84 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(pe1 encoder, Object obj) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        jsonPrimitive.getClass();
        ow5.D(encoder);
        // JsonNull is itself a JsonPrimitive, so it has to be tested before the general case.
        if (jsonPrimitive instanceof JsonNull) {
            encoder.f(bc2.a, JsonNull.INSTANCE);
        } else {
            encoder.f(zb2.a, (yb2) jsonPrimitive);
        }
    }
}
