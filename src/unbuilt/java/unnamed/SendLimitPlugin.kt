/*
 * Caps sends per instance at 20, and before each send cancels the call returned by the previous
 * one. Each intercept runs the client's send pipeline, requires an HttpClientCall as the result
 * and stores it as the call to cancel next time.
 */
package unnamed

import unnamed.HttpClient
import unnamed.HttpClientCall
import unnamed.HttpRequestBuilder
import kotlinx.coroutines.cancel

class SendLimitPlugin(private val config: HttpClient) : RequestTransform {
    /**
     * Only ever incremented, so the cap covers the instance's whole lifetime.
     */
    private var sendCount = 0
    private var pendingCall: HttpClientCall? = null

    override suspend fun intercept(requestBuilder: HttpRequestBuilder): HttpClientCall {
        pendingCall?.cancel()
        if (sendCount >= 20) throw SendLimitException("Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.")

        sendCount++
        val executionContext = requestBuilder.body
        val sendResult = config.sendPipeline.execute(requestBuilder, executionContext)
        val inflatedCall = sendResult as? HttpClientCall ?: error("Failed to execute send pipeline. Expected [HttpClientCall], but received $sendResult")

        pendingCall = inflatedCall
        return inflatedCall
    }
}
