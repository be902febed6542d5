/*
 * Calls openCounterpartyPicker with no arguments on the receiver, cast to EdmCreateViewModel on
 * each call.
 */
package com.seltezo.control.presentation.edm

internal class EdmCreateFormOpenCounterpartyPickerRef(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmCreateViewModel).openCounterpartyPicker()
    }
}
