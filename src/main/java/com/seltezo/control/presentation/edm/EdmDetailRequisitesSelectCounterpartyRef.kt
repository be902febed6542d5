/*
 * Passes the chosen Counterparty to selectCounterpartyForRequisites on the receiver cast to
 * EdmDetailViewModel. EdmDetailSelectCounterpartyForRequisitesRef calls the same method.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty

internal class EdmDetailRequisitesSelectCounterpartyRef(private val receiver: Any?) :
    Function1<Counterparty, Unit> {
    override fun invoke(counterparty: Counterparty) {
        (this.receiver as EdmDetailViewModel).selectCounterpartyForRequisites(counterparty)
    }
}
