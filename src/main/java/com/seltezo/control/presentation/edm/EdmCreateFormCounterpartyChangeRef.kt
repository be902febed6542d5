/*
 * Forwards each counterparty string unchanged to onCounterpartyChange, casting the untyped
 * receiver to EdmCreateViewModel on every call.
 */
package com.seltezo.control.presentation.edm

internal class EdmCreateFormCounterpartyChangeRef(private val receiver: Any?) :
    Function1<String, Unit> {
    override fun invoke(counterparty: String) {
        (this.receiver as EdmCreateViewModel).onCounterpartyChange(counterparty)
    }
}
