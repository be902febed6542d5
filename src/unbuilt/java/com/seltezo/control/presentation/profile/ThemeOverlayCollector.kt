/*
 * Puts each emitted theme string into the profile state's themeOverlay field, which is kept apart
 * from currentTheme.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ThemeOverlayCollector(private val viewModel: ProfileViewModel) : FlowCollector<String> {
    override suspend fun emit(theme: String) {
        viewModel._state.update { it.copy(themeOverlay = theme) }
    }
}
