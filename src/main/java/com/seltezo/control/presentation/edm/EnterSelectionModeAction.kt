/*
 * Each invoke enters selection mode on EdmListViewModel, passing the id of the bound document.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocument

internal class EnterSelectionModeAction(
    private val viewModel: EdmListViewModel,
    private val doc: EdmDocument
) : () -> Unit {
    override fun invoke() {
        viewModel.enterSelectionMode(doc.id)
    }
}
