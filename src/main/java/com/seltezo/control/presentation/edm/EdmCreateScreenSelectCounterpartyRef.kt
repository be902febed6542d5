package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to one view model; arity 1 and the signature string must match
 * selectCounterparty(Counterparty).
 */
internal class EdmCreateScreenSelectCounterpartyRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmCreateViewModel::class.java,
        "selectCounterparty",
        "selectCounterparty(Lcom/seltezo/control/domain/Counterparty;)V",
        0,
    ),
    Function1<Counterparty, Any?> {
    override fun invoke(p1: Counterparty) {
        (this.receiver as EdmCreateViewModel).selectCounterparty(p1)
    }
}
