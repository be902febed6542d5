/*
 * Remembers an id-taking callback for menu selection that forwards to selectActiveOrganization,
 * along with the view model, state holder and context.
 */
package com.seltezo.control.presentation.organizations

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * It is keyed on the State object rather than its current value. State changes therefore reuse the
 * same lambda.
 */
@Composable
private fun rememberSelectActiveOrganizationFromMenu(
    vm: OrganizationsViewModel,
    state: State<OrganizationsState>,
    context: Context,
): (Int) -> Unit = remember(vm, state, context) {
    { organizationId: Int -> selectActiveOrganization(vm, state, context, organizationId) }
}
