/*
 * Reads and writes a DeleteOrgSyncPayload holding one int element, id. The static block creates
 * INSTANCE and the descriptor used by every structure call. deserialize reads id and a presence
 * mask and passes both to the payload constructor. serialize hands the field writing to
 * DeleteOrgSyncPayload.write$Self$app.
 */
package com.seltezo.control.work;

import unnamed.ClientFlags;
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

public final class DeleteOrgSyncPayloadSerializer implements GeneratedSerializer {
   public static final DeleteOrgSyncPayloadSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      DeleteOrgSyncPayloadSerializer instance = new DeleteOrgSyncPayloadSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.seltezo.control.work.DeleteOrgSyncPayload", instance, 1);
      // False marks id as not optional in the descriptor.
      builder.addElement("id", false);
      descriptor = builder;
   }

   @Override
   public final Codec[] childSerializers() {
      return new Codec[]{IntSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      byte more = 1;
      int mask = 0;
      // id and mask both start at 0, and reading index 0 sets bit 1. Input without id therefore
      // reaches the constructor with mask 0 and id 0.
      int id = 0;

      while (more != 0) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               // Only index 0 exists, so any other index goes to ClientFlags.throwUnknownIndex.
               ClientFlags.throwUnknownIndex(index);
               return null;
            }

            id = composite.decodeIntElement(desc, 0);
            mask |= 1;
         } else {
            more = 0;
         }
      }

      composite.endStructure(desc);
      return new DeleteOrgSyncPayload(mask, id, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      DeleteOrgSyncPayload payload = (DeleteOrgSyncPayload)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      DeleteOrgSyncPayload.write$Self$app(payload, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public final Codec[] typeParametersSerializers() {
      return EmptySerializers.INSTANCE;
   }
}
