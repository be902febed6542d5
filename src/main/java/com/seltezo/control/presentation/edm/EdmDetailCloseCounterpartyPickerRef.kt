/*
 * Calls closeCounterpartyPicker on the receiver cast to EdmDetailViewModel, not on the create
 * screen's view model.
 */
package com.seltezo.control.presentation.edm

internal class EdmDetailCloseCounterpartyPickerRef(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).closeCounterpartyPicker()
    }
}
