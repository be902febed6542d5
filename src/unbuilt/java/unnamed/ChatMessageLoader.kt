package unnamed

import com.seltezo.control.utils.ErrorMessages
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Fetches chat messages from the repository and updates the UI state.
 * If [savedFlag] is true, load errors are not written to the UI state and the current error is kept.
 */
class ChatMessageLoader(
    private val viewModel: ChatContactsViewModel,
    private val chatId: Int,
    private val savedFlag: Boolean
) {
    suspend fun load() {
        val messages = viewModel.chatRepository.getMessages(chatId)
            .getOrElse { throwable ->
                if (!savedFlag) {
                    viewModel.uiState.update {
                        it.copy(error = ErrorMessages.toUserMessage(throwable))
                    }
                }
                return // stop loading on error
            }

        // Only the first message's id is recorded as last seen; an empty list skips this step.
        messages.firstOrNull()?.let { latest ->
            val holder = viewModel.uiStateHolder
            withContext(holder.dispatcher) {
                holder.updateLastSeen(chatId, latest.id)
            }
        }

        // The selection is checked inside update, so messages for a chat the user left while
        // loading are dropped instead of shown.
        viewModel.uiState.update { state ->
            // Apply messages only if this chat is still the selected one
            if (state.selectedContact?.id == chatId) {
                // On success the error is cleared unless savedFlag keeps it.
                state.copy(
                    messages = messages,
                    error = if (savedFlag) state.error else null
                )
            } else {
                state
            }
        }
    }
}
