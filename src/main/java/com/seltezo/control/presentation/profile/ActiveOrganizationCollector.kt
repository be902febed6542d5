/*
 * Replaces the profile state's active organization name with the one the view model resolves for
 * each emitted organization id, keeping other fields.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveOrganizationCollector(private val viewModel: ProfileViewModel) : FlowCollector<String> {
    override suspend fun emit(organizationId: String) {
        viewModel._state.value = viewModel._state.value.copy(
            activeOrganizationName = viewModel.resolveActiveOrganizationName(organizationId)
        )
    }
}
