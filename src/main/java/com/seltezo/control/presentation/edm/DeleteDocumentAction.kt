/*
 * Binds a list view model to one document, so each invoke deletes by that document's id.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocument

internal class DeleteDocumentAction(
    private val viewModel: EdmListViewModel,
    private val doc: EdmDocument
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteDocument(doc.id)
    }
}
