package com.seltezo.control.presentation.edm

/**
 * Forwards the Boolean as given; its type must stay in step with togglePrepayment.
 */
internal class EdmCreateFormTogglePrepaymentRef(private val receiver: Any?) :
    Function1<Boolean, Unit> {
    override fun invoke(prepayment: Boolean) {
        (this.receiver as EdmCreateViewModel).togglePrepayment(prepayment)
    }
}
