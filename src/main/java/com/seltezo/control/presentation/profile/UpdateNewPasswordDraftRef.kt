/*
 * Wraps ProfileViewModel.updateNewPasswordDraft as a String callback, passing each value
 * unchanged.
 */
package com.seltezo.control.presentation.profile

internal class UpdateNewPasswordDraftRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.updateNewPasswordDraft(value)
}
