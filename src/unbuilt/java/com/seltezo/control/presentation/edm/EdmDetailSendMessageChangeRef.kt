package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards message text unchanged; a receiver of another type throws ClassCastException on invoke.
 */
internal class EdmDetailSendMessageChangeRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmDetailViewModel::class.java,
        "onSendMessageChange",
        "onSendMessageChange(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        (this.receiver as EdmDetailViewModel).onSendMessageChange(p1)
    }
}
