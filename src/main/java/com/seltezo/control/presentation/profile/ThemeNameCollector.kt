/*
 * Sets the profile state's currentTheme to each emitted theme string, storing an empty string as
 * is.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ThemeNameCollector(private val viewModel: ProfileViewModel) : FlowCollector<String> {
    override suspend fun emit(theme: String) {
        viewModel._state.update { it.copy(currentTheme = theme) }
    }
}
