package com.seltezo.control.presentation.chat

import com.seltezo.control.data.store.UserInfo
import com.seltezo.control.presentation.common.ProAccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveCurrentUserCollector(
    private val model: ChatViewModel
) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        // A null user is never admin; the flag is recomputed on every emission.
        model._state.update { it.copy(isAdmin = value != null && ProAccess.isAdmin(value)) }
    }
}
