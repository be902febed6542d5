/*
 * Draws one document card in a lazy list. It reads the type label, selection mode and selected ids
 * from the shared UI state. Sign, archive, download and share actions go to the view model, and
 * the email action only fills the shared email state.
 */
package com.seltezo.control.presentation.edm

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.seltezo.control.domain.EdmDocument

@Composable
private fun EdmDocumentItem(
    scope: LazyItemScope,
    items: List<EdmDocument>,
    index: Int,
    onOpenDocument: (EdmDocument) -> Unit,
    onEditDocument: (EdmDocument) -> Unit,
    vm: EdmListViewModel,
    context: Context,
    state: State<EdmListUiState>,
    emailInput: MutableState<String>,
    emailDoc: MutableState<EdmDocument?>,
) {
    // The index must lie within items, or this throws.
    val doc = items[index]
    // The label is null when the document's type has no entry in documentTypes.
    EdmDocumentCard(
        doc = doc,
        documentTypeLabel = state.value.documentTypes[doc.documentType]?.label,
        selectionMode = state.value.selectionMode,
        isSelected = state.value.selectedIds.contains(doc.id),
        onOpen = onOpenDocument,
        onEdit = remember(onEditDocument, doc) { { onEditDocument(doc) } },
        onShare = remember(vm, doc, context) { { vm.shareDocument(doc, context) } },
        onEmail = remember(doc) {
            {
                // Clears any earlier address before setting the target document, so the email
                // input starts empty for this document.
                emailInput.value = ""
                emailDoc.value = doc
            }
        },
        onSign = remember(vm, doc) { { vm.signDocument(doc) } },
        onArchive = remember(vm, doc) { { vm.archiveDocument(doc) } },
        onDownload = remember(vm, doc) { { vm.downloadDocument(doc) } },
    )
}
