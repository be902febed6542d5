/*
 * Gives Compose a callback, remembered per view model, that forwards to cancelDeleteOrganization
 * on the view model.
 */
package com.seltezo.control.presentation.organizations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberCancelDeleteOrganizationAction(vm: OrganizationsViewModel): () -> Unit = remember(vm) {
    vm::cancelDeleteOrganization
}
