/*
 * Zero-argument action that asks the view model to run openProductPicker.
 */
package com.seltezo.control.presentation.edm

internal class OpenProductPickerAction(
    private val viewModel: InvoiceCreateViewModel
) : () -> Unit {
    override fun invoke() = viewModel.openProductPicker()
}
