/*
 * Wraps ProfileViewModel.savePin as a no-argument callback, forwarding each invocation unchanged.
 */
package com.seltezo.control.presentation.profile

internal class SavePinRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.savePin()
}
