package com.seltezo.control.presentation.edm

/**
 * Adapts the view model call to the no-argument, Unit-returning callback shape.
 */
internal class AddItemAction(
    private val viewModel: InvoiceCreateViewModel
) : () -> Unit {
    // The Boolean result of addItem is ignored here.
    override fun invoke() {
        viewModel.addItem()
    }
}
