package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes no input; arity 0 and the signature string must match fillCounterpartyByInn.
 */
internal class EdmCreateFormFillCounterpartyByInnRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmCreateViewModel::class.java,
        "fillCounterpartyByInn",
        "fillCounterpartyByInn()V",
        0,
    ),
    Function0<Any?> {
    override fun invoke() {
        (receiver as EdmCreateViewModel).fillCounterpartyByInn()
    }
}
