package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes the raw text on; arity 1 and the signature must match onCounterpartyInnChange.
 */
internal class EdmCreateFormCounterpartyInnChangeRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmCreateViewModel::class.java,
        "onCounterpartyInnChange",
        "onCounterpartyInnChange(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    override fun invoke(p1: String) {
        (this.receiver as EdmCreateViewModel).onCounterpartyInnChange(p1)
    }
}
