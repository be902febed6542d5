/*
 * Calls openCounterpartyPicker on the receiver cast to EdmDetailViewModel. A receiver of another
 * type makes invoke throw.
 */
package com.seltezo.control.presentation.edm

internal class EdmDetailRequisitesOpenCounterpartyPickerRef(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).openCounterpartyPicker()
    }
}
