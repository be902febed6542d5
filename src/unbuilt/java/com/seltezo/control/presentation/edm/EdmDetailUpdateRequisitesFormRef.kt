package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes the updater lambda itself, not a form; its descriptor is Function1, erasing both type
 * arguments.
 */
internal class EdmDetailUpdateRequisitesFormRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmDetailViewModel::class.java,
        "updateRequisitesForm",
        "updateRequisitesForm(Lkotlin/jvm/functions/Function1;)V",
        0,
    ),
    Function1<(EdmRequisitesForm) -> EdmRequisitesForm, Unit> {
    override fun invoke(p1: (EdmRequisitesForm) -> EdmRequisitesForm) {
        (this.receiver as EdmDetailViewModel).updateRequisitesForm(p1)
    }
}
