/*
 * Exposes viewModel.updateComment as a one-argument function that passes each new string value
 * through.
 */
package com.seltezo.control.presentation.customerorders

internal class UpdateCommentReference(
    private val viewModel: CustomerOrdersViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) = viewModel.updateComment(value)
}
