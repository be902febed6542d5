/*
 * Wraps ProfileViewModel.changePassword as a no-argument callback, forwarding each invocation
 * unchanged.
 */
package com.seltezo.control.presentation.profile

internal class ChangePasswordRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.changePassword()
}
