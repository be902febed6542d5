/*
 * Wraps ProfileViewModel.updateOldPasswordDraft as a String callback, passing each value
 * unchanged.
 */
package com.seltezo.control.presentation.profile

internal class UpdateOldPasswordDraftRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.updateOldPasswordDraft(value)
}
