/*
 * Wraps ProfileViewModel.updatePinDraft as a String callback, passing the value unchanged.
 */
package com.seltezo.control.presentation.profile

internal class UpdatePinDraftRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.updatePinDraft(value)
}
