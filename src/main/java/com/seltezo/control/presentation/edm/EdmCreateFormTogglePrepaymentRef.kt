package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Boolean maps to the Z descriptor; changing the parameter type requires updating the signature.
 */
internal class EdmCreateFormTogglePrepaymentRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmCreateViewModel::class.java,
        "togglePrepayment",
        "togglePrepayment(Z)V",
        0,
    ),
    Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        (this.receiver as EdmCreateViewModel).togglePrepayment(p1)
    }
}
