/*
 * kotlinx serialization support for OrgErrorBody, whose single element is named "error" and holds
 * a string. The static block builds the one shared instance and a descriptor with one element.
 * Decoding reads elements until the decoder signals the end and tracks which elements it saw in a
 * bitmask. Encoding delegates the field writes to OrgErrorBody itself.
 */
package unnamed;

import com.seltezo.control.data.repo.OrgErrorBody;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class OrgErrorBodySerializer implements GeneratedSerializer {
    public static final OrgErrorBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OrgErrorBodySerializer orgErrorBodySerializer = new OrgErrorBodySerializer();
        INSTANCE = orgErrorBodySerializer;
        // The descriptor is created for one element, and the next line registers "error" as that
        // element.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.seltezo.control.data.repo.OrgErrorBody", orgErrorBodySerializer, 1);
        generatedDescriptor.l("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        // The single child serializer, for the error element, is built from StringSerializer.
        return new Codec[]{BuiltinSerializersKt.b(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.c(serialDescriptor);
        // Bit 0 is set once "error" has been read, and the mask is passed to the OrgErrorBody
        // constructor with the value.
        int seen = 0;
        int decoding = 1;
        String error = null;
        while (decoding != 0) {
            int index = composite.l(serialDescriptor);
            // An index of −1 ends the loop and 0 reads the error. Any other index goes to
            // ClientFlags.c, and the method then returns null instead of a body.
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // The previous value is passed in as the old value for this element.
                error = (String) composite.k(serialDescriptor, 0, StringSerializer.INSTANCE, error);
                seen |= 1;
            } else {
                ClientFlags.c(index);
                return null;
            }
        }
        // The structure is ended before the object is built, so the decoder is closed even when no
        // element appeared.
        composite.b(serialDescriptor);
        return new OrgErrorBody(seen, error, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OrgErrorBody orgErrorBody = (OrgErrorBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.c(serialDescriptor);
        // OrgErrorBody decides for itself which fields to write between the start and the end of
        // the structure.
        OrgErrorBody.write$Self$app(orgErrorBody, composite, serialDescriptor);
        composite.b(serialDescriptor);
    }

    @Override
    public final Codec[] typeParametersSerializers() {
        // OrgErrorBody takes no type parameters, so a shared empty serializer array is returned.
        return EmptySerializers.a;
    }
}
