/*
 * Builds the form that asks the AI to generate a document. Every field reads EdmCreateViewModel
 * state, collected as Compose state, and every edit goes back to the view model through its
 * methods or through callables built from it. The screen itself keeps only which of its four
 * dropdown menus is open. Organization, document type, base document and template are chosen from
 * read-only MenuField dropdowns. The counterparty comes from typing, tappable suggestions, an INN
 * lookup or a picker dialog that appears while state asks for it. The create button passes
 * onCreated to generate, so the view model reports the new document's Long id.
 */
package com.seltezo.control.presentation.edm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.Counterparty

/**
 * Документ по описанию: ИИ заполняет переменные разделы шаблона. A pendingParentId opens the form
 * on that base document and a pendingDocumentType preselects the type (both come from the
 * "Создать на основании" route).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun EdmCreateScreen(
    onBack: () -> Unit,
    onCreated: (Long) -> Unit,
    pendingParentId: Long?,
    pendingDocumentType: String?,
    vm: EdmCreateViewModel = hiltViewModel()
) {
    // Each new state value recomposes the whole screen, so every field below always shows the view
    // model's current values.
    val state by vm.state.collectAsState()
    // The open/closed flags are plain UI state held with remember, not in the view model. Each
    // menu item sets its flag back to false after calling the view model.
    var organizationMenuExpanded by remember { mutableStateOf(false) }
    var typeMenuExpanded by remember { mutableStateOf(false) }
    var baseMenuExpanded by remember { mutableStateOf(false) }
    var variantMenuExpanded by remember { mutableStateOf(false) }

    // Runs on first composition and again only when either key changes, not on ordinary
    // recomposition. The type is applied before the base document is selected, and each step is
    // skipped when its argument is null.
    LaunchedEffect(pendingParentId, pendingDocumentType) {
        pendingDocumentType?.let { vm.onDocumentTypeChange(it) }
        pendingParentId?.let { vm.selectParentDocument(it) }
    }

    // The picker is an AlertDialog in its own window, so it is declared outside the Scaffold and
    // still appears above it.
    if (state.showCounterpartyPicker) {
        EdmCounterpartyPicker(
            counterparties = state.counterparties,
            isLoading = state.isCounterpartiesLoading,
            onSelect = EdmCreateScreenSelectCounterpartyRef(vm),
            onDismiss = EdmCreateScreenCloseCounterpartyPickerRef(vm)
        )
    }

    // The Scaffold's inner padding is applied before verticalScroll and the 16 dp after it. The
    // bars' insets stay fixed, while the 16 dp margin scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Создать документ", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack, content = ArrowBackIcon) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Static hint with no state behind it, shown above every field.
            Text(
                "ИИ заполнит только переменные разделы шаблона. Юридические положения останутся без изменений.",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray
            )

            // Организация
            val organization = state.organizations.firstOrNull { it.id.toString() == state.selectedOrganizationId }
            // The organization is found by comparing each id's string form with
            // selectedOrganizationId. An error mark appears only when that id is empty. If the id
            // is set but not in the list, for example "7" before organization 7 has loaded, the
            // placeholder shows without the error mark.
            MenuField(
                value = organization?.name ?: "Выберите организацию *",
                label = "Организация",
                isError = state.selectedOrganizationId.isEmpty(),
                expanded = organizationMenuExpanded,
                onExpandedChange = { organizationMenuExpanded = it }
            ) {
                // The id goes to the view model as a string, the same form the lookup above
                // compares against.
                state.organizations.forEach { org ->
                    DropdownMenuItem(
                        text = { Text(org.name) },
                        onClick = {
                            vm.onSelectOrganization(org.id.toString())
                            organizationMenuExpanded = false
                        }
                    )
                }
            }

            // Тип документа; null lets the AI pick the type.
            MenuField(
                value = state.documentType?.let { state.documentTypes[it]?.label ?: it } ?: "Авто (ИИ выберет тип)",
                label = "Тип документа",
                expanded = typeMenuExpanded,
                onExpandedChange = { typeMenuExpanded = it }
            ) {
                // A separate first item passes null, the only way back to automatic type selection
                // once a type is picked.
                DropdownMenuItem(
                    text = { Text("Авто (ИИ выберет тип)") },
                    onClick = {
                        vm.onDocumentTypeChange(null)
                        typeMenuExpanded = false
                    }
                )
                // Items follow the iteration order of the documentTypes map and send its key, not
                // its label. The field above looks a key up again for display, and an unknown key
                // such as "act" is shown as the raw key.
                state.documentTypes.values.forEach { type ->
                    DropdownMenuItem(
                        text = { Text(type.label) },
                        onClick = {
                            vm.onDocumentTypeChange(type.key)
                            typeMenuExpanded = false
                        }
                    )
                }
            }

            // Документ-основание
            val parent = state.parentDocument
            // Shown as "title № number". The same text is built for each candidate in the menu.
            MenuField(
                value = parent?.let { "${it.title} № ${it.documentNumber}" } ?: "Не выбран",
                label = "Документ-основание",
                expanded = baseMenuExpanded,
                onExpandedChange = { baseMenuExpanded = it }
            ) {
                // The "Не выбран" item clears the base document through the view model rather than
                // sending a null id.
                DropdownMenuItem(
                    text = { Text("Не выбран") },
                    onClick = {
                        vm.clearParentDocument()
                        baseMenuExpanded = false
                    }
                )
                // The same selectParentDocument call the route argument uses on entry.
                state.parentDocuments.forEach { doc ->
                    DropdownMenuItem(
                        text = { Text("${doc.title} № ${doc.documentNumber}") },
                        onClick = {
                            vm.selectParentDocument(doc.id)
                            baseMenuExpanded = false
                        }
                    )
                }
            }
            // Chips appear only when the view model offers derivation options.
            if (state.derivationOptions.isNotEmpty()) {
                Text("Можно создать на основании:", style = MaterialTheme.typography.titleSmall)
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A chip only sets the document type, exactly like choosing it in the type
                    // menu. The type field then shows it via the documentTypes lookup.
                    state.derivationOptions.forEach { option ->
                        AssistChip(
                            onClick = { vm.onDocumentTypeChange(option.type) },
                            label = { Text(option.label) }
                        )
                    }
                }
            }

            // Шаблон: form documents use their official blank, so no variant is offered for them.
            if (state.templateVariants.isNotEmpty() && !isFormDocumentType(state.documentType)) {
                // A null variant shows "Базовый", a known key shows its label, and an unknown key
                // shows the key itself. The menu lists only the map's entries and has no separate
                // item that sets the variant back to null.
                MenuField(
                    value = state.templateVariant?.let { state.templateVariants[it] ?: it } ?: "Базовый",
                    label = "Шаблон",
                    expanded = variantMenuExpanded,
                    onExpandedChange = { variantMenuExpanded = it }
                ) {
                    // Entries are destructured as key and label. Only the key goes to the view
                    // model.
                    state.templateVariants.forEach { (key, label) ->
                        DropdownMenuItem(
                            text = { Text(label) },
                            onClick = {
                                vm.onVariantChange(key)
                                variantMenuExpanded = false
                            }
                        )
                    }
                }
            }

            // The prompt is a free multi-line field, at least 3 lines high, kept entirely in view
            // model state.
            OutlinedTextField(
                value = state.prompt,
                onValueChange = EdmCreateFormPromptChangeRef(vm),
                label = { Text("Опишите сделку или предмет документа") },
                minLines = 3,
                modifier = Modifier.fillMaxWidth()
            )

            // Контрагент, with its KPP as the supporting line
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // supportingText gets a lambda only when the KPP is not blank, and null otherwise.
                // A KPP of "   " therefore shows no supporting line at all.
                OutlinedTextField(
                    value = state.counterpartyName,
                    onValueChange = EdmCreateFormCounterpartyChangeRef(vm),
                    label = { Text("Контрагент") },
                    supportingText = state.counterpartyKpp.takeIf { it.isNotBlank() }?.let { kpp -> { Text("КПП $kpp") } },
                    modifier = Modifier.weight(1f)
                )
                // The picker dialog above appears only through showCounterpartyPicker in state,
                // not through any local flag.
                OutlinedButton(onClick = EdmCreateFormOpenCounterpartyPickerRef(vm), content = SelectButtonContent)
            }
            // Built once per composition and shared by every suggestion row instead of creating
            // one callable per row.
            val selectCounterparty = EdmCreateFormSelectCounterpartyRef(vm)
            // clickable comes before padding, so the whole padded row responds to a tap, not just
            // the text.
            state.counterpartySuggestions.forEach { cp ->
                Text(
                    cp.name,
                    modifier = Modifier.fillMaxWidth().clickable { selectCounterparty(cp) }.padding(8.dp)
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A single-line field. Its raw text is what the lookup button below measures.
                OutlinedTextField(
                    value = state.counterpartyInn,
                    onValueChange = EdmCreateFormCounterpartyInnChangeRef(vm),
                    label = CounterpartyInnLabel,
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // Lookup needs at least 10 digits and no lookup in progress.
                Button(
                    onClick = EdmCreateFormFillCounterpartyByInnRef(vm),
                    enabled = state.counterpartyInn.length >= 10 && !state.isInnLookupLoading
                ) {
                    // While a lookup runs, the button is disabled and shows a spinner in place of
                    // the search icon.
                    if (state.isInnLookupLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    } else {
                        SearchIcon()
                    }
                }
            }

            // The amount is kept as text in state. Nothing here parses or checks it.
            OutlinedTextField(
                value = state.totalAmount,
                onValueChange = EdmCreateFormAmountChangeRef(vm),
                label = { Text("Сумма") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )

            // The deal flags don't apply to form documents.
            if (!isFormDocumentType(state.documentType)) {
                // These two checkboxes are removed for form document types but remain visible when
                // the type is null or any other type.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = state.prepayment, onCheckedChange = EdmCreateFormTogglePrepaymentRef(vm))
                    Text("Предоплата")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = state.isRegularClient, onCheckedChange = EdmCreateFormToggleRegularClientRef(vm))
                    Text("Постоянный клиент")
                }
            }

            // The error line appears only while state.error is non-null and sits just above the
            // create button.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            // The button is disabled while isGenerating is true, so a second tap cannot start
            // another generation. onCreated is handed to the view model, which decides when to
            // call it.
            Button(
                onClick = { vm.generate(onCreated) },
                enabled = !state.isGenerating,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The spinner replaces the label, and the button keeps its full width in both
                // states.
                if (state.isGenerating) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Создать")
                }
            }
        }
    }
}

/** A read-only field that opens its menu on tap. */
@Composable
private fun MenuField(
    value: String,
    label: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    isError: Boolean = false,
    menuItems: @Composable () -> Unit
) {
    // Children are stacked in order: the field, then a tap overlay matched to the field's size,
    // then the menu anchored to this Box.
    Box {
        // The field is read-only and ignores edits. Its value changes only through the caller's
        // state.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            isError = isError,
            label = { Text(label) },
            trailingIcon = { Icon(Icons.Default.ArrowDropDown, null) },
            modifier = Modifier.fillMaxWidth()
        )
        // The empty box lies over the read-only field, so taps reach the menu toggle.
        Box(modifier = Modifier.matchParentSize().clickable { onExpandedChange(true) })
        // Tapping outside or pressing back reports false through onExpandedChange. Closing after a
        // pick is left to each menu item.
        DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            // Items come from the caller's slot, so MenuField knows nothing about what they do.
            menuItems()
        }
    }
}

