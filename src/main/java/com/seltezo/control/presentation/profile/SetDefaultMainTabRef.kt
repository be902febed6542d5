/*
 * Wraps ProfileViewModel.setDefaultMainTab as a String callback, passing the value unchanged.
 */
package com.seltezo.control.presentation.profile

internal class SetDefaultMainTabRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.setDefaultMainTab(value)
}
