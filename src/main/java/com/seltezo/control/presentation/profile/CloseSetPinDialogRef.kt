/*
 * Wraps ProfileViewModel.closeSetPinDialog as a no-argument callback, forwarding each invocation
 * unchanged.
 */
package com.seltezo.control.presentation.profile

internal class CloseSetPinDialogRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.closeSetPinDialog()
}
