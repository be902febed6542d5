package com.seltezo.control.presentation.chat

import com.seltezo.control.utils.NetworkErrorParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadContactsLambda(
    private val silent: Boolean,
    private val model: ChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The spinner is raised only for a visible load with an empty roster.
        if (!silent && model._state.value.contacts.isEmpty()) {
            model._state.update { it.copy(rosterInitialLoading = true, error = null) }
        }
        val result = model.repository.getContacts(model.cachedPhoneNumbers)
        result.exceptionOrNull()?.let { error ->
            model._state.update {
                // An error is shown only when a visible load has nothing to display; otherwise the
                // previous error stays.
                it.copy(
                    rosterInitialLoading = false,
                    error = if (!silent && it.contacts.isEmpty()) NetworkErrorParser.fromThrowable(error) else it.error
                )
            }
        }
        result.onSuccess { contacts ->
            model.onContactsSynced(contacts, silent)
        }
    }
}
