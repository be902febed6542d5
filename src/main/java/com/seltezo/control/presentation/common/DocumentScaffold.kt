/*
 * Renders one document-entry form entirely from the DocumentState subtype it receives and never
 * changes that state itself. Every user action leaves through a callback. Header and item-input
 * text goes through update, which wraps copyBase edits and passes them to onUpdateMetadata. Only
 * three pieces of UI state are kept locally: the item being edited, the pending camera Uri (saved
 * across recreation) and whether the scanner dialog is open. A captured photo or a picked file
 * ends in onProcessDocument, a scanned code ends in onBarcodeScanned, and a saved edit gives both
 * the old and the new item to onItemChange.
 */
package com.seltezo.control.presentation.common

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.FileProvider
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrgWarehouse
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.presentation.receipt.EditItemDialog
import java.io.File
import java.util.Locale

/**
 * Short alias for the holder whose members (arrowBackIcon, inventoryIcon, innText, closeIconError
 * and the like) supply the fixed icon, label and button content passed to the components below.
 */
internal val Singletons = ComposableSingletonsDocumentScaffoldKt

/**
 * These colour helpers read MaterialTheme, so they can only be called from composable code.
 */
@Composable
internal fun docOn(): Color = MaterialTheme.colorScheme.onSurface

@Composable
internal fun docMuted(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
internal fun docAccent(): Color = MaterialTheme.colorScheme.primary

/**
 * The form shared by the receipt and shipment screens: organization (and warehouse), AI
 * recognition of a photo or file (PRO) or manual entry, counterparty and document header, the
 * item input, the item list, and the draft / PDF / post actions. Header fields are written back
 * through [onUpdateMetadata].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : DocumentState> DocumentScaffold(
    title: String,
    uiState: T,
    onClose: () -> Unit,
    onModeChange: (Boolean) -> Unit,
    onOrganizationSelected: (Int) -> Unit,
    onProcessDocument: (Context, Uri) -> Unit,
    onAddItem: () -> Unit,
    onRemoveItem: (ReceiptItem) -> Unit,
    onClearItems: () -> Unit,
    onItemChange: (ReceiptItem, ReceiptItem) -> Unit,
    onSubmit: () -> Unit,
    onSaveDraft: () -> Unit,
    onPrint: (Context) -> Unit,
    onItemNameChange: (String) -> Unit,
    onCounterpartyNameChange: (String) -> Unit,
    onCounterpartySuggestionClick: (Counterparty) -> Unit,
    onSuggestionClick: (Product) -> Unit,
    onBarcodeScanned: (String) -> Unit,
    onUpdateMetadata: ((T) -> T) -> Unit,
    onShowAllProducts: () -> Unit,
    onShowAllCounterparties: () -> Unit,
    onFillCounterparty: () -> Unit,
    onDismissSuggestions: () -> Unit,
    warehouses: List<OrgWarehouse> = emptyList(),
    selectedWarehouseId: Int? = null,
    onWarehouseSelected: (Int) -> Unit = {},
    showAddItemManuallyButton: Boolean = false,
    bottomActionsEnabled: Boolean = true,
    onAfterSignature: () -> Unit = {},
    showPrices: Boolean = true,
    isDocumentMode: Boolean = true,
    warehouseName: String? = null,
    onWarehouseClick: () -> Unit = {},
    hasProAccess: Boolean = false,
    onOpenPayment: () -> Unit = {},
    extraContent: @Composable ColumnScope.() -> Unit = {}
) {
    val context = LocalContext.current
    // Non-null while the edit dialog is shown. It keeps the item as it was when editing began, and
    // onItemChange later receives that value as the old item.
    var editingItem by remember { mutableStateOf<ReceiptItem?>(null) }
    // rememberSaveable keeps the photo target across activity recreation, which can happen while
    // the camera app is in front. With plain remember the result callback could find null and drop
    // the photo.
    var cameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // The scanner dialog flag is not saved, so the dialog is closed after recreation.
    var scannerOpen by remember { mutableStateOf(false) }
    // Editing, clearing and the bottom buttons need both flags. With isDocumentMode false the list
    // is read-only and the draft and post row is not shown.
    val actionsEnabled = bottomActionsEnabled && isDocumentMode

    // TakePicture writes to the Uri given at launch and reports only whether it saved, so the Uri
    // is read back from cameraUri. A cancelled capture (false) sends nothing.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = cameraUri
        if (saved && uri != null) onProcessDocument(context, uri)
    }
    // OpenDocument gives null when the picker is dismissed, and then nothing is processed.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) onProcessDocument(context, uri)
    }

    // A completed submission hands over to the caller once.
    LaunchedEffect(uiState.success) {
        // The effect restarts only when success changes. The callback fires when success turns
        // true, or on first composition if it is already true. Turning back to false does nothing.
        if (uiState.success) onAfterSignature()
    }

    // Adapts a block returning DocumentState to the T-typed onUpdateMetadata by casting the result
    // to T. Erasure makes the cast unchecked, so each block must return the caller's concrete
    // state type.
    fun update(block: (T) -> DocumentState) = onUpdateMetadata { block(it) as T }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onClose, content = Singletons.arrowBackIcon) },
                actions = {
                    IconButton(onClick = { onPrint(context) }, enabled = uiState.items.isNotEmpty()) {
                        Singletons.pdfIconBox()
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The organization picker is always shown. Which warehouse control follows depends on
            // the optional parameters.
            OrganizationPicker(uiState, onOrganizationSelected)
            // A non-empty warehouses list wins and gives a dropdown. Otherwise a non-null
            // warehouseName is shown as a button that calls onWarehouseClick. With neither, no
            // warehouse row appears.
            if (warehouses.isNotEmpty()) {
                WarehousePicker(warehouses, selectedWarehouseId, onWarehouseSelected)
            } else if (warehouseName != null) {
                OutlinedButton(onClick = onWarehouseClick, modifier = Modifier.fillMaxWidth()) {
                    Singletons.inventoryIcon()
                    Spacer(Modifier.size(8.dp))
                    Text(warehouseName)
                }
            }

            // Both chips reflect isManualMode, so exactly one of them is selected. A click only
            // reports the wanted mode, and the selection moves once the caller's state changes.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = !uiState.isManualMode,
                    onClick = { onModeChange(false) },
                    label = { Text("ИИ-распознавание") }
                )
                FilterChip(
                    selected = uiState.isManualMode,
                    onClick = { onModeChange(true) },
                    label = { Text("Вручную") }
                )
            }

            // In AI mode, users with PRO access get the camera and file source step and others get
            // the paywall row. The manual-entry shortcut can appear in either case.
            if (!uiState.isManualMode) {
                if (hasProAccess) {
                    // Each camera click makes a fresh cache Uri and stores it before launching, so
                    // the result callback can find it. The file picker accepts images, PDF, and
                    // spreadsheet and word-processing documents in both the older and the newer
                    // formats.
                    SourceStep(
                        isProcessing = uiState.isProcessingAi,
                        onCameraClick = {
                            val uri = newCameraUri(context)
                            cameraUri = uri
                            cameraLauncher.launch(uri)
                        },
                        onFilesClick = {
                            fileLauncher.launch(
                                arrayOf(
                                    "image/*",
                                    "application/pdf",
                                    "application/vnd.ms-excel",
                                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                    "application/msword",
                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                                )
                            )
                        }
                    )
                } else {
                    // AI recognition is a PRO feature: without access the row leads to the paywall.
                    Surface(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenPayment),
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        Singletons.proUpsellRow()
                    }
                }
                // Shown only in AI mode. It sends the same onModeChange(true) as the manual chip.
                if (showAddItemManuallyButton) {
                    TextButton(onClick = { onModeChange(true) }) { Text("Добавить товары вручную") }
                }
            }

            // Counterparty and header fields appear in both modes. ::update passes the typed
            // adapter down so the section can edit state without knowing T.
            CounterpartySection(
                uiState = uiState,
                onCounterpartyNameChange = onCounterpartyNameChange,
                onCounterpartySuggestionClick = onCounterpartySuggestionClick,
                onShowAllCounterparties = onShowAllCounterparties,
                onFillCounterparty = onFillCounterparty,
                update = ::update
            )

            // The item input exists only in manual mode. The list below is shown in both modes,
            // whichever way its items were added.
            if (uiState.isManualMode) {
                ItemInput(
                    uiState = uiState,
                    showPrices = showPrices,
                    onItemNameChange = onItemNameChange,
                    onSuggestionClick = onSuggestionClick,
                    onShowAllProducts = onShowAllProducts,
                    onOpenScanner = { scannerOpen = true },
                    onDismissSuggestions = onDismissSuggestions,
                    onAddItem = onAddItem,
                    update = ::update
                )
            }

            // Edit only opens the local dialog, while remove and clear go straight to the caller.
            ItemsList(
                items = uiState.items,
                showPrices = showPrices,
                enabled = actionsEnabled,
                onEdit = { editingItem = it },
                onRemove = onRemoveItem,
                onClearItems = onClearItems
            )

            // Caller content is placed after the list and before the error and the actions, inside
            // the same scrolling column.
            extraContent()

            // The error text is shown whenever it is non-null, in either mode and whether or not
            // the actions are enabled.
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            if (actionsEnabled) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
                    OutlinedButton(
                        onClick = onSaveDraft,
                        enabled = !uiState.isSubmitting,
                        modifier = Modifier.weight(1f)
                    ) { Text("Черновик") }
                    // A draft can be saved with an empty list, but posting needs at least one
                    // item. Both buttons are disabled while isSubmitting, and during that time the
                    // post button shows a spinner in place of its label.
                    Button(
                        onClick = onSubmit,
                        enabled = !uiState.isSubmitting && uiState.items.isNotEmpty(),
                        modifier = Modifier.weight(1f)
                    ) {
                        if (uiState.isSubmitting) {
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Text("Провести")
                        }
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }

    // The camera scanner covers the screen; the first code it reads closes it and is looked up.
    if (scannerOpen) {
        // usePlatformDefaultWidth = false lets the dialog span the full screen width instead of
        // the platform's narrower dialog width.
        Dialog(onDismissRequest = { scannerOpen = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(Modifier.fillMaxSize()) {
                // BarcodeScanner is in composition only while the dialog is open, so closing the
                // dialog triggers its cleanup and releases the camera.
                BarcodeScanner { code ->
                    if (scannerOpen) {
                        // Codes that arrive after the flag is cleared are ignored, so
                        // onBarcodeScanned runs at most once each time the scanner is opened.
                        scannerOpen = false
                        onBarcodeScanned(code)
                    }
                }
                IconButton(
                    onClick = { scannerOpen = false },
                    modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                    content = Singletons.closeIconWhite
                )
            }
        }
    }

    // The organization is looked up again on each composition. It is null when none is selected or
    // the id is not in the list, and is passed to the dialog like that.
    editingItem?.let { item ->
        val organization = uiState.organizations.find { it.id == uiState.selectedOrganizationId }
        // Saving reports the original and the edited item and then closes the dialog. Dismissing
        // closes it without reporting anything.
        EditItemDialog(
            item = item,
            organization = organization,
            onDismiss = { editingItem = null },
            onSave = { updated ->
                onItemChange(item, updated)
                editingItem = null
            }
        )
    }
}

/**
 * Each call names a new file by the current time in milliseconds. mkdirs does nothing when the
 * folder already exists. The file is not created here; the camera app writes to it through the
 * content Uri.
 */
private fun newCameraUri(context: Context): Uri {
    val dir = File(context.cacheDir, "camera").apply { mkdirs() }
    val file = File(dir, "scan_${System.currentTimeMillis()}.jpg")
    // The authority must match a FileProvider declared for the app whose paths cover the camera
    // cache folder; otherwise getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrganizationPicker(uiState: DocumentState, onOrganizationSelected: (Int) -> Unit) {
    // The expanded flag belongs to this picker alone. A choice closes the menu before reporting
    // the id.
    var expanded by remember { mutableStateOf(false) }
    // When no organization matches the selected id, including a null id, the button shows the
    // placeholder prompt.
    val selected = uiState.organizations.find { it.id == uiState.selectedOrganizationId }
    Column {
        OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
            Text(selected?.name ?: "Выберите организацию")
        }
        // Each entry passes the name and the verified flag to VerifiedOrgName.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            uiState.organizations.forEach { org ->
                DropdownMenuItem(
                    text = { VerifiedOrgName(org.name, org.verified) },
                    onClick = {
                        expanded = false
                        onOrganizationSelected(org.id)
                    }
                )
            }
        }
    }
}

