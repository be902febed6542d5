package com.seltezo.control.presentation.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveActiveOrganizationCollector(
    private val model: ChatViewModel
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        model.loadContacts(silent = true)
        val selectedId = model._state.value.selectedContact?.id ?: return
        // Keeps the refreshed copy of the selected contact; if it left the roster, the old one
        // stays selected.
        val refreshed = model._state.value.contacts.find { it.id == selectedId }
        if (refreshed != null) {
            model._state.update { it.copy(selectedContact = refreshed) }
        }
        if (model._state.value.detailRoute == ChatDetailRoute.Profile) {
            model.openProfile()
        }
    }
}
