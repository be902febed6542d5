/*
 * Exposes viewModel.clearDocument as a no-argument function object that UI callbacks can hold.
 */
package com.seltezo.control.presentation.customerorders

internal class ClearDocumentReference(
    private val viewModel: CustomerOrdersViewModel,
) : Function0<Unit> {
    override fun invoke() = viewModel.clearDocument()
}
