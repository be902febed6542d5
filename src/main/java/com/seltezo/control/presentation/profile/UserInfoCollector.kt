package com.seltezo.control.presentation.profile

import com.seltezo.control.data.store.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(private val viewModel: ProfileViewModel) : FlowCollector<UserInfo> {
    override suspend fun emit(info: UserInfo) {
        // Example: "+7 (912) 345-67-89" gives "9123456789". A blank name falls back to the email.
        viewModel._state.value = viewModel._state.value.copy(
            userInfo = info,
            nameDraft = info.name.ifBlank { info.email },
            // Digits only, at most the last 10 (national number without the country prefix)
            phoneDraft = info.phone.filter(Char::isDigit).takeLast(10),
            emailDraft = info.email
        )
    }
}
