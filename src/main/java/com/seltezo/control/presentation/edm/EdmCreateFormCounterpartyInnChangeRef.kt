/*
 * Forwards each inn string unchanged to onCounterpartyInnChange. The receiver is cast to
 * EdmCreateViewModel only when invoked, not at construction.
 */
package com.seltezo.control.presentation.edm

internal class EdmCreateFormCounterpartyInnChangeRef(private val receiver: Any?) :
    Function1<String, Unit> {
    override fun invoke(inn: String) {
        (this.receiver as EdmCreateViewModel).onCounterpartyInnChange(inn)
    }
}
