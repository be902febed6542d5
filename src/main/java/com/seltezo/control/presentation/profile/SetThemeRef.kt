/*
 * Wraps ProfileViewModel.setTheme as a String callback, passing the value unchanged.
 */
package com.seltezo.control.presentation.profile

internal class SetThemeRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.setTheme(value)
}
