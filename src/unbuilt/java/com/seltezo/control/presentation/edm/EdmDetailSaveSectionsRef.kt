package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Takes no input; arity 0 and the signature must match saveSections on EdmDetailViewModel.
 */
internal class EdmDetailSaveSectionsRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmDetailViewModel::class.java,
        "saveSections",
        "saveSections()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).saveSections()
    }
}
