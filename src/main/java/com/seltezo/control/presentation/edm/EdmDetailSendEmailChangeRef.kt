/*
 * Forwards each email string unchanged to onSendEmailChange on the receiver, cast to
 * EdmDetailViewModel per call.
 */
package com.seltezo.control.presentation.edm

internal class EdmDetailSendEmailChangeRef(private val receiver: Any?) :
    Function1<String, Unit> {
    override fun invoke(email: String) {
        (this.receiver as EdmDetailViewModel).onSendEmailChange(email)
    }
}
