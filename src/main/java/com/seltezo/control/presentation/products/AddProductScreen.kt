/*
 * A Compose form for creating a product. Each field shows a value from the view model's state and
 * sends edits back through that model's setters, so the screen keeps only UI-local state: the menu
 * open flag and the running save job. A picked file's URI string goes to the model. While the
 * model reports isUploading, a progress bar shows and Save is disabled. Save passes a fresh random
 * ID to the model and keeps the returned Job, and once state reports saved, onDone is called.
 */
package com.seltezo.control.presentation.products

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import java.util.UUID
import kotlinx.coroutines.Job

/**
 * The Material3 exposed dropdown APIs are experimental, hence the opt-in. The model defaults to
 * the Hilt-provided instance, and callers can pass their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddProductScreen(
    onDone: () -> Unit,
    onCancel: () -> Unit,
    model: AddProductViewModel = hiltViewModel()
) {
    // Every field reads from this snapshot, so typed text appears only after the matching setter
    // updates the model's state and a new value is collected.
    val s by model.state.collectAsState()
    val focusManager = LocalFocusManager.current
    // The menu flag lives only in composition and is not part of the model's state.
    var vatMenuExpanded by remember { mutableStateOf(false) }
    // The options are strings because setVat takes text, and "0" is the no-VAT choice.
    val vatOptions = remember { listOf("0", "10", "20", "22") }
    // Holds the Job from the last save so the Save click can check whether a save is still active.
    // The remember call keeps it across recompositions.
    var saveJob by remember { mutableStateOf<Job?>(null) }

    // GetContent returns null when the user backs out without choosing, so setImageUri receives
    // null in that case and the URI's string form otherwise.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        model.setImageUri(uri?.toString())
    }

    // Keyed on saved, the effect restarts only when the flag changes and calls onDone only on
    // true. This means navigation happens once per transition rather than on every recomposition.
    LaunchedEffect(s.saved) {
        if (s.saved) onDone()
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Новый товар") }) }
    ) {
        // The Scaffold's inner padding is applied first so the content clears the top bar, then
        // 16dp is added inside it.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = s.name,
                onValueChange = model::setName,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Название") }
            )

            // The Number keyboard type is only a hint, so any text still reaches setStock and the
            // price setters, and parsing stays with the model.
            OutlinedTextField(
                value = s.stock,
                onValueChange = model::setStock,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Остаток") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            OutlinedTextField(
                value = s.buyPrice,
                onValueChange = model::setBuyPrice,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Цена закупки") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            OutlinedTextField(
                value = s.sellPrice,
                onValueChange = model::setSellPrice,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Цена продажи") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            ExposedDropdownMenuBox(
                expanded = vatMenuExpanded,
                onExpandedChange = { vatMenuExpanded = !vatMenuExpanded }
            ) {
                // Example: vat "22" shows "НДС 22%", while "0", an empty value or non-numeric text
                // all fall to 0 and show "Без НДС". The field is read-only, so the menu is the
                // only way to change it.
                OutlinedTextField(
                    value = (s.vat.toIntOrNull() ?: 0).let { v -> if (v <= 0) "Без НДС" else "НДС $v%" },
                    onValueChange = {},
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    readOnly = true,
                    label = { Text("НДС") },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = vatMenuExpanded)
                    }
                )
                ExposedDropdownMenu(
                    expanded = vatMenuExpanded,
                    onDismissRequest = { vatMenuExpanded = false }
                ) {
                    vatOptions.forEach { value ->
                        val v = value.toIntOrNull() ?: 0
                        // Each option uses the same label rule as the anchor field. Clearing focus
                        // on a click closes the keyboard left open by an earlier text field.
                        DropdownMenuItem(
                            text = { Text(if (v <= 0) "Без НДС" else "НДС $v%") },
                            onClick = {
                                focusManager.clearFocus()
                                model.setVat(value)
                                vatMenuExpanded = false
                            }
                        )
                    }
                }
            }

            OutlinedCard(
                onClick = { pick.launch("*/*") },
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The icon, its tint and the text all switch on imageUri being non-null,
                    // showing a green check once a file is set.
                    Icon(
                        imageVector = if (s.imageUri != null) Icons.Default.CheckCircle else Icons.Default.AttachFile,
                        contentDescription = null,
                        tint = if (s.imageUri != null) Color(0xFF2E7D32) else MaterialTheme.colorScheme.primary
                    )
                    Text(
                        text = if (s.imageUri != null) "Файл прикреплен" else "Прикрепить фото/документ",
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

            // The same isUploading flag also disables Save below.
            if (s.isUploading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            // Equal weights split the row evenly between Cancel and Save.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel calls onCancel directly and leaves the model's state untouched.
                OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f)) { Text("Отмена") }
                // A click while a save runs, or after it has saved, is ignored, so the product is
                // stored once. The button is disabled while the name is blank or an upload is running.
                Button(
                    onClick = { if (saveJob?.isActive != true && !s.saved) saveJob = model.save(UUID.randomUUID().toString()) },
                    modifier = Modifier.weight(1f),
                    enabled = s.name.isNotBlank() && !s.isUploading
                ) { Text("Сохранить") }
            }

            // Shows the model's latest error message, if any. Nothing on this screen clears it.
            s.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
