/*
 * Runs one organization action chosen by index against the view model's state flow. Index 0
 * deletes an organization, 1 deletes a counterparty, 2 loads counterparties, and any other index
 * regenerates an invite code. Each branch awaits a repository call that returns a Result. It then
 * either reloads data or writes a loading flag, a list or an error message into the state through
 * copyWithDefaults.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun runOrganizationAction(actionIndex: Int, viewModel: ViewModelHolder, organizationId: Int) {
    val mutableStateFlow = viewModel.stateFlow
    when (actionIndex) {
        0 -> {
            // Loading is set before the suspending delete, so the state shows it while the
            // repository call runs.
            mutableStateFlow.update { state -> OrganizationState.copyWithDefaults(state, true, null, null, null, null, null, null, null, null, false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67075838) }
            val deleteOrganization = viewModel.repository.deleteOrganization(organizationId)
            val error = deleteOrganization.exceptionOrNull()
            if (error == null) {
                // Nothing here clears the loading flag on success; the follow-up is left to
                // reloadOrganizations.
                viewModel.reloadOrganizations()
            } else {
                mutableStateFlow.update { state -> OrganizationState.copyWithDefaults(state, false, null, null, null, null, null, null, null, "Ошибка удаления: ${error.localizedMessage}", false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108606) }
            }
        }
        // Unlike branch 0, this branch writes no loading state before deleting.
        1 -> {
            // Counterparties reload on success; a failure stores the message with a deletion prefix.
            val error = viewModel.repository.deleteCounterparty(organizationId).exceptionOrNull()
            if (error == null) {
                viewModel.reloadCounterparties()
            } else {
                mutableStateFlow.update { state -> OrganizationState.copyWithDefaults(state, false, null, null, null, null, null, null, null, "Ошибка удаления: ${error.localizedMessage}", false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108606) }
            }
        }
        2 -> {
            mutableStateFlow.update { state -> OrganizationState.copyWithDefaults(state, true, null, null, null, null, null, null, null, null, false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108862) }
            val counterparties = viewModel.repository.getCounterparties(organizationId)
            // For one Result, onSuccess and a non-null exceptionOrNull cannot both happen. So
            // exactly one of the two updates runs, and both pass false to clear loading.
            counterparties.onSuccess { list ->
                mutableStateFlow.update { state -> OrganizationState.copyWithDefaults(state, false, null, list, null, null, null, null, null, null, false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108858) }
            }
            val error = counterparties.exceptionOrNull()
            if (error != null) {
                mutableStateFlow.update { state -> OrganizationState.copyWithDefaults(state, false, null, null, null, null, null, null, null, error.localizedMessage, false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108606) }
            }
        }
        else -> {
            // Here loading is set by assigning value directly, not through update, before the
            // suspending regenerate call.
            mutableStateFlow.value = OrganizationState.copyWithDefaults(mutableStateFlow.value, true, null, null, null, null, null, null, null, null, false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108606)
            val regenerateInviteCode = viewModel.repository.regenerateInviteCode(organizationId)
            val error = regenerateInviteCode.exceptionOrNull()
            if (error == null) {
                // getOrThrow cannot throw here, because exceptionOrNull was null.
                val inviteCode = regenerateInviteCode.getOrThrow()
                // Only the organization with a matching id gets a copy carrying the new code. For
                // example, with ids 1, 2, 3 and organizationId 2, only the second item is
                // replaced, and the others stay the same instances.
                val updated = mutableStateFlow.value.organizations.map { organization ->
                    if (organization.id == organizationId) {
                        organization.copy(inviteCode = inviteCode)
                    } else {
                        organization
                    }
                }
                // The rebuilt list goes in as the second argument, with loading turned off.
                mutableStateFlow.value = OrganizationState.copyWithDefaults(mutableStateFlow.value, false, updated, null, null, null, null, null, null, null, false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108860)
            } else {
                // Unlike the delete branches, the message is stored without a prefix.
                mutableStateFlow.value = OrganizationState.copyWithDefaults(mutableStateFlow.value, false, null, null, null, null, null, null, null, error.localizedMessage, false, null, null, false, null, null, null, 0, false, false, null, false, null, null, false, null, false, 67108606)
            }
        }
    }
}
