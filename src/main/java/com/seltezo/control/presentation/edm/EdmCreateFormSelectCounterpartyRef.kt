/*
 * Passes the chosen Counterparty as given to selectCounterparty. The receiver must be an
 * EdmCreateViewModel when invoked, or the cast throws.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty

internal class EdmCreateFormSelectCounterpartyRef(private val receiver: Any?) :
    Function1<Counterparty, Unit> {
    override fun invoke(counterparty: Counterparty) {
        (this.receiver as EdmCreateViewModel).selectCounterparty(counterparty)
    }
}
