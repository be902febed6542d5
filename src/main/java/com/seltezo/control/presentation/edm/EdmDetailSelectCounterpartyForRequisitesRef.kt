/*
 * Passes the chosen Counterparty to selectCounterpartyForRequisites on the receiver cast to
 * EdmDetailViewModel. A null or other-typed receiver makes invoke throw.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty

internal class EdmDetailSelectCounterpartyForRequisitesRef(private val receiver: Any?) :
    Function1<Counterparty, Unit> {
    override fun invoke(counterparty: Counterparty) {
        (this.receiver as EdmDetailViewModel).selectCounterpartyForRequisites(counterparty)
    }
}
