package com.seltezo.control.presentation.edm

/**
 * Forwards the Boolean as given; arity 1 and the signature must match toggleRegularClient.
 */
internal class EdmCreateFormToggleRegularClientRef(private val receiver: Any?) :
    Function1<Boolean, Unit> {
    override fun invoke(regularClient: Boolean) {
        (this.receiver as EdmCreateViewModel).toggleRegularClient(regularClient)
    }
}
