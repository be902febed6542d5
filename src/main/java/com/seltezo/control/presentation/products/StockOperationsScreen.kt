/*
 * Shows the stock operation history of the active organization as a list of cards that expand on
 * tap. The entry point interface gives the composable a StockRepository and an ActiveOrgStore from
 * the singleton component. The store's orgId flow keys a LaunchedEffect, which clears the local
 * state, calls getOperations for a numeric id and writes the resulting list, error text and
 * loading flag into remembered state. The Box then picks one of four views from that state. Each
 * row is an OperationCard that keeps its own expanded flag and shows receipts and all other types
 * with opposite signs, arrows and colours.
 */
package com.seltezo.control.presentation.products

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltezo.control.data.network.OperationResponse
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.StockRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** What StockOperationsScreen, which has no ViewModel, takes from the singleton component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StockOperationsEntryPoint {
    /**
     * Source of getOperations, whose result is handled with onSuccess and onFailure in the load
     * effect below.
     */
    fun stockRepository(): StockRepository
    /**
     * Its orgId is read as a StateFlow, since collectAsState is called without an initial value,
     * and is parsed with toIntOrNull.
     */
    fun activeOrgStore(): ActiveOrgStore
}

/**
 * История операций склада (приёмки и отгрузки) активной организации.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StockOperationsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // Keyed on the context, so the entry point lookup runs once per context and not on every
    // recomposition.
    val entryPoint = remember(context) {
        EntryPointAccessors.fromApplication(context.applicationContext, StockOperationsEntryPoint::class.java)
    }
    // Each new orgId value recomposes the screen and restarts the LaunchedEffect keyed on it.
    val orgId by entryPoint.activeOrgStore().orgId.collectAsState()
    // List, loading flag and error live only in this composition and start empty, false and null
    // each time the screen is entered.
    var operations by remember { mutableStateOf<List<OperationResponse>>(emptyList()) }
    var isLoading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // Reloads whenever the active organization changes. Without a numeric id nothing is requested.
    LaunchedEffect(orgId) {
        // Clearing comes before the id check, so switching to an organization whose id is not
        // numeric shows the empty-list placeholder and not the previous organization's rows or
        // error.
        operations = emptyList()
        error = null
        // For example, "42" gives 42 and a request; "abc" gives null and the effect ends with
        // isLoading still false.
        val id = orgId.toIntOrNull() ?: return@LaunchedEffect
        isLoading = true
        entryPoint.stockRepository().getOperations(id)
            .onSuccess { operations = it }
            .onFailure { error = it.localizedMessage ?: "Не удалось загрузить данные" }
        // Reached after either outcome, so the spinner is cleared on success and on failure alike.
        isLoading = false
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("История операций") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // Branch order matters. The effect empties the list before loading, so during a load
            // the first branch shows the spinner. A failure leaves the list empty, so the second
            // branch shows the error. Only a successful empty result reaches the placeholder text.
            when {
                isLoading && operations.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                error != null && operations.isEmpty() -> Text(
                    error.orEmpty(),
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp)
                )
                operations.isEmpty() -> Text(
                    "Операции появятся после приёмок и отгрузок",
                    color = MaterialTheme.colorScheme.outline,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp)
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying by id ties each card's remembered expanded flag to its operation, so
                    // the flag follows the row if the list order changes.
                    items(operations, key = { it.id }) { operation ->
                        OperationCard(operation)
                    }
                }
            }
        }
    }
}

/**
 * Renders one operation as a clickable card with a summary row and an optional details panel.
 * Tapping the card flips showDetails, which swaps the chevron icon and shows or hides the panel.
 */
@Composable
private fun OperationCard(operation: OperationResponse) {
    // The expanded flag is kept per operation id, so a row starts collapsed.
    var showDetails by remember(operation.id) { mutableStateOf(false) }
    // Only the exact string "receipt" counts as a receipt; any other type, including null or a
    // differently cased value, is drawn as an outgoing operation.
    val isReceipt = operation.type == "receipt"
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showDetails = !showDetails }
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The badge background, the arrow and its tint all switch together on
                        // isReceipt.
                        Surface(
                            shape = RoundedCornerShape(6.dp),
                            color = Color(if (isReceipt) 0xFFE8F5E9 else 0xFFFEE2E2)
                        ) {
                            Icon(
                                if (isReceipt) Icons.Default.ArrowDownward else Icons.Default.ArrowUpward,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(4.dp)
                                    .size(16.dp),
                                tint = Color(if (isReceipt) 0xFF10B981 else 0xFFEF4444)
                            )
                        }
                        // maxLines = 1 keeps a long product name on one line next to the badge.
                        Text(operation.productName, fontWeight = FontWeight.Bold, maxLines = 1)
                    }
                    // Only the part before the first "T" of the date is shown.
                    val date = (operation.createdAt ?: operation.date ?: "").split("T").first()
                    // createdAt is preferred over date. When both are null, splitting the empty
                    // string gives one empty element, so first() does not throw and the line stays
                    // empty.
                    Text(date, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodySmall)
                }
                // The quantity is shown without its fraction, with + for receipts and - otherwise.
                Text(
                    (if (isReceipt) "+" else "-") + operation.quantity.toInt(),
                    color = Color(if (isReceipt) 0xFF10B981 else 0xFFEF4444),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
                // The chevron mirrors showDetails and has no handler of its own; the click is
                // taken by the whole card.
                Icon(
                    if (showDetails) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
            // The details panel exists only while expanded, so collapsed cards compose none of
            // these Text calls.
            if (showDetails) {
                Spacer(Modifier.height(12.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The customer line is omitted when customer is null; price and total below
                    // are printed with their default string form, without rounding.
                    operation.customer?.let { Text("Контрагент: $it", style = MaterialTheme.typography.bodySmall) }
                    Text("Цена: ${operation.price} ₽", style = MaterialTheme.typography.bodySmall)
                    Text("Итого: ${operation.total} ₽", style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
                    // The remaining quantity is truncated like the main quantity: 4.9 becomes "4
                    // шт". The line is skipped when the value is null.
                    operation.remainingQuantity?.let {
                        Text("Остаток после: ${it.toInt()} шт", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
