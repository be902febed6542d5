/*
 * Runs one of several coroutine bodies chosen by kind: a chat keep-alive loop, conversation
 * deletion, periodic read-marking, default HTTP response validation, document loading,
 * organization sharing and task status updates. The private constructor stores a target object, an
 * integer id and an optional argument, and each branch of invoke casts them to the types it needs.
 * The screen bodies follow one pattern: mark the UI state as loading, call a repository that
 * returns a Result, then write either the new data or an error message back into the state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import com.seltezo.control.utils.ErrorMapper
import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * Coroutine bodies started by the chat, document, organization and task screens,
 * plus the default HTTP response validation; [kind] selects the body that runs.
 */
class ActionSuspendLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val id: Int,
    private val argument: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Builds kind 6, which is handled by the else branch: the task id goes into id and the status
     * into argument.
     */
    constructor(viewModel: TaskViewModelContext, status: String, taskId: Int) : this(6, viewModel, taskId, status)

    /**
     * Builds kind 0, the keep-alive loop; id and argument are unused.
     */
    constructor(notifier: ChatNotifier) : this(0, notifier, 0, null)

    /**
     * Builds kind 2, the read-marking loop for contactId; it stops once another contact or no
     * contact is selected.
     */
    constructor(viewModel: ChatContactsViewModel, contactId: Int) : this(2, viewModel, contactId, null)

    /**
     * Builds kind 3, response validation, which needs no target because the response arrives as
     * p1.
     */
    constructor() : this(3, null, 0, null)

    /**
     * Used for kinds 1, 4 and 5, or any other kind; target and argument must match the casts in
     * that kind's branch, or invoke throws ClassCastException.
     */
    constructor(viewModel: ViewModel, id: Int, argument: Any?, kind: Int) : this(kind, viewModel, id, argument)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Keeps the chat connection alive while the scope is active
                val scope = p1 as CoroutineScope
                val notifier = target as ChatNotifier
                while (scope.isActive) {
                    // While the notifier is not started, the loop only polls every 5 seconds and
                    // neither connects nor uses the longer delays.
                    if (!notifier.isStarted) {
                        delay(5000L)
                        continue
                    }
                    val inForeground =
                        ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.STARTED
                    val inBackground = !inForeground
                    // Connects whenever the monitor reports no connection, unless the app is in
                    // the foreground while a chat sync is running.
                    if (!notifier.networkMonitor.connected.value && !(inForeground && ChatSyncState.isSyncing)) {
                        notifier.connect()
                    }
                    // Intervals are chosen in order: connected gives 90 s whatever else holds;
                    // disconnected with a pending request gives 20 s; disconnected in the
                    // background gives 45 s; otherwise 60 s.
                    val delayMs = when {
                        notifier.networkMonitor.connected.value -> 90000L
                        ChatSyncState.pendingRequest != null -> 20000L
                        inBackground -> 45000L
                        else -> 60000L
                    }
                    delay(delayMs)
                }
            }
            1 -> {
                val viewModel = target as ChatContactsViewModel
                val onDeleted = argument as () -> Unit
                val result = viewModel.chatRepository.deleteConversation(id)
                val error = result.exceptionOrNull()
                if (error == null) {
                    viewModel.resetChat()
                    viewModel.refresh(true)
                    onDeleted()
                } else {
                    viewModel.uiState.update { it.copy(error = ErrorMapper.toMessage(error)) }
                }
            }
            2 -> {
                // Marks the open conversation as read for as long as it stays selected
                val scope = p1 as CoroutineScope
                val viewModel = target as ChatContactsViewModel
                while (scope.isActive) {
                    // The delay comes before the first check, so the first mark happens 45 s after
                    // start when connected and 12 s when offline.
                    delay(if (viewModel.networkMonitor.connected.value) 45000L else 12000L)
                    // Clearing the selection or switching to a different contact ends the loop, so
                    // a stale job never marks another conversation.
                    val contact = viewModel.uiState.value.selectedContact ?: break
                    if (contact.id != id) {
                        break
                    }
                    // onDeleted runs only after the chat is reset and the list refreshed; on
                    // failure only the error text is set.
                    viewModel.markRead(id, true)
                }
            }
            3 -> {
                val response = p1 as HttpResponse
                // Calls made without expectSuccess bypass validation entirely, whatever their
                // status.
                if (!response.call.attributes[RequestAttributeKeys.expectSuccess]) {
                    ResponseValidation.logger.trace("Skipping default response validation for ${response.call.request.url}")
                    return
                }
                val statusCode = response.status.value
                val originCall = response.call
                // Every status below 300 passes, so 2xx and also 1xx are accepted.
                if (statusCode < 300) {
                    return
                }
                // The saved copy of the call is given this mark, so if it comes through validation
                // again it returns here and is not validated a second time.
                if (originCall.attributes.contains(ResponseValidation.validateMark)) {
                    return
                }
                // Saving the call lets the body be read here as text and still be carried by the
                // thrown exception.
                val savedCall = originCall.save()
                savedCall.attributes.put(ResponseValidation.validateMark, Unit)
                val savedResponse = savedCall.response
                // A body that is not valid UTF-8 is replaced by fixed placeholder text, so
                // decoding never hides the status error.
                val bodyText = try {
                    savedResponse.bodyAsText(Charsets.UTF_8)
                } catch (e: MalformedInputException) {
                    "<body failed decoding>"
                }
                // For example 302 gives RedirectResponseException, 404 ClientRequestException, 503
                // ServerResponseException, and 600 or above the plain ResponseException.
                val exception = when {
                    statusCode in 300 until 400 -> RedirectResponseException(savedResponse, bodyText)
                    statusCode in 400 until 500 -> ClientRequestException(savedResponse, bodyText)
                    statusCode in 500 until 600 -> ServerResponseException(savedResponse, bodyText)
                    else -> ResponseException(savedResponse, bodyText)
                }
                ResponseValidation.logger.trace(
                    "Default response validation for ${response.call.request.url} failed with $exception"
                )
                throw exception
            }
            4 -> {
                val viewModel = target as DocumentState
                val state = viewModel.uiState
                // Clearing the previous error as loading starts means a stale message never
                // remains beside fresh documents.
                state.update { it.copy(isLoading = true, error = null) }
                // The id is passed as the first argument, null as the second and the string
                // argument as the third.
                val result = viewModel.edmRepository.getDocuments(id, null, argument as String)
                val error = result.exceptionOrNull()
                if (error == null) {
                    val documents = result.getOrThrow()
                    state.update { it.copy(documents = documents, isLoading = false) }
                } else {
                    state.update { it.copy(isLoading = false, error = ErrorMapper.toMessage(error)) }
                }
            }
            5 -> {
                val viewModel = target as ViewModelHolder
                val state = viewModel.uiState
                // This kind assigns state.value directly instead of using an atomic update.
                state.value = state.value.copy(isLoading = true, error = null)
                val result = viewModel.organizationRepository.shareOrganization(id, argument as String)
                val error = result.exceptionOrNull()
                state.value = if (error == null) {
                    // The share dialog closes only on success; on failure it stays open next to
                    // the error.
                    state.value.copy(isLoading = false, isShareDialogVisible = false)
                } else {
                    state.value.copy(isLoading = false, error = error.localizedMessage ?: "Ошибка доступа")
                }
            }
            else -> {
                val status = argument as String
                val viewModel = target as TaskViewModelContext
                val state = viewModel.uiState
                state.value = state.value.copy(isLoading = true, error = null)
                // The server expects "completed" where the UI uses "done"
                val requestStatus = if (status == "done") "completed" else status
                val result = viewModel.taskRepository.updateTaskStatus(id, requestStatus)
                val error = result.exceptionOrNull()
                state.value = if (error == null) {
                    val task = result.getOrThrow()
                    // Only the task with the returned id is replaced; if the list has no such task
                    // it stays unchanged apart from loading being cleared.
                    val tasks = state.value.tasks.map { if (it.id == task.id) task else it }
                    state.value.copy(isLoading = false, tasks = tasks)
                } else {
                    state.value.copy(isLoading = false, error = error.localizedMessage ?: "Ошибка обновления")
                }
            }
        }
    }
}
