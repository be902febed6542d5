package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as the screen's selectCounterparty reference, so both selection paths reach one view
 * model method.
 */
internal class EdmCreateFormSelectCounterpartyRef(receiver: Any?) :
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
