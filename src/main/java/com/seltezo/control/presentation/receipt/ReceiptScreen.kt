/*
 * Shows a goods-receipt document by binding a ReceiptViewModel to the shared DocumentScaffold. It
 * collects the model's state and passes it in as uiState, and it routes almost every scaffold
 * callback to a model method. When a positive draftId is given, it loads that saved draft. It also
 * adds a section for attaching a source file through the system document picker and removing it
 * again. onClose is handed to submitReceipt, while onComplete goes to the scaffold as
 * onAfterSignature.
 */
package com.seltezo.control.presentation.receipt

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.seltezo.control.presentation.common.DocumentScaffold

/**
 * readOnly is passed on only as bottomActionsEnabled. AI recognition needs hasProAccess; without it
 * the scaffold offers onOpenPayment.
 */
@Composable
fun ReceiptScreen(
    onClose: () -> Unit,
    draftId: Long = 0L,
    onComplete: () -> Unit = {},
    readOnly: Boolean = false,
    onOpenPayment: () -> Unit = {},
    hasProAccess: Boolean = false,
    model: ReceiptViewModel = hiltViewModel()
) {
    // Recomposes on every emission of model.state, so the scaffold, warehouse list and attachment
    // label all read the same snapshot.
    val uiState by model.state.collectAsState()
    // Read during composition because CompositionLocals cannot be read inside the picker callback;
    // the captured context is passed along with the uri.
    val context = LocalContext.current
    // OpenDocument yields null when the user cancels the picker, and in that case nothing is
    // attached.
    val documentPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) model.attachSourceDocument(context, uri)
    }

    // Keyed on draftId, so the load runs once per distinct id rather than on every recomposition.
    LaunchedEffect(draftId) {
        // The default 0 (and any negative id) means a new receipt, so no draft is loaded.
        if (draftId > 0) model.loadDraft(draftId)
    }

    // warehouses and selectedWarehouseId come from uiState but are also passed as separate
    // parameters.
    DocumentScaffold(
        title = "Приемка товара",
        uiState = uiState,
        onClose = onClose,
        onModeChange = model::setManualMode,
        onOrganizationSelected = model::setSelectedOrganization,
        onProcessDocument = model::processDocument,
        onAddItem = model::addItem,
        onRemoveItem = model::removeItem,
        onClearItems = { model.clearItems() },
        onItemChange = model::updateItem,
        onSubmit = { model.submitReceipt(onClose) },
        onSaveDraft = model::saveDraft,
        onPrint = { model.exportPdf(it) },
        onItemNameChange = model::onItemNameChange,
        onCounterpartyNameChange = model::onCounterpartyNameChange,
        onCounterpartySuggestionClick = model::onCounterpartySuggestionClick,
        onSuggestionClick = model::onSuggestionClick,
        onBarcodeScanned = model::onBarcodeScanned,
        onUpdateMetadata = { model.update(it) },
        onShowAllProducts = model::showAllProducts,
        onShowAllCounterparties = model::showAllCounterparties,
        onFillCounterparty = model::fillCounterpartyByInn,
        onDismissSuggestions = model::clearSuggestions,
        warehouses = uiState.warehouses,
        selectedWarehouseId = uiState.selectedWarehouseId,
        onWarehouseSelected = model::setSelectedWarehouse,
        showAddItemManuallyButton = true,
        bottomActionsEnabled = !readOnly,
        onAfterSignature = onComplete,
        hasProAccess = hasProAccess,
        onOpenPayment = onOpenPayment,
        extraContent = {
            OutlinedButton(
                onClick = {
                    documentPicker.launch(
                        arrayOf(
                            "image/*",
                            "application/pdf",
                            "application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(Icons.Default.AttachFile, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // The safe call on a null path gives null, and null == true is false. So a null,
                // empty or whitespace-only path all show the "attach" label.
                val attached = uiState.sourceDocumentPath?.isNotBlank() == true
                Text(if (attached) "Документ/фото приёмки прикреплён" else "Прикрепить документ/фото приёмки")
            }
            val attachedPath = uiState.sourceDocumentPath
            if (!attachedPath.isNullOrBlank()) {
                // The remove button uses the same null-or-blank test as the label above, so it
                // appears exactly when the label reports an attachment.
                TextButton(onClick = model::clearSourceDocument) { Text("Убрать вложение") }
            }
        }
    )
}
