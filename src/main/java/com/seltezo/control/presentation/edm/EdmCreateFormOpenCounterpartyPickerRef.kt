package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A receiver of any other type passes construction but throws ClassCastException on invoke.
 */
internal class EdmCreateFormOpenCounterpartyPickerRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmCreateViewModel::class.java,
        "openCounterpartyPicker",
        "openCounterpartyPicker()V",
        0,
    ),
    Function0<Any?> {
    override fun invoke() {
        (receiver as EdmCreateViewModel).openCounterpartyPicker()
    }
}