@Composable
private fun WarehousePicker(
    warehouses: List<OrgWarehouse>,
    selectedWarehouseId: Int?,
    onWarehouseSelected: (Int) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // A null selectedWarehouseId, or one missing from the list, shows the placeholder text.
    val selected = warehouses.find { it.id == selectedWarehouseId }
    Column {
        OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
            Singletons.inventoryIcon()
            Spacer(Modifier.size(8.dp))
            Text(selected?.name ?: "Выберите склад")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            warehouses.forEach { warehouse ->
                DropdownMenuItem(
                    text = { Text(warehouse.name) },
                    onClick = {
                        expanded = false
                        onWarehouseSelected(warehouse.id)
                    }
                )
            }
        }
    }
}

/**
 * While isProcessing is true the buttons are replaced by a spinner, so no new photo or file can be
 * started until the caller clears the flag.
 */
@Composable
private fun SourceStep(isProcessing: Boolean, onCameraClick: () -> Unit, onFilesClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (isProcessing) {
            CircularProgressIndicator(Modifier.size(48.dp))
            Text("ИИ анализирует документ...", style = MaterialTheme.typography.bodyMedium)
        } else {
            Text(
                "Загрузите документ для распознавания",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                "ИИ автоматически извлечет товары, цены и НДС",
                style = MaterialTheme.typography.bodySmall,
                color = docMuted()
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onCameraClick) {
                    Icon(Icons.Default.CameraAlt, contentDescription = null)
                    Spacer(Modifier.size(8.dp))
                    Text("Камера")
                }
                OutlinedButton(onClick = onFilesClick) {
                    Icon(Icons.Default.UploadFile, contentDescription = null)
                    Spacer(Modifier.size(8.dp))
                    Text("Файлы")
                }
            }
        }
    }
}

