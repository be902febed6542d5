/*
 * Reads and writes an ErrorBody with two optional string elements, error and message. The static
 * block builds INSTANCE and the descriptor, which every method passes to beginStructure and
 * endStructure. deserialize gathers the fields into locals plus a presence mask and hands them to
 * the ErrorBody constructor. serialize delegates the field writing to ErrorBody.write$Self$app.
 */
package com.seltezo.control.utils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import unnamed.ClientFlags;
import unnamed.Codec;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.EmptySerializers;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;

public final class ErrorBodySerializer implements GeneratedSerializer {
   public static final ErrorBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ErrorBodySerializer instance = new ErrorBodySerializer();
      INSTANCE = instance;
      // The element count 2 must match the two addElement calls; the true flag lets either key be
      // absent from the input.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.seltezo.control.utils.ErrorBody", instance, 2);
      builder.addElement("error", true);
      builder.addElement("message", true);
      descriptor = builder;
   }

   @Override
   public final Codec[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One entry per element, in descriptor order: error, then message.
      return new Codec[]{BuiltinSerializersKt.b(stringSerializer), BuiltinSerializersKt.b(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      byte more = 1;
      String message = null;
      String error = null;
      int mask = 0;

      // Loops until decodeElementIndex returns -1, the end of the structure. Bit 1 of mask records
      // error and bit 2 records message, and a field never seen stays null. For example,
      // {"message":"x"} yields mask 2 with error null.
      while (more != 0) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index beyond the two declared elements goes to
                  // ClientFlags.throwUnknownIndex.
                  ClientFlags.throwUnknownIndex(index);
                  return null;
               }

               message = (String)composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
               mask |= 2;
            } else {
               error = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, error);
               mask |= 1;
            }
         } else {
            more = 0;
         }
      }

      composite.endStructure(desc);
      return new ErrorBody(mask, error, message, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ErrorBody body = (ErrorBody)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      ErrorBody.write$Self$app(body, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public final Codec[] typeParametersSerializers() {
      return EmptySerializers.INSTANCE;
   }
}
