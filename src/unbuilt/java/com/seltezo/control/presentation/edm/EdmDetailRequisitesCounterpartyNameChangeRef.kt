package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each edit of the requisites counterparty name; the signature must match
 * onRequisitesCounterpartyNameChange(String).
 */
internal class EdmDetailRequisitesCounterpartyNameChangeRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmDetailViewModel::class.java,
        "onRequisitesCounterpartyNameChange",
        "onRequisitesCounterpartyNameChange(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        (this.receiver as EdmDetailViewModel).onRequisitesCounterpartyNameChange(p1)
    }
}
