/*
 * Immutable user-list screen state: users, owner flag, loading flag and an optional error.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.User

data class UsersState(
    val users: List<User> = emptyList(),
    val isOwner: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
