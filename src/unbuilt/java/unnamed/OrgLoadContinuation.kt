/*
 * Runs three suspending routines against one CounterpartyFormViewModel: syncing on counterparty
 * events, loading organizations into state, and collecting products.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OrgLoadContinuation(private val viewModel: CounterpartyFormViewModel) {

    suspend fun collectDispatcherEvents() {
        // Suspends while the event flow emits. Only create, save or delete events start a
        // background sync.
        viewModel.dispatcher.events.collect { event ->
            when (event) {
                is AppEvent.CounterpartyCreated,
                is AppEvent.CounterpartySaved,
                is AppEvent.CounterpartyDeleted -> {
                    viewModel.journalService.triggerBackgroundSync()
                }
                else -> {}
            }
        }
    }

    suspend fun loadOrganizations() {
        val result = viewModel.organizations.getOrganizations()
        result.fold(
            onSuccess = { orgs ->
                val orgId = orgs.firstOrNull()?.id
                if (orgId != null) {
                    // The first organization becomes active. An empty list stores nothing and sets
                    // organizationId to null.
                    viewModel.activeOrgStore.setOrg(orgId.toString())
                    // Runs in a separate coroutine, so state updates without waiting for this
                    // fetch.
                    viewModel.viewModelScope.launch {
                        viewModel.organizations.getOrganization(orgId)
                    }
                }
                viewModel.state.value = viewModel.state.value.copy(organizationId = orgId, organizations = orgs)
            },
            onFailure = { e ->
                viewModel.state.value = viewModel.state.value.copy(error = e.localizedMessage ?: "Не удалось загрузить организации")
            }
        )
    }

    suspend fun collectProducts() {
        viewModel.products.observeProducts().collect { products ->

        }
    }
}
