/*
 * Shows one product's details in a near-full-screen dialog, where the user can edit it, lock or
 * delete it, and manage its attached documents. ProductDetailSheet takes its state from
 * ProductDetailViewModel and calls `open` each time the product id changes. ProductDetailContent
 * draws fields from that state, and each DocumentCategoryCard draws one document category. The
 * file picker hands its result back through a saved pending category. The user first chooses which
 * category to attach, and the result callback then uploads the file under that category. Changes
 * to lock state and deletion go back to the caller through callbacks, while draft edits and
 * document actions go to the view model.
 */
package com.seltezo.control.presentation.products

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductDocument
import com.seltezo.control.domain.ProductDocumentCategory
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailSheet(
    product: Product,
    vatRegistered: Boolean,
    onDismiss: () -> Unit,
    onToggleLock: (Boolean) -> Unit,
    onDelete: () -> Unit,
    vm: ProductDetailViewModel = hiltViewModel(),
) {
    // The whole sheet recomposes from this collected state. Drafts, the document list, loading
    // flags and the error all come from it.
    val ui by vm.state.collectAsState()
    // Holds the category whose "attach" button started the picker. It is saveable, so the pending
    // category survives if the activity is recreated while the system picker is in front.
    val attachCategory = rememberSaveable { mutableStateOf<ProductDocumentCategory?>(null) }

    // Keyed on the product id, so opening a different product reloads the view model. A change to
    // `vatRegistered` alone does not run `open` again.
    LaunchedEffect(product.id) {
        vm.open(product, vatRegistered)
    }

    // The callback can only tell which category to upload into by reading `attachCategory`. That
    // is why `onAttachCategory` sets the category before it launches the picker.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val category = attachCategory.value
        // A cancelled pick gives a null uri, and nothing is uploaded. The uri is passed on as its
        // string form.
        if (uri != null && category != null) {
            vm.uploadDocument(category, uri.toString())
        }
        // The pending category is cleared after every result, including a cancelled one. A later
        // result can therefore never reuse a category from an earlier attach.
        attachCategory.value = null
    }

    // The effect's key is `Unit`, so it is set up once while the sheet is in the composition. Its
    // dispose result is built from `vm`.
    DisposableEffect(Unit) { ProductDetailSheetDisposable(vm) }

    // `usePlatformDefaultWidth = false` lifts the platform's dialog width limit. Without it, the
    // Surface's 95% width and 90% height fractions could not apply.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .fillMaxHeight(0.9f),
            shape = MaterialTheme.shapes.large,
            tonalElevation = 6.dp,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                TopAppBar(
                    title = {
                        Column {
                            Text(product.name, maxLines = 1)
                            // This is worked out on every recomposition of the title. A
                            // missing-documents warning takes priority over the shared-batch
                            // notice, so at most one subtitle line is shown.
                            val missing = vm.missingDocumentLabels()
                            if (missing.isNotEmpty()) {
                                Text(
                                    "Нет: ${missing.joinToString(", ")}",
                                    color = MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            } else if (ui.sharedBatchDocuments) {
                                Text(
                                    "Документы общие для всей приёмки",
                                    color = MaterialTheme.colorScheme.primary,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    },
                    navigationIcon = { IconButton(onClick = onDismiss, content = ComposableSingletonsProductDetailSheet.closeIcon) },
                    actions = {
                        IconButton(onClick = remember(vm) { LoadDocumentsReference(vm) }, content = ComposableSingletonsProductDetailSheet.refreshDocumentsIcon)
                    },
                )
                // When the view model reports an error, it appears between the app bar and the
                // content.
                ui.error?.let {
                    Text(
                        it,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // `weight(1f)` gives the content the height left under the app bar, so its
                // vertical scroll has a bounded height.
                ProductDetailContent(
                    product = product,
                    state = ui,
                    vatRegistered = vatRegistered,
                    model = vm,
                    onToggleLock = onToggleLock,
                    onDelete = onDelete,
                    onAttachCategory = { category ->
                        attachCategory.value = category
                        picker.launch("*/*")
                    },
                    onViewDocument = remember(vm) { OpenDocumentReference(vm) },
                    onDeleteDocument = remember(vm) { DeleteDocumentReference(vm) },
                    onAttachDocument = remember(vm) { OpenLocalReceiptDocumentReference(vm) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

@Composable
private fun ProductDetailContent(
    product: Product,
    state: ProductDetailState,
    vatRegistered: Boolean,
    model: ProductDetailViewModel,
    onToggleLock: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onAttachCategory: (ProductDocumentCategory) -> Unit,
    onViewDocument: (ProductDocument) -> Unit,
    onDeleteDocument: (ProductDocument) -> Unit,
    onAttachDocument: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scroll = rememberScrollState()
    // `net` is stock times sell price. `gross` adds VAT only for a VAT-registered seller. For
    // example, stock 3 at price 100 gives net 300; with 20% VAT, gross is 300 + 20 × 300 / 100 =
    // 360.
    val net = product.stock * product.sellPrice
    val gross = net + if (vatRegistered) product.vatPercent * net / 100.0 else 0.0
    Column(
        modifier = modifier
            .verticalScroll(scroll)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        InfoRow("Остаток", "${product.stock.formatQty()} шт")
        // An unlocked product shows editable fields, and a locked one shows read-only rows. Each
        // editable field shows the draft from state once one exists and falls back to the
        // product's own value.
        if (!product.isLocked) {
            // Each keystroke goes to a view model setter, and the field shows the draft that comes
            // back in state. Nothing is saved until the Save button calls `saveChanges`.
            OutlinedTextField(state.draftName ?: product.name, { model.setDraftName(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("Название") })
            OutlinedTextField(state.draftSellPrice ?: product.sellPrice.toString(), { model.setDraftSellPrice(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("Цена продажи") })
            OutlinedTextField(state.draftUnit ?: product.unit, { model.setDraftUnit(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("Ед. измерения") })
            // The VAT field appears only for a VAT-registered seller. Otherwise the VAT value
            // cannot be edited from this sheet.
            if (vatRegistered) OutlinedTextField(state.draftVat ?: product.vatPercent.toString(), { model.setDraftVat(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("НДС") })
        } else {
            InfoRow("Название", state.draftName ?: product.name)
            InfoRow("Цена продажи", "${product.sellPrice.toDouble().formatMoney()} ₽")
            InfoRow("Ед. измерения", state.draftUnit ?: product.unit)
            if (vatRegistered) InfoRow("НДС", "${product.vatPercent}%")
            // Exactly one total row is shown: the VAT-inclusive sum for a VAT-registered seller,
            // or the plain sum otherwise.
            if (vatRegistered) InfoRow("Сумма с НДС", "${gross.formatMoney()} ₽")
            if (!vatRegistered) InfoRow("Сумма", "${net.toDouble().formatMoney()} ₽")
        }
        // A supplier or barcode that is null or blank is left out completely, not shown as an
        // empty row.
        product.supplier?.takeIf { it.isNotBlank() }?.let { InfoRow("Поставщик", it) }
        product.barcode?.takeIf { it.isNotBlank() }?.let { InfoRow("Штрихкод", it) }
        HorizontalDivider()
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text("Блокировка", style = MaterialTheme.typography.bodyLarge)
            // The switch shows `product.isLocked` as passed in by the caller. Flipping it only
            // reports the new value through `onToggleLock`.
            Switch(product.isLocked, onToggleLock)
        }
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.Top) {
            // Delete is disabled while the product is locked. Save and Cancel are left out
            // entirely while it is locked.
            OutlinedButton(
                onClick = onDelete,
                modifier = Modifier.weight(1f),
                enabled = !product.isLocked,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                content = ComposableSingletonsProductDetailSheet.deleteProductButtonContent,
            )
            if (!product.isLocked) {
                Button({ model.saveChanges() }, modifier = Modifier.weight(1f), content = ComposableSingletonsProductDetailSheet.saveButtonText)
                // Cancel calls `open` again with the same product and VAT flag, the same call the
                // launched effect makes when the sheet opens.
                OutlinedButton({ model.open(product, vatRegistered) }, modifier = Modifier.weight(1f), content = ComposableSingletonsProductDetailSheet.cancelButtonText)
            }
        }
        HorizontalDivider()
        Text("Документы", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        // With shared batch documents, a notice card replaces the reminder hint. The category
        // cards below are drawn in both cases.
        if (state.sharedBatchDocuments) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                ),
                content = ComposableSingletonsProductDetailSheet.batchDocumentsNotice,
            )
        } else {
            Text(
                "Прикрепите договор и УПД к товару. Если документов нет — напоминание придёт каждые 10 дней.",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (state.isLoadingDocuments) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // One card is drawn for every entry of `ProductDocumentCategory`, in enum order. Each card
        // shows the first document in the list with that category, or none.
        ProductDocumentCategory.entries.forEach { category ->
            DocumentCategoryCard(
                category = category,
                document = state.documents.find { it.category == category },
                isUploading = state.isUploading,
                onAttach = { onAttachCategory(category) },
                onView = { state.documents.find { it.category == category }?.let { onViewDocument(it) } },
                onDelete = { state.documents.find { it.category == category }?.let { onDeleteDocument(it) } },
            )
        }
        // The receipt-file button appears only when the loaded product has a non-blank receipt
        // source path and no document already has that path as its `localPath`.
        val receiptPath = state.product?.receiptSourcePath?.takeIf { it.isNotBlank() }
        if (receiptPath != null && state.documents.none { it.localPath == receiptPath }) {
            OutlinedButton(onAttachDocument, modifier = Modifier.fillMaxWidth(), content = ComposableSingletonsProductDetailSheet.openReceiptFileButtonContent)
        }
    }
}

@Composable
private fun DocumentCategoryCard(
    category: ProductDocumentCategory,
    document: ProductDocument?,
    isUploading: Boolean,
    onAttach: () -> Unit,
    onView: () -> Unit,
    onDelete: () -> Unit,
) {
    // One card per category: a status icon and label, the document's name and upload time when one
    // exists, and action buttons.
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A check mark in a fixed colour means a document is attached. A warning in
                    // the theme's error colour means it is missing.
                    Icon(
                        if (document != null) Icons.Filled.CheckCircle else Icons.Filled.Warning,
                        contentDescription = null,
                        tint = if (document != null) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error,
                    )
                    Text(category.label, fontWeight = FontWeight.Bold)
                }
                if (document == null) {
                    Text("Не прикреплён", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall)
                }
            }
            document?.let { doc ->
                Text(doc.name, style = MaterialTheme.typography.bodyMedium)
                // The upload time line is left out when `uploadedAt` is null. Otherwise the value
                // is shown exactly as it is stored.
                doc.uploadedAt?.let { at ->
                    Text("Загружен: $at", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelSmall)
                }
            }
            Row(
                Modifier,
                Arrangement.spacedBy(8.dp),
                Alignment.Top,
            ) {
                // `isUploading` is a single flag for the whole sheet. While any upload runs, the
                // attach buttons in all cards are disabled at once.
                FilledTonalButton(
                    onClick = onAttach,
                    modifier = Modifier.weight(1f),
                    enabled = !isUploading,
                ) {
                    Icon(Icons.Filled.AttachFile, contentDescription = null, Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                    Text(if (document != null) "Заменить" else "Прикрепить")
                }
                // Open and delete buttons exist only when a document is attached. Attaching to a
                // category that already has one is labelled as replacing it.
                if (document != null) {
                    OutlinedButton(onView, modifier = Modifier.weight(1f), content = ComposableSingletonsProductDetailSheet.openDocumentButtonContent)
                    IconButton(onDelete, content = ComposableSingletonsProductDetailSheet.deleteDocumentIcon)
                }
            }
        }
    }
}

@Composable
private fun InfoRow(label: String, value: String) {
    // `SpaceBetween` keeps the label at the left edge and the value at the right edge of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(label, color = MaterialTheme.colorScheme.outline)
        Text(value, fontWeight = FontWeight.Medium)
    }
}

/**
 * Formats with two decimals and digit grouping by Russian locale rules, so the decimal mark is a
 * comma. For example, 1234.5 is shown as "1 234,50".
 */
private fun Double.formatMoney(): String =
    String.format(Locale("ru", "RU"), "%,.2f", this)

/**
 * Whole quantities are shown without decimals, and others with two decimals and a dot. For
 * example, 3.0 becomes "3" and 2.5 becomes "2.50".
 */
private fun Float.formatQty(): String =
    if (this % 1f == 0f) toInt().toString() else String.format(Locale.US, "%.2f", this)
