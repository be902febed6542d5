/*
 * Wraps ProfileViewModel.refreshSummary as a no-argument callback, forwarding each invocation
 * unchanged.
 */
package com.seltezo.control.presentation.profile

internal class RefreshSummaryRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.refreshSummary()
}
