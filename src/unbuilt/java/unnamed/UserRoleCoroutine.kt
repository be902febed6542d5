/*
 * Coroutine helpers that run organization membership changes through a repository and publish
 * progress into view-model state. Each helper raises a loading flag before its repository call. On
 * success it hands off to the view model's own refresh or reload path. On failure it clears the
 * flag and stores an error message. Loading members also reads the session and the organization to
 * decide admin rights before fetching the user list.
 */
package unnamed

import com.seltezo.control.domain.Organization
import com.seltezo.control.utils.ErrorMessages
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Only the success path clears isAddingEmployee, then runs resetState and refresh, and calls the
 * callback last; a failure stores an ErrorMessages text and never calls the callback.
 */
suspend fun addUserToChatOrganization(viewModel: ChatContactsViewModel, orgId: Int, userId: Int, callback: ActionCallback) {
    viewModel.uiState.update { it.copy(isAddingEmployee = true, error = null) }
    // New members are always added with the fixed role "user".
    viewModel.organizationRepository.addUserToOrganization(orgId, userId, "user").fold(
        onSuccess = { 
            viewModel.uiState.update { it.copy(isAddingEmployee = false) }
            viewModel.resetState()
            viewModel.refresh(showSheer = true)
            callback() 
        },
        onFailure = { error ->
            viewModel.uiState.update { state ->
                state.copy(isAddingEmployee = false, error = ErrorMessages.toUserMessage(error))
            }
        }
    )
}

suspend fun updateOrganizationUserRole(
        viewModel: OrganizationMembersViewModel,
        organizationId: Int,
        userId: Int,
        role: String
    ) {
        // Unlike the load helper, this does not clear an earlier error, and on success isLoading
        // is not cleared here but left to reload.
        val state = viewModel._state
        state.update { it.copy(isLoading = true) }
        viewModel.repository.updateUserRole(
            organizationId = organizationId,
            userId = userId,
            role = role
        ).fold(
            onSuccess = {
                viewModel.reload(organizationId)
            },
            onFailure = { error ->
                state.update {
                    it.copy(isLoading = false, error = error.localizedMessage)
                }
            }
        )
    }

suspend fun loadOrganizationUsers(
        viewModel: OrganizationMembersViewModel,
        organizationId: Int
    ) {
        val state = viewModel._state
        val repository = viewModel.repository
        state.update { it.copy(isLoading = true, error = null) }
        val session = viewModel.session.flow.first()
        // A failed organization lookup is turned into null, so ownerId is null and only a session
        // role of "admin" can grant admin rights.
        val currentOrganization: Organization? = repository.getOrganization(organizationId).getOrNull()
        // The session stores userId as a string; "12" matches an owner id of 12, while a
        // non-numeric id parses to null and never matches.
        val ownerId = currentOrganization?.userId
        // Admins and the organization's owner may manage its users
        val isAdmin = session.role == "admin" || (ownerId != null && ownerId == session.userId.toIntOrNull())
        repository.getUsers(organizationId).fold(
            onSuccess = { users ->
                state.update {
                    it.copy(users = users, isAdmin = isAdmin, isLoading = false)
                }
            },
            onFailure = { error ->
                state.update {
                    // isAdmin is still published when fetching users fails, and the previous users
                    // list is kept.
                    it.copy(isAdmin = isAdmin, isLoading = false, error = error.localizedMessage)
                }
            }
        )
    }
