/*
 * Wraps ProfileViewModel.clearBarcodeCatalog as a no-argument callback, forwarding each invocation
 * unchanged.
 */
package com.seltezo.control.presentation.profile

internal class ClearBarcodeCatalogRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearBarcodeCatalog()
}
