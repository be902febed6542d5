/*
 * Each invoke toggles the bound document's id in EdmListViewModel's selection, and the document is
 * fixed at construction.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocument

internal class ToggleSelectionAction(
    private val viewModel: EdmListViewModel,
    private val doc: EdmDocument
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSelection(doc.id)
    }
}
