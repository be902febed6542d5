/*
 * Passes each new reply draft string straight to the view model's updateReplyDraft.
 */
package com.seltezo.control.presentation.support

class UpdateReplyDraftAction(private val viewModel: SupportViewModel) : (String) -> Unit {
    override fun invoke(draft: String) {
        viewModel.updateReplyDraft(draft)
    }
}
