/*
 * Forwards each prompt string unchanged to onPromptChange on the receiver, cast to
 * EdmCreateViewModel per call.
 */
package com.seltezo.control.presentation.edm

internal class EdmCreateFormPromptChangeRef(private val receiver: Any?) :
    Function1<String, Unit> {
    override fun invoke(prompt: String) {
        (this.receiver as EdmCreateViewModel).onPromptChange(prompt)
    }
}
