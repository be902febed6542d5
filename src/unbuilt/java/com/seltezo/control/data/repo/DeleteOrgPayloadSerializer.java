/*
 * Converts DeleteOrgPayload to and from a structured encoding with one integer field named id. A
 * single shared instance and its descriptor are built once in the static initializer. deserialize
 * reads elements by index until the decoder reports the end. serialize wraps the payload's own
 * write method between beginStructure and endStructure.
 */
package com.seltezo.control.data.repo;

import unnamed.Codec;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.EmptySerializers;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.SerializationErrors;

public final class DeleteOrgPayloadSerializer implements GeneratedSerializer {
    public static final DeleteOrgPayloadSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        final DeleteOrgPayloadSerializer serializer = new DeleteOrgPayloadSerializer();
        instance = serializer;
        // Declares one element, which matches the single addElement call below and the single
        // entry returned by childSerializers.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.seltezo.control.data.repo.DeleteOrgPayload", serializer, 1);
        // The false flag marks id as a non-optional element.
        pluginDescriptor.addElement("id", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        return new Codec[] { IntSerializer.instance };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = DeleteOrgPayloadSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean running = true;
        int id = 0;
        // Bit mask of decoded fields that is handed to the DeleteOrgPayload constructor; bit 0
        // stands for id, so 1 means id was read and 0 means it never appeared.
        int seen = 0;
        while (running) {
            final int index = composite.decodeElementIndex(descriptor);
            int nextSeen;
            // An index of -1 means the decoder has no more elements; for input {"id": 7} the loop
            // sees index 0, stores 7 and sets seen to 1, then sees -1 and stops.
            if (index != -1) {
                if (index != 0) {
                    SerializationErrors.throwUnknownField(index);
                    return null;
                }
                id = composite.decodeIntElement(descriptor, 0);
                nextSeen = 1;
            }
            else {
                running = false;
                nextSeen = seen;
            }
            seen = nextSeen;
        }
        composite.endStructure(descriptor);
        return new DeleteOrgPayload(seen, id, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DeleteOrgPayloadSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final DeleteOrgPayload deleteOrgPayload = (DeleteOrgPayload)o;
        final SerialDescriptor descriptor = DeleteOrgPayloadSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        DeleteOrgPayload.write$Self$app(deleteOrgPayload, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final Codec[] typeParametersSerializers() {
        return EmptySerializers.empty;
    }
}
