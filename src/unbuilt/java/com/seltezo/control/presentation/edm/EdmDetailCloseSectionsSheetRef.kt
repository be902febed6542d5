package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the signature must match closeSectionsSheet; the receiver is fixed at construction.
 */
internal class EdmDetailCloseSectionsSheetRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmDetailViewModel::class.java,
        "closeSectionsSheet",
        "closeSectionsSheet()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).closeSectionsSheet()
    }
}
