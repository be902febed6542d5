/*
 * Forwards each name string unchanged to onRequisitesCounterpartyNameChange on the receiver, cast
 * to EdmDetailViewModel per call.
 */
package com.seltezo.control.presentation.edm

internal class EdmDetailRequisitesCounterpartyNameChangeRef(private val receiver: Any?) :
    Function1<String, Unit> {
    override fun invoke(name: String) {
        (this.receiver as EdmDetailViewModel).onRequisitesCounterpartyNameChange(name)
    }
}
