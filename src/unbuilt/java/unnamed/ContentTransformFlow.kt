/*
 * Wraps an upstream collector so that each emitted request is replaced by a lazily decoding
 * element sequence, or by null, before it is passed on.
 */
package unnamed

import java.nio.charset.Charset

class ContentTransformFlow(
    private val upstream: FlowCollector2,
    private val mapper: ContentChannel,
    private val charset: Charset,
    private val typeInfo: ValueTypeInfo,
    private val data: Any?,
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        // A value that is not a ContentRequest makes this cast throw a ClassCastException.
        val request = value as ContentRequest

        // Only element containers requested in the expected charset are decoded here.
        val result: Any? =
            if (charset == CharsetHolder.charset && typeInfo.type == ElementSequence::class) {
                val elementTypeInfo = typeInfo.base()
                val deserializer = request.settings.handler.get(elementTypeInfo)
                // Element decoding is deferred into the lambda, while the mapper's reader is
                // opened here in the same charset.
                DecodingElementSequence(
                    { decodeElements(request, data, deserializer, charset) },
                    mapper.openReader(charset),
                )
            } else {
                // Upstream still receives this null for any other charset or type.
                null
            }

        return upstream.emit(result)
    }
}
