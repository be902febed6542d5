/*
 * Exposes viewModel.updateClientKpp as a one-argument function that passes each new string value
 * straight through.
 */
package com.seltezo.control.presentation.customerorders

internal class UpdateClientKppReference(
    private val viewModel: CustomerOrdersViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) = viewModel.updateClientKpp(value)
}
