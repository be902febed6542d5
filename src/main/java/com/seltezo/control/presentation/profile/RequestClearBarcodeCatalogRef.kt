/*
 * Wraps ProfileViewModel.requestClearBarcodeCatalog as a no-argument callback, forwarding each
 * invocation unchanged.
 */
package com.seltezo.control.presentation.profile

internal class RequestClearBarcodeCatalogRef(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.requestClearBarcodeCatalog()
}
