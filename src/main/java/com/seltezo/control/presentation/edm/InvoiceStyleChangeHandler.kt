package com.seltezo.control.presentation.edm

/**
 * The style is a plain string, with no check against allowed values here.
 */
private class InvoiceStyleChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onInvoiceStyleChange(value)
}
