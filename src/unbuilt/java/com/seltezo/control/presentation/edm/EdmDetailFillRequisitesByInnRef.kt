package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes no input; arity 0 and the signature must match fillRequisitesByInn.
 */
internal class EdmDetailFillRequisitesByInnRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmDetailViewModel::class.java,
        "fillRequisitesByInn",
        "fillRequisitesByInn()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).fillRequisitesByInn()
    }
}
