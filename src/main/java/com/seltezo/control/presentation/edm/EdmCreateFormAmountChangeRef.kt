package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Amount arrives as raw text; this reference does no parsing before onAmountChange.
 */
internal class EdmCreateFormAmountChangeRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmCreateViewModel::class.java,
        "onAmountChange",
        "onAmountChange(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    override fun invoke(p1: String) {
        (this.receiver as EdmCreateViewModel).onAmountChange(p1)
    }
}
