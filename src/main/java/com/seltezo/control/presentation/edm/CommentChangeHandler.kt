/*
 * Passes each edited comment string straight to the view model's onCommentChange.
 */
package com.seltezo.control.presentation.edm

internal class CommentChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onCommentChange(value)
}