/**
 * Counterparty list dialog. The OK button and outside taps only dismiss it. Tapping a row calls
 * onSelect, and whether the dialog then closes depends on the caller's showCounterpartyPicker.
 */
@Composable
private fun EdmCounterpartyPicker(
    counterparties: List<Counterparty>,
    isLoading: Boolean,
    onSelect: (Counterparty) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = OkButtonLabel) },
        title = { Text("Контрагент") },
        text = {
            if (isLoading && counterparties.isEmpty()) {
                // The spinner shows only while loading with an empty list. A list that is already
                // loaded stays visible during a refresh.
                CircularProgressIndicator()
            } else {
                // The height is capped at 400 dp, so a long list scrolls inside the dialog instead
                // of stretching it.
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                    // Rows are keyed by counterparty id, so ids must be unique in the list:
                    // LazyColumn rejects duplicate keys.
                    items(counterparties, key = { it.id }) { cp ->
                        Column(modifier = Modifier.fillMaxWidth().clickable { onSelect(cp) }.padding(vertical = 8.dp)) {
                            Text(cp.name)
                            // The INN line is added only when the INN is non-null and not blank.
                            cp.inn?.takeIf { it.isNotBlank() }?.let { Text("ИНН $it", color = Color.Gray) }
                        }
                    }
                }
            }
        }
    )
}
