package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty

/**
 * Bound to one view model; arity 1 and the signature must match
 * selectCounterparty(Counterparty).
 */
internal class EdmCreateScreenSelectCounterpartyRef(private val receiver: Any?) :
    Function1<Counterparty, Unit> {
    override fun invoke(counterparty: Counterparty) {
        (this.receiver as EdmCreateViewModel).selectCounterparty(counterparty)
    }
}
