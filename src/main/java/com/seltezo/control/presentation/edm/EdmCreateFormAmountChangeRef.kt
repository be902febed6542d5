/*
 * Forwards each typed amount string unchanged to EdmCreateViewModel.onAmountChange. If the
 * receiver is null or of another type, invoke throws.
 */
package com.seltezo.control.presentation.edm

internal class EdmCreateFormAmountChangeRef(private val receiver: Any?) :
    Function1<String, Unit> {
    override fun invoke(amount: String) {
        (this.receiver as EdmCreateViewModel).onAmountChange(amount)
    }
}
