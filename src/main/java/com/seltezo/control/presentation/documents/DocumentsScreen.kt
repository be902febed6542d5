/*
 * Shows warehouse documents in Jetpack Compose, with a status filter, a per-document card and a
 * menu for creating new documents. DocumentsScreen collects the view model's state, draws filter
 * chips that call setFilter, and lists state.documents as DocumentCard rows. The floating button's
 * menu passes control to the receipt or shipment callbacks. DocumentCard turns type and status
 * codes into Russian labels. Only for drafts, it makes the card clickable and shows open, cancel
 * and delete actions, which lead back to the view model or onOpenDraft.
 */
package com.seltezo.control.presentation.documents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.WarehouseDocument

/**
 * Navigation is left to the callbacks and list data comes from model.state. onOpenDraft defaults
 * to a no-op, so opening a draft does nothing unless the caller supplies it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentsScreen(
    onBack: () -> Unit,
    onOpenReceipt: () -> Unit,
    onOpenShipment: () -> Unit,
    onOpenDraft: (Long, String) -> Unit = { _, _ -> },
    model: DocumentsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on every emission, and the filter and document list
    // below are read from this one snapshot.
    val state by model.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Документы") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
            )
        },
        floatingActionButton = {
            val menuOpen = remember { mutableStateOf(false) }
            Box {
                // The open flag is remembered inside the FAB slot: tapping the button only sets
                // it, and a tap outside the menu clears it through onDismissRequest.
                FloatingActionButton(onClick = { menuOpen.value = true }) {
                    Icon(Icons.Filled.Add, contentDescription = "Создать документ")
                }
                DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                    // Each item closes the menu before navigating, so it is not still expanded
                    // when the user comes back.
                    DropdownMenuItem(
                        text = { Text("Приход") },
                        onClick = {
                            menuOpen.value = false
                            onOpenReceipt()
                        },
                    )
                    DropdownMenuItem(
                        text = { Text("Расход") },
                        onClick = {
                            menuOpen.value = false
                            onOpenShipment()
                        },
                    )
                }
            }
        },
    ) { p ->
        Column(modifier = Modifier.padding(p).fillMaxSize().padding(16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The first string of each pair is the filter code sent to setFilter and compared
                // with state.filter, and the second is the chip text. If state.filter holds any
                // other code, no chip appears selected.
                listOf("all" to "Все", "draft" to "Черновики", "posted" to "Проведённые").forEach { (value, label) ->
                    FilterChip(
                        selected = state.filter == value,
                        onClick = { model.setFilter(value) },
                        label = { Text(label) },
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // This message shows whenever the current list is empty, including when the chosen
            // filter matches nothing.
            if (state.documents.isEmpty()) {
                Text("Нет документов", style = MaterialTheme.typography.bodyMedium)
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keying by id ties each row's composition to its document when rows are
                    // removed or reordered. Duplicate ids make LazyColumn throw.
                    items(state.documents, key = { it.id }) { doc ->
                        DocumentCard(
                            document = doc,
                            onOpen = { if (doc.status == "draft") onOpenDraft(doc.id, doc.docType) },
                            onCancel = { model.cancel(doc.id) },
                            onDelete = { model.delete(doc.id) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DocumentCard(
    document: WarehouseDocument,
    onOpen: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
) {
    // Any docType other than "receipt" is labelled Расход, including unexpected values.
    val typeLabel = if (document.docType == "receipt") "Приход" else "Расход"
    // Statuses outside the three known codes fall through and display the raw code.
    val statusLabel = when (document.status) {
        "draft" -> "Черновик"
        "posted" -> "Проведён"
        "cancelled" -> "Отменён"
        else -> document.status
    }
    // The conditional modifier adds a click handler only for drafts, so posted and cancelled cards
    // ignore taps.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (document.status == "draft") Modifier.clickable(onClick = onOpen) else Modifier),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("$typeLabel №${document.documentNumber}", fontWeight = FontWeight.Bold)
                // The chip acts as a status badge only, since its onClick does nothing.
                AssistChip(onClick = {}, label = { Text(statusLabel) })
            }
            // Date and counterparty are printed through their default string form, with no
            // formatting.
            Text("${document.documentDate} · ${document.counterpartyName}")
            // The count and amount are also shown unformatted, for example "Позиций: 3 · Сумма:
            // 1500.0" if totalAmount is a Double.
            Text("Позиций: ${document.itemsCount} · Сумма: ${document.totalAmount}")
            // The operation line is drawn only when operationRef is non-null.
            document.operationRef?.let { Text("Операция: $it", style = MaterialTheme.typography.bodySmall) }
            // The action row exists only for drafts, so cancel and delete can be triggered from
            // this screen only on draft documents.
            if (document.status == "draft") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onOpen) { Text("Открыть") }
                    TextButton(onClick = onCancel) { Text("Отменить") }
                    IconButton(onClick = onDelete) {
                        Icon(Icons.Filled.Delete, contentDescription = "Удалить черновик")
                    }
                }
            }
        }
    }
}
