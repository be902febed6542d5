/*
 * Wraps ProfileViewModel.dismissClearBarcodeCatalog as a no-argument callback, forwarding each
 * invocation unchanged.
 */
package com.seltezo.control.presentation.profile

internal class DismissClearBarcodeCatalogRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.dismissClearBarcodeCatalog()
}
