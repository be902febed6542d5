package com.seltezo.control.presentation.organizations

import com.seltezo.control.data.store.UserInfo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.text.toIntOrNull

/**
 * Populates [OrganizationsState.currentUserId], [OrganizationsState.currentUserEmail],
 * [OrganizationsState.subscriptionIsActive], and [OrganizationsState.currentUserRole]
 * from the emitted [UserInfo].
 */
private class UserRoleCollector(private val viewModel: OrganizationsViewModel) :
    FlowCollector<UserInfo> {

    override suspend fun emit(value: UserInfo) {
        // All four fields change in one atomic update; a non-numeric id sets currentUserId to
        // null, replacing any earlier id.
        viewModel._state.update { s ->
            s.copy(
                currentUserId = value.id.toIntOrNull(),
                currentUserEmail = value.email,
                subscriptionIsActive = value.subscriptionIsActive,
                currentUserRole = value.role
            )
        }
    }
}
