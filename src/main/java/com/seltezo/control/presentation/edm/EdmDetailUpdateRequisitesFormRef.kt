package com.seltezo.control.presentation.edm

/**
 * Passes the updater lambda itself, not a form.
 */
internal class EdmDetailUpdateRequisitesFormRef(private val receiver: Any?) :
    Function1<(EdmRequisitesForm) -> EdmRequisitesForm, Unit> {
    override fun invoke(update: (EdmRequisitesForm) -> EdmRequisitesForm) {
        (this.receiver as EdmDetailViewModel).updateRequisitesForm(update)
    }
}
