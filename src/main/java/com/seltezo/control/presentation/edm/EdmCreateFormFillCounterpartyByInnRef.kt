package com.seltezo.control.presentation.edm

/**
 * Passes no input; arity 0 and the signature must match fillCounterpartyByInn.
 */
internal class EdmCreateFormFillCounterpartyByInnRef(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmCreateViewModel).fillCounterpartyByInn()
    }
}
