/*
 * Runs one of several suspend bodies chosen by caseIndex, each casting its two arguments and
 * capturedArg to the types that body needs. Case 0 converts a response body using its Content-Type
 * and the request's Accept-Charset. Cases 1 to 5 compute a value and pass it to a flow collector.
 * Cases 6 to 8 and the final branch wrap pipeline or send steps, so that validation or the receive
 * pipeline runs around them.
 */
package unnamed

import java.nio.charset.Charset

/**
 * capturedArg is cast to a different type in each case, so pairing it with the wrong caseIndex
 * fails with ClassCastException only when call runs.
 */
class ContentNegotiationLambda(
    val caseIndex: Int,
    val capturedArg: Any?,
) : AsyncBinaryFunction {
    override suspend fun call(first: Any?, second: Any?): Any? {
        // Every branch returns Unit except case 8, which returns the executed call.
        return when (caseIndex) {
            0 -> {
                val scope = first as PipelineScope
                val container = second as ResponseContainer
                val expectedType = container.expectedType
                val body = container.response
                val call = scope.context as ClientCall
                val header = call.response.headers["Content-Type"]
                val contentType = if (header != null) MediaTypeParser.parse(header) else null
                // A missing header and an unparseable header both end here.
                if (contentType == null) {
                    NegotiationLog.logger.trace("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
                    // Returning without proceedWith leaves the container unchanged for later
                    // pipeline stages.
                    return Unit
                }
                val request = call.request
                val defaultCharset = CharsetDefaults.fallback
                // Primeiro charset aceito pelo pedido que a JVM suporta; "*" aceita o padrão.
                var charset: Charset? = null
                // Entries are scanned in the order set by ComparatorLambda(20). For example, if
                // that order is [x-unknown, utf-8], x-unknown fails isSupported and utf-8 is
                // chosen. If nothing matches, charset stays null and the default is used below.
                for (item in HeaderValues.parse(request.headers["Accept-Charset"]).sortedWith(ComparatorLambda(20))) {
                    val name = item.value
                    if (name == "*") {
                        charset = defaultCharset
                        break
                    }
                    if (Charset.isSupported(name)) {
                        charset = Charset.forName(name)
                        break
                    }
                }
                // A null result from the negotiator means no conversion, and the body is left as
                // received.
                val converted = (capturedArg as ContentNegotiator).convertResponse(
                    request.url,
                    expectedType,
                    body,
                    contentType,
                    charset ?: defaultCharset,
                ) ?: return Unit
                // The expected type is kept, so only the body changes for later stages.
                scope.proceedWith(ResponseContainer(expectedType, converted))
                Unit
            }
            1 -> {
                val collector = first as FlowSink
                val query = second as String
                // An empty or whitespace-only query skips the repository and uses a constant flow
                // instead.
                val source: FlowSource = if (query.isBlank()) {
                    ConstantFlow(1, EmptyItems.INSTANCE)
                } else {
                    (capturedArg as DocumentListModel).repository.observeDocuments(query)
                }
                FlowForwarding.emitAll(collector, source)
                Unit
            }
            2 -> {
                val collector = first as FlowSink
                // Cases 2 to 5 apply the captured function and emit its single result. Cases 3, 4
                // and 5 need arrays of at least three, five and two elements, or indexing throws.
                val result = (capturedArg as AsyncUnaryFunction).invoke(second)
                collector.emit(result)
                Unit
            }
            3 -> {
                val collector = first as FlowSink
                val args = second as Array<Any?>
                val result = (capturedArg as AsyncTernaryFunction).call(args[0], args[1], args[2])
                collector.emit(result)
                Unit
            }
            4 -> {
                val collector = first as FlowSink
                val args = second as Array<Any?>
                val result = (capturedArg as AsyncQuinaryFunction).call(args[0], args[1], args[2], args[3], args[4])
                collector.emit(result)
                Unit
            }
            5 -> {
                val collector = first as FlowSink
                val args = second as Array<Any?>
                val result = (capturedArg as AsyncBinaryFunction).call(args[0], args[1])
                collector.emit(result)
                Unit
            }
            6 -> {
                val validator = capturedArg as CallValidator
                val scope = first as PipelineScope
                try {
                    (scope.context as RequestBuilder).attributes.computeIfAbsent(
                        ValidationKeys.expectSuccess,
                        ValueLambda(14, validator),
                    )
                    // computeIfAbsent stores the validator's value only when the key is absent, so
                    // a value already set on the builder is kept.
                    scope.proceedWith(second)
                    Unit
                } catch (e: Throwable) {
                    // Unwrapping first means both the validator and the caller see the underlying
                    // cause rather than its wrapper.
                    val cause = Cancellations.unwrap(e)
                    CallValidator.processException(validator, cause, BuilderRequestView(scope.context as RequestBuilder))
                    // The cause is rethrown after processing, so the failure still propagates.
                    throw cause
                }
            }
            7 -> {
                val scope = first as PipelineScope
                val container = second as ResponseContainer
                try {
                    scope.proceedWith(container)
                    Unit
                } catch (e: Throwable) {
                    val cause = Cancellations.unwrap(e)
                    // Unlike case 6, the request passed here comes from the finished call.
                    CallValidator.processException(
                        capturedArg as CallValidator,
                        cause,
                        (scope.context as ClientCall).request,
                    )
                    throw cause
                }
            }
            8 -> {
                val sender = first as RequestSender
                val builder = second as RequestBuilder
                val call = sender.execute(builder) as ClientCall
                // The call is returned only after validateResponse completes.
                CallValidator.validateResponse(capturedArg as CallValidator, call.response)
                call
            }
            else -> {
                val scope = first as PipelineScope
                val call = second
                if (call !is ClientCall) {
                    throw IllegalStateException("Error: HttpClientCall expected, but found $call(${call!!::class}).")
                }
                // The receive pipeline runs with Unit as its subject, and its result replaces
                // call.response, so later stages see the processed response.
                val response = (capturedArg as ClientCore).receivePipeline.execute(Unit, call.response) as ClientResponse
                call.response = response
                scope.proceedWith(call)
                Unit
            }
        }
    }
}
