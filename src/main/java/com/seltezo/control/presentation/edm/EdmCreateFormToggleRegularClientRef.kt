package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards the Boolean as given; arity 1 and descriptor (Z)V must match toggleRegularClient.
 */
internal class EdmCreateFormToggleRegularClientRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmCreateViewModel::class.java,
        "toggleRegularClient",
        "toggleRegularClient(Z)V",
        0,
    ),
    Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        (this.receiver as EdmCreateViewModel).toggleRegularClient(p1)
    }
}
