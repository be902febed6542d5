package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each typed string unchanged; arity and signature must stay in step with
 * onCounterpartyChange.
 */
internal class EdmCreateFormCounterpartyChangeRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmCreateViewModel::class.java,
        "onCounterpartyChange",
        "onCounterpartyChange(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    override fun invoke(p1: String) {
        (this.receiver as EdmCreateViewModel).onCounterpartyChange(p1)
    }
}
