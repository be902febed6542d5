/*
 * Opens email state for one document: each invoke empties the email text and then points emailDoc
 * at the bound document.
 */
package com.seltezo.control.presentation.edm

import androidx.compose.runtime.MutableState

import com.seltezo.control.domain.EdmDocument

private class EmailDialogAction(
    private val doc: EdmDocument,
    private val emailInput: MutableState<String>,
    private val emailDoc: MutableState<EdmDocument?>
) : () -> Unit {
    override fun invoke() {
        // Reset first, so text typed for an earlier document does not carry over.
        emailInput.value = ""
        emailDoc.value = doc
    }
}
