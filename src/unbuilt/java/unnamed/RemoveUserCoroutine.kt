/*
 * Removes a user from an organization, then drops that organization locally on success or records
 * the error on failure.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun AccountOrganizationViewModel.removeUser(organizationId: Int, userId: Int) {
    _state.update { it.copy(isLoading = true) }
    organizations.removeUser(organizationId, userId)
        .onSuccess { removeOrganization(organizationId) }
        .onFailure { error ->
            _state.update { it.copy(isLoading = false, error = error.localizedMessage) }
        }
}
