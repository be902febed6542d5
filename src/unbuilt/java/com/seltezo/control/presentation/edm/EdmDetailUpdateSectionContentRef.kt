package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2; p1 and p2 reach updateSectionContent in the order they arrive, so keep callers'
 * argument order.
 */
internal class EdmDetailUpdateSectionContentRef(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        EdmDetailViewModel::class.java,
        "updateSectionContent",
        "updateSectionContent(Ljava/lang/String;Ljava/lang/String;)V",
        0,
    ),
    Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        (this.receiver as EdmDetailViewModel).updateSectionContent(p1, p2)
    }
}
