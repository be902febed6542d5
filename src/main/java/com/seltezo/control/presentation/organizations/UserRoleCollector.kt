/*
 * Acts as a flow collector that copies each emitted UserInfo into the view model's shared state,
 * so observers of that state see user details change.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.data.store.UserInfo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.text.toIntOrNull

/**
 * Populates [OrganizationsState.currentUserId], [OrganizationsState.userEmail],
 * [OrganizationsState.subscriptionIsActive], and [OrganizationsState.userRole]
 * from the emitted [UserInfo].
 */
internal class UserRoleCollector(private val viewModel: OrganizationsViewModel) :
    FlowCollector<UserInfo> {

    override suspend fun emit(value: UserInfo) {
        // update reapplies this copy if another collector changes the state concurrently, so their
        // fields survive; an id like "abc" gives a null currentUserId.
        viewModel._state.update { s ->
            s.copy(
                currentUserId = value.id.toIntOrNull(),
                userEmail = value.email,
                subscriptionIsActive = value.subscriptionIsActive,
                userRole = value.role
            )
        }
    }
}
