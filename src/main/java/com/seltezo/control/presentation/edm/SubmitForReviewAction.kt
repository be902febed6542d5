/*
 * No-argument function that calls EdmDetailViewModel.submitForReview() on each invoke.
 */
package com.seltezo.control.presentation.edm

internal class SubmitForReviewAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.submitForReview()
    }
}
