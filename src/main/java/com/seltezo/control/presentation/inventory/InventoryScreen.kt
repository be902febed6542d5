/*
 * Shows an inventory count screen where each product row has its recorded stock and a text field
 * for the counted quantity. The screen reads `state` from `InventoryViewModel` and redraws
 * whenever it changes. Each edit is sent to `onCountChange` with the row's product id. The top
 * bar's action button calls `apply`, and the back button calls `onBack`. Any message or error is
 * listed above the header and the product rows.
 */
package com.seltezo.control.presentation.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.presentation.common.SyncStatusBanner

/**
 * The view model comes from Hilt by default, and a caller can pass one in its place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InventoryScreen(
    onBack: () -> Unit,
    model: InventoryViewModel = hiltViewModel()
) {
    // The `by` delegate reads the latest state value, so each new state triggers a recomposition.
    val state by model.state.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { InventoryAppBarTitle() },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        InventoryBackIcon()
                    }
                },
                actions = {
                    // Saving is disabled while a save is already in progress
                    IconButton(onClick = { model.apply() }, enabled = !state.isSaving) {
                        InventorySaveIcon()
                    }
                }
            )
        }
    ) { padd ->
        Column(
            modifier = Modifier
                .padding(padd)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner sits outside the LazyColumn, so it stays fixed while the rows scroll.
            SyncStatusBanner()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The message and error items appear only when their values are non-null, so both
                // can show at once with the message first.
                state.message?.let {
                    item { Text(it, color = MaterialTheme.colorScheme.primary) }
                }
                state.error?.let {
                    item { Text(it, color = MaterialTheme.colorScheme.error) }
                }
                item { InventoryListHeader() }
                // Keying rows by product id keeps each row's field tied to its product when the
                // list changes order; LazyColumn fails if two lines share an id.
                items(state.lines, key = { it.product.id }) { line ->
                    InventoryLineItem(
                        line = line,
                        onCountChange = { model.onCountChange(line.product.id, it) }
                    )
                }
            }
        }
    }
}

@Composable
private fun InventoryAppBarTitle() = ComposableSingletonsInventoryScreen.title()

@Composable
private fun InventoryBackIcon() = ComposableSingletonsInventoryScreen.backIcon()

@Composable
private fun InventorySaveIcon() = ComposableSingletonsInventoryScreen.applyIcon()

@Composable
private fun InventoryListHeader() {
    Text(
        "Укажите фактический остаток. Система создаст корректировку.",
        style = MaterialTheme.typography.bodySmall
    )
}

/** A product with its recorded stock and a field for the counted quantity. */
@Composable
private fun InventoryLineItem(line: InventoryLine, onCountChange: (String) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // `weight(1f)` gives the name column all the width left over after the spacing and the
            // 110 dp field.
            Column(Modifier.weight(1f)) {
                Text(line.product.name, style = MaterialTheme.typography.bodyLarge)
                // This shows the recorded stock, so the user can compare it with the count they
                // enter.
                Text("Учёт: ${line.product.stock}", style = MaterialTheme.typography.bodySmall)
            }
            // The field is controlled: it shows `line.actualCount`, so typed text appears only
            // after the model puts it into a new state.
            OutlinedTextField(
                value = line.actualCount,
                onValueChange = onCountChange,
                label = ComposableSingletonsInventoryScreen.actualLabel,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.width(110.dp)
            )
        }
    }
}
