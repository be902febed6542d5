package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as EdmDetailSelectCounterpartyForRequisitesRef, so both references share one
 * selection path.
 */
internal class EdmDetailRequisitesSelectCounterpartyRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmDetailViewModel::class.java,
        "selectCounterpartyForRequisites",
        "selectCounterpartyForRequisites(Lcom/seltezo/control/domain/Counterparty;)V",
        0,
    ),
    Function1<Counterparty, Unit> {
    override fun invoke(p1: Counterparty) {
        (this.receiver as EdmDetailViewModel).selectCounterpartyForRequisites(p1)
    }
}
