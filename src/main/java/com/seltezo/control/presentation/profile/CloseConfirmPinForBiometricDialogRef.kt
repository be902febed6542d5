/*
 * Wraps ProfileViewModel.closeConfirmPinForBiometricDialog as a no-argument callback, forwarding
 * every invocation unchanged.
 */
package com.seltezo.control.presentation.profile

internal class CloseConfirmPinForBiometricDialogRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.closeConfirmPinForBiometricDialog()
}
