package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Shares its method name with the create screen's reference but targets EdmDetailViewModel's
 * closeCounterpartyPicker.
 */
internal class EdmDetailCloseCounterpartyPickerRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmDetailViewModel::class.java,
        "closeCounterpartyPicker",
        "closeCounterpartyPicker()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).closeCounterpartyPicker()
    }
}