/**
 * The name field has its own callbacks for suggestions and the full picker. The remaining fields
 * are plain text written into state through copyBase via update.
 */
@Composable
private fun <T : DocumentState> CounterpartySection(
    uiState: T,
    onCounterpartyNameChange: (String) -> Unit,
    onCounterpartySuggestionClick: (Counterparty) -> Unit,
    onShowAllCounterparties: () -> Unit,
    onFillCounterparty: () -> Unit,
    update: ((T) -> DocumentState) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CounterpartyPickerField(
            name = uiState.counterpartyName,
            onNameChange = onCounterpartyNameChange,
            suggestions = uiState.counterpartySuggestions,
            onSuggestionClick = onCounterpartySuggestionClick,
            onOpenPicker = onShowAllCounterparties,
            label = "Название / поставщик"
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The number keyboard is only a hint: counterpartyInn is stored exactly as typed, with
            // no filtering or length check here. The trailing button calls onFillCounterparty.
            OutlinedTextField(
                value = uiState.counterpartyInn,
                onValueChange = { v -> update { it.copyBase(counterpartyInn = v) } },
                label = Singletons.innText,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                trailingIcon = { IconButton(onClick = onFillCounterparty, content = Singletons.autoFillInnIcon) },
                modifier = Modifier.weight(1f)
            )
            OutlinedTextField(
                value = uiState.counterpartyKpp,
                onValueChange = { v -> update { it.copyBase(counterpartyKpp = v) } },
                label = Singletons.kppText,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.weight(1f)
            )
        }
        // The address field is not singleLine, so it grows to fit longer text.
        OutlinedTextField(
            value = uiState.counterpartyAddress,
            onValueChange = { v -> update { it.copyBase(counterpartyAddress = v) } },
            label = Singletons.addressText,
            modifier = Modifier.fillMaxWidth()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = uiState.documentNumber,
                onValueChange = { v -> update { it.copyBase(documentNumber = v) } },
                label = Singletons.docNumberText,
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            // documentDate is free text; no date format is parsed or checked here.
            OutlinedTextField(
                value = uiState.documentDate,
                onValueChange = { v -> update { it.copyBase(documentDate = v) } },
                label = Singletons.dateText,
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun <T : DocumentState> ItemInput(
    uiState: T,
    showPrices: Boolean,
    onItemNameChange: (String) -> Unit,
    onSuggestionClick: (Product) -> Unit,
    onShowAllProducts: () -> Unit,
    onOpenScanner: () -> Unit,
    onDismissSuggestions: () -> Unit,
    onAddItem: () -> Unit,
    update: ((T) -> DocumentState) -> Unit
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The item name goes through onItemNameChange instead of update. The suggestions below
            // show whatever productSuggestions the state holds.
            OutlinedTextField(
                value = uiState.itemName,
                onValueChange = onItemNameChange,
                label = Singletons.productText,
                singleLine = true,
                trailingIcon = { IconButton(onClick = onShowAllProducts, content = Singletons.inventoryIcon) },
                modifier = Modifier.fillMaxWidth()
            )
            // The suggestions render inline in the card, not as a popup. Each row shows the name
            // and the stock in parentheses, for example "Milk (12)".
            if (uiState.productSuggestions.isNotEmpty()) {
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    tonalElevation = 2.dp,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column {
                        uiState.productSuggestions.forEach { product ->
                            DropdownMenuItem(
                                text = { Text("${product.name} (${product.stock})") },
                                onClick = { onSuggestionClick(product) }
                            )
                        }
                        // This button only reports the dismissal. The list disappears once the
                        // caller empties productSuggestions.
                        TextButton(onClick = onDismissSuggestions, content = { Singletons.closeIconDescribed() })
                    }
                }
            }
            // The barcode can be typed by hand. The scanner button opens the dialog in
            // DocumentScaffold, whose result goes to onBarcodeScanned rather than into this field.
            OutlinedTextField(
                value = uiState.itemBarcode,
                onValueChange = { v -> update { it.copyBase(itemBarcode = v) } },
                label = Singletons.barcodeText,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                trailingIcon = { IconButton(onClick = onOpenScanner, content = Singletons.qrScannerIcon) },
                modifier = Modifier.fillMaxWidth()
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Quantity, price and VAT stay strings in state; the decimal keyboard does not
                // stop invalid text from being entered.
                OutlinedTextField(
                    value = uiState.itemQuantity,
                    onValueChange = { v -> update { it.copyBase(itemQuantity = v) } },
                    label = Singletons.quantityText,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.weight(1f)
                )
                // With showPrices false, the price and VAT fields are left out and the quantity
                // field takes the whole row through its weight.
                if (showPrices) {
                    OutlinedTextField(
                        value = uiState.itemPrice,
                        onValueChange = { v -> update { it.copyBase(itemPrice = v) } },
                        label = Singletons.priceText,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.weight(1f)
                    )
                    OutlinedTextField(
                        value = uiState.itemVat,
                        onValueChange = { v -> update { it.copyBase(itemVat = v) } },
                        label = Singletons.vatText,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            // onAddItem takes no arguments, so the new item has to come from the item fields
            // already held in state.
            Button(onClick = onAddItem, modifier = Modifier.fillMaxWidth(), content = Singletons.addToListButtonContent)
        }
    }
}

@Composable
private fun ItemsList(
    items: List<ReceiptItem>,
    showPrices: Boolean,
    enabled: Boolean,
    onEdit: (ReceiptItem) -> Unit,
    onRemove: (ReceiptItem) -> Unit,
    onClearItems: () -> Unit
) {
    // An empty list renders nothing, not even the count header.
    if (items.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Товары: ${items.size}", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // Clear-all appears only when actions are enabled, matching the per-item edit and
            // remove buttons.
            if (enabled) TextButton(onClick = onClearItems, content = Singletons.clearAllText)
        }
        items.forEach { item ->
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.name, fontWeight = FontWeight.SemiBold)
                        // The quantity is shown with two decimals and the unit, so 3 and "pcs"
                        // give "3.00 pcs". With prices the line becomes "3.00 pcs × 12.50 =
                        // 37.50", where the last figure is item.total as stored, not recomputed.
                        val amount = "${money(item.quantity)} ${item.unit}"
                        Text(
                            if (showPrices) "$amount × ${money(item.price)} = ${money(item.total)}" else amount,
                            style = MaterialTheme.typography.bodySmall,
                            color = docMuted()
                        )
                        if (showPrices) {
                            // A vatRate above zero is truncated to a whole percent, so 20.9 shows
                            // "НДС 20%". Zero or a negative rate shows the no-VAT label instead.
                            if (item.vatRate > 0f) {
                                Text("НДС ${item.vatRate.toInt()}%", style = MaterialTheme.typography.labelSmall)
                            } else {
                                Singletons.noVatText()
                            }
                        }
                    }
                    if (enabled) {
                        IconButton(onClick = { onEdit(item) }, content = Singletons.editIcon)
                        IconButton(onClick = { onRemove(item) }, content = Singletons.closeIconError)
                    }
                }
            }
        }
        // The total sums item.total as Double and converts it back to Float for formatting; for
        // example 12.5 + 7.25 shows "19.75".
        if (showPrices) {
            Text(
                "Итого: ${money(items.sumOf { it.total.toDouble() }.toFloat())}",
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.End)
            )
        }
    }
}

/**
 * Locale.US fixes the dot as the decimal separator whatever the device locale, with no digit
 * grouping, so 1234.5f gives "1234.50".
 */
private fun money(value: Float): String = String.format(Locale.US, "%.2f", value)
