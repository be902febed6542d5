/*
 * Wraps ProfileViewModel.updateConfirmPasswordDraft as a String callback, passing each value
 * unchanged.
 */
package com.seltezo.control.presentation.profile

internal class UpdateConfirmPasswordDraftRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.updateConfirmPasswordDraft(value)
}
