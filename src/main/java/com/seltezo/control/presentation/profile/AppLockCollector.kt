/*
 * Copies four app lock flags from one combined emission into the profile state in a single update.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AppLockCollector(private val viewModel: ProfileViewModel) : FlowCollector<ProfileViewModel.Quad<Boolean, Boolean, Boolean, Boolean>> {
    override suspend fun emit(quad: ProfileViewModel.Quad<Boolean, Boolean, Boolean, Boolean>) {
        // Destructuring goes by position, so the fourth slot of the Quad, suppressPrompt, is
        // written to appLockQuickEntryEnabled.
        val (enabled, biometricEnabled, hasPin, suppressPrompt) = quad
        viewModel._state.update {
            it.copy(
                appLockEnabled = enabled,
                appLockBiometricEnabled = biometricEnabled,
                appLockHasPin = hasPin,
                appLockQuickEntryEnabled = suppressPrompt,
            )
        }
    }
}
