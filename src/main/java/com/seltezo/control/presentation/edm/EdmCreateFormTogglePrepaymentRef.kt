package com.seltezo.control.presentation.edm

/**
 * Forwards the Boolean as given; its type must stay in step with togglePrepayment.
 */
internal class EdmCreateFormTogglePrepaymentRef(private val receiver: Any?) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (this.receiver as EdmCreateViewModel).togglePrepayment(p1)
    }
}
