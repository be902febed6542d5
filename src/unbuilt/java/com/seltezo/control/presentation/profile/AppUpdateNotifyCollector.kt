/*
 * Mirrors each emitted update notification flag into the profile state's appNotifyUpdatesEnabled,
 * leaving other fields unchanged.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AppUpdateNotifyCollector(private val viewModel: ProfileViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._state.update { it.copy(appNotifyUpdatesEnabled = enabled) }
    }
}
