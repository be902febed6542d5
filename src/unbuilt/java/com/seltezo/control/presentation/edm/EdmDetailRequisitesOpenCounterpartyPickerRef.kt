package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets EdmDetailViewModel, not EdmCreateViewModel, despite the matching method name
 * openCounterpartyPicker.
 */
internal class EdmDetailRequisitesOpenCounterpartyPickerRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmDetailViewModel::class.java,
        "openCounterpartyPicker",
        "openCounterpartyPicker()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).openCounterpartyPicker()
    }
}
