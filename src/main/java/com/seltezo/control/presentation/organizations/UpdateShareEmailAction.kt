/*
 * Remembers a one-argument callback that passes each new share email string to updateShareEmail.
 */
package com.seltezo.control.presentation.organizations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberUpdateShareEmailAction(vm: OrganizationsViewModel): (String) -> Unit = remember(vm) {
    vm::updateShareEmail
}
