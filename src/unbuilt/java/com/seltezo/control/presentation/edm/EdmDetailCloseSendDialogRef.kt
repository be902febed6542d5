package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the signature must match closeSendDialog; the receiver must be EdmDetailViewModel.
 */
internal class EdmDetailCloseSendDialogRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EdmDetailViewModel::class.java,
        "closeSendDialog",
        "closeSendDialog()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).closeSendDialog()
    }
}
