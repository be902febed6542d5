/*
 * Serializer for kotlinx JsonObject. Before any data moves, it checks that the encoder or decoder
 * is a JSON one. It then treats the object as a map of String keys to JsonElement values, using
 * the built-in MapSerializer in both directions.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectSerializer implements Codec {

   public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
   public static final JsonObjectDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;

   @Override
   public final Object deserialize(Decoder decoder) {
      // Verification comes first, so a non-JSON decoder fails before any input is read.
      JsonVerification.verifyDecoder(decoder);
      // The map is decoded with JsonElementSerializer for values and then wrapped, so nested
      // values arrive as JsonElement trees.
      return new JsonObject((Map) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).deserialize(decoder));
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JsonObject object = (JsonObject) value;
      JsonVerification.verifyEncoder(encoder);
      // JsonObject is a Map, so it is handed to the map serializer as it is, with no copy made
      // here.
      BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).serialize(encoder, object);
   }
}
