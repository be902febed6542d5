/*
 * Passes each edited message text to the view model's updateMessage unchanged.
 */
package com.seltezo.control.presentation.support

class UpdateMessageAction(private val viewModel: SupportViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.updateMessage(message)
    }
}
