/*
 * Converts between JSON text and objects, first through a list of extensions and then with the
 * format's own serializers. Decoding reads the whole channel and wraps any failure in
 * JsonConvertException. Encoding returns text content whose content type has the given charset
 * added where it is needed.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.JsonConvertException
import unnamed.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.nio.charset.Charset

public class ResponseDecoder(
    public val format: Json,
) {
    /**
     * One extension per provider, each built from this format alone, so the list can be empty.
     */
    public val extensions: ArrayList<JsonConverterExtension> =
        ExtensionProviders.providers.mapTo(ArrayList()) { JsonConverterExtension(format) }

    public suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? {
        val fromExtension = extensions.asFlow()
            .map { it.deserialize(charset, typeInfo, content) }
            .firstOrNull { it != null || content.isClosedForRead }
        // With at least one extension, a closed channel returns the extension result even when it
        // is null, because no bytes remain for the fallback decoder.
        if (extensions.isNotEmpty() && (fromExtension != null || content.isClosedForRead)) {
            return fromExtension
        }
        val serializer = serializerForTypeInfo(format.serializersModule, typeInfo)
        val packet = content.readRemaining()
        try {
            return format.decodeFromString(serializer, packet.readText(charset))
        } catch (e: Throwable) {
            // Any decode error, including a charset or serializer failure, surfaces as
            // JsonConvertException with the original cause attached.
            throw JsonConvertException("Illegal input: ${e.message}", e)
        }
    }

    public suspend fun serialize(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?,
    ): OutgoingContent {
        val fromExtension = extensions.asFlow()
            .map { it.serialize(contentType, charset, typeInfo, value) }
            .firstOrNull { it != null }
        if (fromExtension != null) {
            return fromExtension
        }
        // Falls back to a serializer guessed from the runtime value
        val serializer = try {
            serializerForTypeInfo(format.serializersModule, typeInfo)
        } catch (e: SerializationException) {
            guessSerializer(value, format.serializersModule)
        }
        val text = format.encodeToString(serializer, value)
        return TextContent(text, contentType.withCharsetIfNeeded(charset))
    }
}
