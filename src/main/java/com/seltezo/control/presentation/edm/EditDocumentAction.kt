/*
 * Captures one document and passes it to the supplied onEditDocument callback on each invoke.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocument

internal class EditDocumentAction(
    private val onEditDocument: (EdmDocument) -> Unit,
    private val doc: EdmDocument
) : () -> Unit {
    override fun invoke() {
        onEditDocument(doc)
    }
}
