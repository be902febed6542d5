/*
 * Forwards each message string unchanged to onSendMessageChange on the receiver, cast to
 * EdmDetailViewModel per call.
 */
package com.seltezo.control.presentation.edm

internal class EdmDetailSendMessageChangeRef(private val receiver: Any?) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        (this.receiver as EdmDetailViewModel).onSendMessageChange(message)
    }
}
