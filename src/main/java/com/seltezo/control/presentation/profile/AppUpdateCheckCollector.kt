/*
 * Mirrors each emitted automatic update check flag into the profile state, leaving every other
 * field unchanged.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AppUpdateCheckCollector(private val viewModel: ProfileViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._state.update { it.copy(autoUpdateCheckEnabled = enabled) }
    }
}
