/*
 * Builds a remembered callback that takes an organization id and passes it on to
 * selectActiveOrganization, together with the view model, state holder and context.
 */
package com.seltezo.control.presentation.organizations

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * The key is the State holder itself, not its value. The lambda therefore survives changes to the
 * state.
 */
@Composable
private fun rememberSelectActiveOrganizationFromList(
    vm: OrganizationsViewModel,
    state: State<OrganizationsState>,
    context: Context,
): (Int) -> Unit = remember(vm, state, context) {
    { organizationId: Int -> selectActiveOrganization(vm, state, context, organizationId) }
}
