package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the signature must match closeCounterpartyPicker; the receiver must be an
 * EdmCreateViewModel.
 */
internal class EdmCreateScreenCloseCounterpartyPickerRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmCreateViewModel::class.java,
        "closeCounterpartyPicker",
        "closeCounterpartyPicker()V",
        0,
    ),
    Function0<Any?> {
    override fun invoke() {
        (receiver as EdmCreateViewModel).closeCounterpartyPicker()
    }
}
