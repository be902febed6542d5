/*
 * Wraps ProfileViewModel.confirmEnableBiometricWithPin as a no-argument callback, forwarding each
 * invocation unchanged.
 */
package com.seltezo.control.presentation.profile

internal class ConfirmEnableBiometricWithPinRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.confirmEnableBiometricWithPin()
}
