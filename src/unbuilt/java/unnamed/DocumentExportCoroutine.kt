/*
 * Downloads an export as PDF, then sends it with an optional subject and text, and mirrors each
 * stage in the view model's DocumentUiState. invokeSuspend is resumable. Step 0 starts the
 * download, step 1 resumes with the download result and starts the send, and step 2 resumes with
 * the send result. Values that the last stage needs are stored in fields before the send suspends.
 * Every state change goes through a compareAndSet retry loop. On success onResult receives the
 * downloaded bytes and the format.
 */
package unnamed

import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmSendRequest
import com.seltezo.control.utils.ErrorMessages
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DocumentExportCoroutine(
    val viewModel: EdmDocumentViewModel2,
    val exportId: Long,
    val subject: String,
    val onResultText: String,
    val onResult: ComposeContentLambda,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * These fields carry what step 2 needs after the send resumes. They are written only just
     * before the send call, so they stay null until the download has succeeded.
     */
    var currentViewModel: EdmDocumentViewModel2? = null
    var callback: ComposeContentLambda? = null
    var format: String? = null
    var documentBytes: ByteArray? = null
    /**
     * Resume point: 0 before the start, 1 while awaiting the download, 2 while awaiting the send.
     * Any other value ends in the resume-before-invoke failure.
     */
    var step: Int = 0

    /**
     * Builds a fresh instance with the same captured arguments, so each run starts at step 0. The
     * value argument is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DocumentExportCoroutine(viewModel, exportId, subject, onResultText, onResult, completion as Continuation<Unit>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as DocumentExportCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // These are defaults for the path that reaches the send without an earlier suspension. The
        // step 2 branch overwrites them from the saved fields.
        var currentVm: EdmDocumentViewModel2? = viewModel
        val edmRepository = viewModel.edmRepository
        val stateFlow = viewModel.state
        var fmt: String? = "pdf"
        val coroutine_suspended = COROUTINE_SUSPENDED
        val resultCallback: ComposeContentLambda?
        val docBytes: ByteArray?
        val r2: Any?

        if (step == 2) {
            // Resumed after the send: the values saved before suspending are restored, then the
            // result is checked for a failure.
            docBytes = documentBytes
            fmt = format
            resultCallback = callback
            currentVm = currentViewModel
            ResultChecks.throwOnFailure(result)
            r2 = (result as ResultBox).value
        } else {
            val r1: Any?
            if (step != 0) {
                if (step != 1) {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                r1 = (result as ResultBox).value
            } else {
                ResultChecks.throwOnFailure(result)
                // Retries until no other writer changed the state between the read and the write,
                // so concurrent updates are not lost. This marks loading and clears any earlier
                // error before the download.
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, (value as DocumentUiState).copy(isLoading = true, error = null)))
                // Step is set before the call, so a later resume lands in the step 1 branch.
                step = 1
                r1 = edmRepository.downloadExport_0E7RQCE(exportId, "pdf", this)
                // If the download suspended, control returns to the caller. The result arrives
                // later through invokeSuspend with step 1.
                if (r1 === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // A download failure ends the run: loading is cleared and the error becomes a user
            // message. No send happens and the callback is not invoked.
            val downloadError = ResultBox.exceptionOf(r1)
            if (downloadError != null) {
                do {
                    val value = stateFlow.value
                    val uiState = value as DocumentUiState
                } while (!stateFlow.compareAndSet(value,
                        uiState.copy(isLoading = false, error = ErrorMessages.toUserMessage(downloadError))))

                return Unit
            }

            docBytes = r1 as ByteArray

            val s1 = subject
            // Subject and text that StringUtils.isBlank reports as blank are sent as null. Any
            // other value is passed unchanged.
            val s2 = if (StringUtils.isBlank(s1)) null else s1

            val s3 = onResultText
            val s4 = if (StringUtils.isBlank(s3)) null else s3

            val request = EdmSendRequest(s2, s4)

            // Locals do not survive a suspension, so these are saved before the send and read back
            // in the step 2 branch.
            currentViewModel = currentVm
            callback = onResult
            format = "pdf"
            documentBytes = docBytes
            step = 2

            r2 = edmRepository.sendDocument_0E7RQCE(exportId, request, this)
            if (r2 === coroutine_suspended) {
                return coroutine_suspended
            }
            // On the path without a suspension, the callback comes straight from the constructor
            // argument.
            resultCallback = onResult
        }

        val sendError = ResultBox.exceptionOf(r2)
        // On success the returned EdmDocument replaces the document, and sendRequested and
        // isLoading are cleared. The callback then receives the downloaded bytes with format
        // "pdf".
        if (sendError == null) {
            val document = r2 as EdmDocument
            val finalState = currentVm!!.state
            do {
                val value = finalState.value
            } while (!finalState.compareAndSet(value,
                    (value as DocumentUiState).copy(document = document, sendRequested = false, isLoading = false)))

            resultCallback!!.invoke(docBytes, fmt)
        } else {
            // A send failure keeps the previous document and only records the error message with
            // loading cleared.
            val finalState = currentVm!!.state
            do {
                val value = finalState.value
                val uiState = value as DocumentUiState
            } while (!finalState.compareAndSet(value,
                    uiState.copy(isLoading = false, error = ErrorMessages.toUserMessage(sendError))))
        }

        return Unit
    }
}
