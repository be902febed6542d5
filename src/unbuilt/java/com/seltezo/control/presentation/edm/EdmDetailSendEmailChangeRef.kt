package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards the email text unchanged; arity 1 and the signature must match onSendEmailChange.
 */
internal class EdmDetailSendEmailChangeRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmDetailViewModel::class.java,
        "onSendEmailChange",
        "onSendEmailChange(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        (this.receiver as EdmDetailViewModel).onSendEmailChange(p1)
    }
}
