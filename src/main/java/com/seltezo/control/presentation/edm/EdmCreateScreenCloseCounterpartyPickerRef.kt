/*
 * Calls closeCounterpartyPicker with no arguments on the receiver, cast to EdmCreateViewModel each
 * time.
 */
package com.seltezo.control.presentation.edm

internal class EdmCreateScreenCloseCounterpartyPickerRef(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmCreateViewModel).closeCounterpartyPicker()
    }
}
