/*
 * Collects a flow of values and writes each one to a byte output as serialized text, with
 * separator bytes between consecutive elements. The index counter tracks position, and each emit
 * encodes with the charset and then commits.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

public class StringEncodingSink(
    private val channel: ByteOutput,
    private val separator: Separator,
    private val converter: SerializationConverter,
    private val serializer: ValueSerializer,
    private val charset: Charset
) : FlowCollector<Any?> {

    private var index = 0
    public override suspend fun emit(value: Any?) {
        // index is an Int, so after Int.MAX_VALUE emits it wraps negative, which the check below
        // turns into an exception.
        val current = index++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        // Every element after the first is preceded by the separator
        if (current > 0) {
            channel.writeAll(separator.bytes)
        }

        val serialized = converter.format.encodeToString(serializer, value)
        val buffer = if (charset != Charsets.UTF_8) {
            charset.newEncoder().encodeToBytes(serialized, serialized.length)
        } else {
            serialized.encodeToByteArray()
        }

        channel.writeAll(buffer)
        (channel as BufferedByteOutput).commit(1)
    }
}
