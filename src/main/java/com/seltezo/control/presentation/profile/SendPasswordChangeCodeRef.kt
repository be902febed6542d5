/*
 * Wraps ProfileViewModel.sendPasswordChangeCode as a no-argument callback, forwarding each
 * invocation unchanged.
 */
package com.seltezo.control.presentation.profile

internal class SendPasswordChangeCodeRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.sendPasswordChangeCode()
}
