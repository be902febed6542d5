/*
 * Exposes sendAdminReply as a no-argument function value; it passes no reply text itself.
 */
package com.seltezo.control.presentation.support

class SendAdminReplyAction(private val viewModel: SupportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendAdminReply()
    }
}
