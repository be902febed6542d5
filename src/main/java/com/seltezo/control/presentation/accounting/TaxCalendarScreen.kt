/*
 * Shows tax and contribution deadlines from TaxCalendarViewModel's state in a scrollable list,
 * grouped under month headings, with a top-bar action that asks the model to import the events
 * into tasks. The state is collected as Compose State. The grouping is recomputed only when the
 * events list changes, and each group is rendered as one header row followed by one EventItem card
 * per event. The sync button is disabled while state.isImporting is true.
 */
package com.seltezo.control.presentation.accounting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaxCalendarScreen(
    onBack: () -> Unit,
    model: TaxCalendarViewModel = hiltViewModel()
) {
    val state by model.state.collectAsState()
    // Heading pattern is the standalone month name plus four-digit year in Russian; the formatter
    // is remembered so it is built once rather than on every recomposition.
    val dateFormatter = remember { SimpleDateFormat("LLLL yyyy", Locale("ru")) }
    val input = remember { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    // Group events by the month of their due date; unparsable dates fall under "—"
    val grouped = remember(state.events) {
        // groupBy keeps keys in order of first appearance, so months follow the order events
        // arrive in state and are not sorted by date.
        state.events.groupBy {
            // A dueDate that fails to parse throws, and runCatching turns that into "—". Parsing
            // is lenient by default, so "2024-13-01" rolls over to January 2025 instead of
            // failing.
            runCatching { dateFormatter.format(input.parse(it.dueDate) ?: Date()) }.getOrDefault("—")
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Налоги и взносы") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
                actions = {
                    TextButton(onClick = { model.importToTasks() }, enabled = !state.isImporting) { Text("Синхронизировать") }
                }
            )
        }
    ) { padd ->
        LazyColumn(Modifier.padding(padd).fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The header item always shows the tax system, or "не указана" when it is null, plus
            // the model's message only when one is set.
            item {
                Text("Система: ${state.taxSystem ?: "не указана"}", style = MaterialTheme.typography.titleSmall)
                state.message?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            }
            // Each month contributes one unkeyed header item followed by its events, so headers
            // and cards share a single flat list.
            grouped.forEach { (month, list) ->
                item { Row(verticalAlignment = Alignment.CenterVertically) { Icon(Icons.Filled.CalendarMonth, null, modifier = Modifier.size(20.dp)); Spacer(Modifier.width(8.dp)); Text(month, fontWeight = FontWeight.Bold) } }
                // Lazy list keys must be unique across the whole list, so two events with the same
                // title and due date would collide here.
                items(list, key = { it.title + "-" + it.dueDate }) { e -> EventItem(e) }
            }
        }
    }
}

/** One deadline: title, due date, description and category. */
@Composable
private fun EventItem(event: TaxCalendarEvent) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(event.title, fontWeight = FontWeight.Bold)
            Text("Срок: ${event.dueDate}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
            // The spacer and description appear only for non-blank text, so cards without a
            // description stay compact.
            if (event.description.isNotBlank()) {
                Spacer(Modifier.size(4.dp))
                Text(event.description, style = MaterialTheme.typography.bodySmall)
            }
            Text(event.category, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
