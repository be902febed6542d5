package com.seltezo.control.presentation.edm

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.EdmDocument

/** Status filter chips: a null status shows every document. */
private val STATUS_FILTERS = listOf(
    null to "Все",
    "draft" to "Черновики",
    "review" to "Согласование",
    "approved" to "Утверждённые",
    "sent" to "Отправленные",
    "archived" to "Архив",
)

/**
 * Documents of the active organization. A long press starts multi-selection; the menu of a card
 * opens, edits, exports or deletes that document.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EdmDocumentsScreen(
    onBack: () -> Unit,
    onAdd: () -> Unit,
    onOpenDocument: (Long) -> Unit,
    onEditInvoice: (EdmDocument) -> Unit,
    viewModel: EdmListViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val deleteDoc = remember { mutableStateOf<EdmDocument?>(null) }
    val confirmDeleteSelected = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (state.selectionMode) Text("Выбрано: ${state.selectedIds.size}")
                    else Text("ЭДО — документы")
                },
                navigationIcon = {
                    if (state.selectionMode) {
                        IconButton(onClick = ExitSelectionModeAction(viewModel)) {
                            Icon(Icons.Filled.Close, contentDescription = "Отмена")
                        }
                    } else {
                        IconButton(onClick = onBack) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = "Назад")
                        }
                    }
                },
                actions = {
                    if (state.selectionMode) {
                        IconButton(onClick = viewModel::selectAll) {
                            Icon(Icons.Filled.SelectAll, contentDescription = "Выбрать все")
                        }
                        IconButton(onClick = { confirmDeleteSelected.value = true }) {
                            Icon(Icons.Filled.Delete, contentDescription = "Удалить")
                        }
                    }
                },
            )
        },
        floatingActionButton = {
            if (!state.selectionMode) {
                FloatingActionButton(onClick = onAdd) {
                    Icon(Icons.Filled.Add, contentDescription = "Создать документ")
                }
            }
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            OrganizationPicker(state, viewModel::onSelectOrganization)
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                STATUS_FILTERS.forEach { (status, label) ->
                    FilterChip(
                        selected = state.statusFilter == status,
                        onClick = { viewModel.setStatusFilter(status) },
                        label = { Text(label) },
                    )
                }
            }
            state.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            }
            if (state.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // An unknown organization shows the prompt; a finished load with no documents shows
            // the empty message; anything else shows the list.
            when {
                state.organizationId == 0 && !state.isLoading -> CenterMessage {
                    Icon(Icons.Filled.Business, contentDescription = null, modifier = Modifier.size(64.dp), tint = Color.Gray)
                    Text("Выберите организацию", color = Color.Gray)
                }
                state.documents.isNotEmpty() || state.isLoading -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(state.documents.size, ItemKeyLookup({ (it as EdmDocument).id }, state.documents), ItemContentTypeLookup(NullContentType, state.documents)) { index ->
                        val doc = state.documents[index]
                        EdmDocumentRow(
                            doc = doc,
                            typeLabel = state.documentTypes[doc.documentType]?.label,
                            selectionMode = state.selectionMode,
                            selected = doc.id in state.selectedIds,
                            onClick = if (state.selectionMode) ToggleSelectionAction(viewModel, doc) else { { onOpenDocument(doc.id) } },
                            onLongClick = EnterSelectionModeAction(viewModel, doc),
                            onOpen = { onOpenDocument(doc.id) },
                            onEdit = EditDocumentAction(onEditInvoice, doc),
                            onExport = DownloadExportAction(viewModel, doc, context),
                            onDelete = { deleteDoc.value = doc },
                        )
                    }
                }
                else -> CenterMessage {
                    Icon(Icons.Filled.Description, contentDescription = null, modifier = Modifier.size(64.dp), tint = Color.Gray)
                    Text("Нет документов", color = Color.Gray)
                    Text("Создайте документ из утверждённого шаблона", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    deleteDoc.value?.let { doc ->
        AlertDialog(
            onDismissRequest = { deleteDoc.value = null },
            title = { Text("Удалить документ?") },
            text = { Text("Документ будет удалён без возможности восстановления.") },
            confirmButton = {
                TextButton(onClick = {
                    deleteDoc.value = null
                    DeleteDocumentAction(viewModel, doc)()
                }) { Text("Удалить") }
            },
            dismissButton = { TextButton(onClick = { deleteDoc.value = null }) { Text("Отмена") } },
        )
    }
    if (confirmDeleteSelected.value) {
        AlertDialog(
            onDismissRequest = { confirmDeleteSelected.value = false },
            title = { Text("Удалить выбранные документы (${state.selectedIds.size})?") },
            text = { Text("Документ будет удалён без возможности восстановления.") },
            confirmButton = {
                TextButton(onClick = {
                    confirmDeleteSelected.value = false
                    viewModel.deleteSelected()
                }) { Text("Удалить") }
            },
            dismissButton = { TextButton(onClick = { confirmDeleteSelected.value = false }) { Text("Отмена") } },
        )
    }
}

@Composable
private fun CenterMessage(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) { content() }
    }
}

/** The read-only organization field; a tap over it opens the menu of organizations. */
@Composable
private fun OrganizationPicker(state: EdmListState, onSelect: (String) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    val selected = state.organizations.firstOrNull { it.id.toString() == state.selectedOrganizationId }
    val empty = state.selectedOrganizationId.isEmpty()
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        OutlinedTextField(
            value = selected?.name ?: "Выберите организацию",
            onValueChange = {},
            readOnly = true,
            label = { Text("Организация") },
            isError = empty,
            modifier = Modifier.fillMaxWidth(),
        )
        Box(modifier = Modifier.matchParentSize().clickable { expanded.value = true })
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            state.organizations.forEach { org ->
                DropdownMenuItem(
                    text = { Text(org.name) },
                    onClick = {
                        expanded.value = false
                        onSelect(org.id.toString())
                    },
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EdmDocumentRow(
    doc: EdmDocument,
    typeLabel: String?,
    selectionMode: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    onExport: () -> Unit,
    onDelete: () -> Unit,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (selectionMode) {
            Checkbox(checked = selected, onCheckedChange = { onClick() })
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(doc.title, fontWeight = FontWeight.SemiBold, maxLines = 2)
            // Without a known label the raw type key is shown.
            Text("${typeLabel ?: doc.documentType} • № ${doc.documentNumber}", style = MaterialTheme.typography.bodySmall)
            if (doc.counterpartyName.isNotBlank()) {
                Text(doc.counterpartyName, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                AssistChip(onClick = {}, label = { Text(edmStatusLabel(doc.status)) })
                doc.riskAnalysis?.let { risk ->
                    val color = when (risk.score) {
                        "high" -> MaterialTheme.colorScheme.error
                        "medium" -> Color(0xFFE65100)
                        else -> MaterialTheme.colorScheme.primary
                    }
                    AssistChip(
                        onClick = {},
                        label = { Text("Анализ рисков: " + edmRiskLabel(risk.score)) },
                        colors = AssistChipDefaults.assistChipColors(labelColor = color),
                    )
                }
            }
        }
        Box {
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = "Действия")
            }
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                DropdownMenuItem(text = { Text("Открыть") }, onClick = { menuExpanded.value = false; onOpen() })
                DropdownMenuItem(text = { Text("Редактировать") }, onClick = { menuExpanded.value = false; onEdit() })
                DropdownMenuItem(text = { Text("Экспорт PDF") }, onClick = { menuExpanded.value = false; onExport() })
                DropdownMenuItem(text = { Text("Удалить") }, onClick = { menuExpanded.value = false; onDelete() })
            }
        }
    }
}
