/*
 * Converts ErrorBody to and from a structured encoding with two optional, nullable string fields,
 * error and message. The static initializer builds the descriptor around the shared instance, and
 * childSerializers lists a nullable string serializer for each field. deserialize collects
 * whichever fields arrive, in any order, and then constructs the body with a presence mask.
 * serialize hands the field writing to ErrorBody's own write method.
 */
package com.seltezo.control.data.repo;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import unnamed.Codec;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.EmptySerializers;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.StringSerializer;

public final class ErrorBodySerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block below because static initializers run in textual order,
     * so the descriptor receives a non-null serializer.
     */
    public static final ErrorBodySerializer instance = new ErrorBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.seltezo.control.data.repo.ErrorBody", instance, 2);
        // The true flag marks both fields optional, so input such as {} is accepted and yields a
        // mask of 0 with both fields passed as null.
        pluginDescriptor.addElement("error", true);
        pluginDescriptor.addElement("message", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.instance;
        return new Codec[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor serialDescriptor = this.getDescriptor();
        final CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean running = true;
        String error = null;
        String message = null;
        // Bit 0x1 records error and bit 0x2 records message; for {"message":"x"} the mask ends as
        // 2, and with both fields present it ends as 3.
        int seen = 0;
        while (running) {
            // Elements may arrive in any order; each branch ORs its own bit into seen, so a field
            // that appears twice leaves the same single bit set.
            final int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        SerializationErrors.throwUnknownField(index);
                        return null;
                    }
                    message = (String)composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.instance, message);
                    seen |= 0x2;
                }
                else {
                    error = (String)composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.instance, error);
                    seen |= 0x1;
                }
            }
            else {
                running = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new ErrorBody(seen, error, message, null);
    }

    @Override
    public final Codec[] typeParametersSerializers() {
        return EmptySerializers.empty;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final ErrorBody errorBody = (ErrorBody)value;
        final SerialDescriptor serialDescriptor = this.getDescriptor();
        final CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        ErrorBody.write$Self$app(errorBody, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }
}
