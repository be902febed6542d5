/*
 * Two loaders that fetch from a repository and write the result into view-model state. Contact
 * loading has a silent mode for background reloads. Tender search can wait before it queries with
 * the current filter.
 */
package unnamed

import com.seltezo.control.utils.ErrorMessages
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Loads chat contacts; a silent reload does not touch the loading and error state.
private suspend fun loadContacts(viewModel: ChatContactsViewModel, silent: Boolean) {
    if (!silent) {
        viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    }
    val result = viewModel.chatRepository.getContacts(viewModel.phoneNumbers)
    val failure = result.exceptionOrNull()
    if (failure == null) {
        viewModel.updateContactSelection(result.getOrThrow(), silent)
    } else if (!silent) {
        val errorMessage = ErrorMessages.toUserMessage(failure)
        viewModel._uiState.update { it.copy(isLoading = false, error = errorMessage) }
    }
}

// Runs a tender search with the current filter, optionally debounced.
private suspend fun searchTenders(viewModel: TenderSearchViewModel, delayFirst: Boolean) {
    if (delayFirst) {
        // delay is cancellable, so a coroutine cancelled during the 500 ms wait never reaches the
        // search.
        delay(500L)
    }
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    // The filter is read after the wait, so edits made during the delay are included.
    val result = viewModel.tenderRepository.search(viewModel._state.value.filter)
    result.onSuccess { tenders ->
        viewModel._state.update { it.copy(tenders = tenders, isLoading = false) }
    }.onFailure { throwable ->
        viewModel._state.update { it.copy(isLoading = false, error = throwable.localizedMessage) }
    }
}
