package com.seltezo.control.presentation.edm

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each prompt edit unchanged; the signature must match onPromptChange(String) on
 * EdmCreateViewModel.
 */
internal class EdmCreateFormPromptChangeRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EdmCreateViewModel::class.java,
        "onPromptChange",
        "onPromptChange(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    override fun invoke(p1: String) {
        (this.receiver as EdmCreateViewModel).onPromptChange(p1)
    }
}
