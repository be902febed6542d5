/*
 * Renders one customer order from the view model's state: a progress bar, error and success lines,
 * a header with client and assignee details, a list of items with checkboxes, and a completion
 * button. The screen only reads state and derives a read-only flag from the order status. Every
 * change goes through the view model: toggling an item by its id, or completing the order. While
 * the order is still null, only the top bar, the progress bar and the messages appear.
 */
package com.seltezo.control.presentation.customerorders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

/**
 * One customer order (its id comes from the route through SavedStateHandle): items are ticked off
 * as collected, and the order is completed once all are.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerOrderDetailScreen(
    onBack: () -> Unit,
    vm: CustomerOrderDetailViewModel = hiltViewModel()
) {
    val state by vm.state.collectAsState()
    val order = state.order
    // A collected or cancelled order is read-only: its checkboxes are disabled and the completion
    // button is hidden. With no order loaded yet this is false, but nothing that reads it is
    // drawn.
    val readOnly = order?.status == "collected" || order?.status == "cancelled"

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(order?.clientName ?: "Заказ", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, null) } }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // One bar covers both the first load and any save in progress.
            if (state.isLoading || state.isSaving) LinearProgressIndicator(Modifier.fillMaxWidth())
            // The error and the success message are independent, so both lines show when the state
            // holds both.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            state.message?.let { Text(it, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(16.dp)) }
            if (order != null) {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(order.statusLabel(), color = MaterialTheme.colorScheme.primary)
                    // Optional client fields are skipped when blank, and the assignee line is
                    // skipped when the name is null. An order without these details shows only its
                    // status label and comment, if any.
                    if (order.clientInn.isNotBlank()) Text("ИНН: ${order.clientInn}", style = MaterialTheme.typography.bodySmall)
                    if (order.clientAddress.isNotBlank()) Text(order.clientAddress, style = MaterialTheme.typography.bodySmall)
                    order.assignedToUserName?.let { Text("Ответственный: $it", style = MaterialTheme.typography.bodySmall) }
                    if (order.comment.isNotBlank()) Text(order.comment, style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                }
                // weight(1f) gives the list the height left over, which keeps the completion
                // button below it instead of scrolling it out of reach.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying rows by item id keeps each row's identity when the list changes, so a
                    // toggled checkbox stays with its own item.
                    items(order.items, key = { it.id }) { item ->
                        Card(Modifier.fillMaxWidth()) {
                            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                // The checkbox shows item.collected from state and only asks the
                                // view model to flip it. It is also locked while a save runs, so a
                                // second tap cannot be sent before the previous change has been
                                // saved.
                                Checkbox(
                                    checked = item.collected,
                                    onCheckedChange = { vm.toggleItemCollected(item.id) },
                                    enabled = !readOnly && !state.isSaving
                                )
                                Column(Modifier.weight(1f)) {
                                    Text(item.name, fontWeight = FontWeight.Bold)
                                    // The amount line is quantity, then unit, with " × price ₽"
                                    // appended only when a price exists. For example, quantity 3,
                                    // unit "шт" and price 120 show "3 шт × 120 ₽"; with no price
                                    // it is just "3 шт".
                                    Text(
                                        "${item.quantity} ${item.unit}" + (item.price?.let { " × $it ₽" } ?: ""),
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                    }
                }
                // Read-only orders get no button at all; for an open order the button is disabled
                // while a save runs.
                if (!readOnly) {
                    Button(
                        onClick = vm::completeOrder,
                        enabled = !state.isSaving,
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    ) { Text("Завершить сборку") }
                }
            }
        }
    }
}
