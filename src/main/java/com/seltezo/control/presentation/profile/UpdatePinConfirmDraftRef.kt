/*
 * Wraps ProfileViewModel.updatePinConfirmDraft as a String callback, passing each value unchanged.
 */
package com.seltezo.control.presentation.profile

internal class UpdatePinConfirmDraftRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.updatePinConfirmDraft(value)
}
