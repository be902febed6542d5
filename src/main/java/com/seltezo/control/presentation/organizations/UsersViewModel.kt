/*
 * Holds the member-list screen state and exposes it as a read-only StateFlow. loadUsers reads the
 * signed-in user's info and the organization to decide ownership, then fetches the members.
 * changeRole and removeUser call the repository and, on success, call loadUsers so the list and
 * owner flag refresh. Each call starts its own viewModelScope coroutine, so overlapping calls can
 * interleave their state updates.
 */
package com.seltezo.control.presentation.organizations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.OrganizationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UsersViewModel @Inject constructor(
    private val repository: OrganizationRepository,
    private val tokenStore: AuthTokenStore
) : ViewModel() {

    private val _state = MutableStateFlow(UsersState())
    val state: StateFlow<UsersState> = _state.asStateFlow()

    fun loadUsers(orgId: Int) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            
            // Obtener el ID del usuario actual
            val userInfo = tokenStore.userInfoFlow.first()
            // getOrNull keeps a failed organization fetch from stopping the load. isOwner then
            // becomes false, as it also does when the user id isn't numeric (e.g. "abc" gives
            // null).
            val org = repository.getOrganization(orgId).getOrNull()
            
            // Verificar si el usuario actual es el dueño
            val isOwner = org?.userId?.let { ownerId ->
                ownerId == userInfo.id.toIntOrNull()
            } ?: false

            // isOwner is set on both success and failure, so the owner flag stays current even
            // when the member list fails to load.
            repository.getUsers(orgId)
                .onSuccess { users ->
                    _state.update { 
                        it.copy(
                            users = users, 
                            isOwner = isOwner,
                            isLoading = false 
                        ) 
                    }
                }
                .onFailure { e ->
                    _state.update { it.copy(isOwner = isOwner, isLoading = false, error = e.localizedMessage) }
                }
        }
    }

    fun changeRole(orgId: Int, userId: Int, newRole: String) {
        viewModelScope.launch {
            // The previous error is not cleared here; it stays until loadUsers resets it.
            _state.update { it.copy(isLoading = true) }
            repository.updateUserRole(orgId, userId, newRole)
                .onSuccess {
                    // loadUsers launches a separate coroutine, and isLoading stays true until that
                    // reload finishes.
                    loadUsers(orgId)
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = e.localizedMessage) }
                }
        }
    }

    fun removeUser(orgId: Int, userId: Int) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            repository.removeUser(orgId, userId)
                .onSuccess {
                    // Removal refreshes the list the same way a role change does.
                    loadUsers(orgId)
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = e.localizedMessage) }
                }
        }
    }
}
