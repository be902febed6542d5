/*
 * Lists the document types the list view model has loaded, narrowed by a search query, and reports
 * the chosen type to the caller. The query is trimmed and matched case-insensitively against both
 * label and key, and matches are sorted by the label comparator. With an empty query, a group of
 * up to four types most used by the loaded documents is shown above the full list, so such a type
 * appears twice. A spinner appears only while metadata loads and no types are known yet; an empty
 * result offers a retry button.
 */
package com.seltezo.control.presentation.edm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seltezo.control.domain.EdmDocumentType

/**
 * Choice of the type of a new document. The payment invoice ("invoice") opens the invoice
 * editor; every other type, "invoice_vat" included, opens the generic create form with its key.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EdmSelectTypeScreen(
    onBack: () -> Unit,
    onSelectInvoice: () -> Unit,
    onSelectType: (String) -> Unit,
    listViewModel: EdmListViewModel,
) {
    // Recomposes on every state emission, and the filtered and frequent lists below are recomputed
    // each time.
    val state by listViewModel.state.collectAsState()
    // Held with remember only, so the query survives recomposition but not recreation of the
    // activity.
    val query = remember { mutableStateOf("") }
    // Only the exact key "invoice" goes to the invoice callback; every other key, including
    // "invoice_vat", is passed through as is.
    val onSelect: (EdmDocumentType) -> Unit = { type ->
        if (type.key == "invoice") onSelectInvoice() else onSelectType(type.key)
    }
    // Trimming makes "  акт " match like "акт", and a query of only spaces counts as empty and
    // shows all types.
    val q = query.value.trim()
    // For example, the query "счёт" keeps every type whose label or key contains it in any letter
    // case.
    val types = state.documentTypes.values
        .filter { q.isEmpty() || it.label.contains(q, ignoreCase = true) || it.key.contains(q, ignoreCase = true) }
        .sortedWith(EdmDocumentTypeLabelComparator())
    // While the search field is empty, the types the organization's documents use most come first.
    val frequent = if (q.isEmpty()) {
        // Counts loaded documents per type key and keeps the top four; with 5 "act", 3 "invoice"
        // and 1 "contract" documents the order is act, invoice, contract. Keys missing from
        // documentTypes are dropped after the cut, so the group can hold fewer than four.
        state.documents.groupingBy { it.documentType }.eachCount().entries
            .sortedByDescending { it.value }
            .take(4)
            .mapNotNull { state.documentTypes[it.key] }
    } else {
        // Any search hides the frequent group, leaving only the filtered list.
        emptyList()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = Singletons.getScreenTitle(),
                navigationIcon = {
                    IconButton(onClick = onBack, content = Singletons.getBackIcon())
                },
                actions = {
                    IconButton(onClick = EdmSelectTypeLoadMeta(listViewModel), content = Singletons.getRefreshIcon())
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                label = Singletons.getSearchLabel(),
                leadingIcon = Singletons.getSearchIcon(),
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // The loading check comes first so that an empty type map during loading shows the
            // spinner instead of "not found"; once types exist, a reload keeps showing the list.
            when {
                state.isMetaLoading && state.documentTypes.isEmpty() ->
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                // Reached both when no types are loaded and when the query matches nothing; the
                // retry button appears in both cases.
                types.isEmpty() ->
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("Типы документов не найдены", color = MaterialTheme.colorScheme.onSurfaceVariant)
                            OutlinedButton(onClick = EdmSelectTypeLoadMetaRetry(listViewModel), content = Singletons.getRetryButtonContent())
                        }
                    }
                else -> LazyColumn(
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (frequent.isNotEmpty()) {
                        item(content = Singletons.getFrequentHeader())
                        // The "frequent_" prefix keeps these keys distinct from the same types in
                        // the full list below, since duplicate keys in one LazyColumn throw at
                        // runtime.
                        items(frequent, key = { "frequent_" + it.key }) { type -> TypeRow(type, onSelect) }
                    }
                    // Type keys must be unique within this list for the same reason.
                    items(types, key = { it.key }) { type -> TypeRow(type, onSelect) }
                }
            }
        }
    }
}

private val Singletons = ComposableSingletonsEdmSelectTypeScreen

@Composable
private fun TypeRow(type: EdmDocumentType, onSelect: (EdmDocumentType) -> Unit) {
    // The whole card is the click target.
    Card(modifier = Modifier.fillMaxWidth().clickable { onSelect(type) }) {
        Text(type.label, modifier = Modifier.padding(16.dp))
    }
}
