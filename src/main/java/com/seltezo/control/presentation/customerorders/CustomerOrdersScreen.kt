/*
 * Lists the customer orders held in the view model's state and hosts the new-order form in a modal
 * bottom sheet shown whenever state.isFormVisible is true. Chips, buttons and fields call
 * view-model methods, most of them through callback objects remembered per view model, so the same
 * instance survives recomposition. The list and the form share state.error: it is drawn under the
 * list only while the form is hidden, and inside the form otherwise. The only local state is the
 * open flags of the form's two dropdown menus and the document picker launcher.
 */
package com.seltezo.control.presentation.customerorders

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.CustomerOrder

/**
 * Customer orders of the active organization, with an "assigned to me" filter and the create form
 * in a bottom sheet. onOpenOrder receives the order id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerOrdersScreen(
    onBack: () -> Unit,
    onOpenOrder: (Int) -> Unit,
    vm: CustomerOrdersViewModel = hiltViewModel()
) {
    // All data below comes from this one value, which is re-read from the view model's flow on
    // every recomposition.
    val state by vm.state.collectAsState()
    // Remembered with vm as key, so the sheet's dismiss action and the form's cancel button share
    // one callback instance until the view model changes.
    val hideForm = remember(vm) { HideFormReference(vm) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Заказы клиентов", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, null) } }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = remember(vm) { ShowFormReference(vm) }) { Icon(Icons.Default.Add, "Новый заказ") }
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Organization chips appear only with more than one organization; with one or none
                // the row holds just the assignment filter.
                if (state.organizations.size > 1) {
                    // selectedOrganizationId is compared as text, so a chip is selected when its
                    // id's string form equals it, and a tap sends that same string form.
                    state.organizations.forEach { org ->
                        FilterChip(
                            selected = state.selectedOrganizationId == org.id.toString(),
                            onClick = { vm.onSelectOrganization(org.id.toString()) },
                            label = { Text(org.name) }
                        )
                    }
                }
                // This chip is always shown. Its selection mirrors showAssignedOnly, and its
                // toggle callback is remembered per view model like the others.
                FilterChip(
                    selected = state.showAssignedOnly,
                    onClick = remember(vm) { ToggleAssignedFilterReference(vm) },
                    label = { Text("Назначенные мне") }
                )
            }
            // The bar sits above the list and does not replace it.
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // While the sheet is open, the same error is drawn inside the form instead, so it
            // never appears twice.
            if (!state.isFormVisible) {
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            }
            // Built from the current orders and the open callback, then called with the item scope
            // and an index for each row below.
            val orderItem = CustomerOrderItemContent(state.orders, onOpenOrder)
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The empty text waits until loading has finished, so it does not appear before
                // the first result arrives.
                if (state.orders.isEmpty() && !state.isLoading) {
                    item { Text("Заказов нет", color = Color.Gray) }
                }
                // Rows are addressed by index into state.orders. The key and content-type mappers
                // read the same list, so each row is keyed by its order's id.
                items(state.orders.size, ItemKeyMapper({ it.id }, state.orders), ItemContentTypeMapper(NullContentType, state.orders)) { index ->
                    orderItem(this, index)
                }
            }
        }
    }

    // The sheet exists only while the flag is set. Dismissing it by swipe or outside tap runs the
    // same hide callback as the cancel button.
    if (state.isFormVisible) {
        ModalBottomSheet(onDismissRequest = hideForm) {
            CustomerOrderForm(state, vm, hideForm)
        }
    }
}

/**
 * Summary card for one order: client name, status label, number of items with how many are
 * collected, and the assignee when set. For example, three items with two collected read "Позиций:
 * 3, собрано: 2". The whole card is the click target.
 */
@Composable
internal fun CustomerOrderCard(order: CustomerOrder, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(order.clientName, fontWeight = FontWeight.Bold)
            Text(order.statusLabel(), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            Text("Позиций: ${order.items.size}, собрано: ${order.items.count { it.collected }}", style = MaterialTheme.typography.bodySmall)
            order.assignedToUserName?.let { Text("Ответственный: $it", style = MaterialTheme.typography.bodySmall, color = Color.Gray) }
        }
    }
}

/**
 * The new-order form. Every field value comes straight from the state, and every edit goes back to
 * the view model, so the form holds no copy of what is typed. Only the two menu flags live here,
 * and they reset when the sheet leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CustomerOrderForm(state: CustomerOrdersState, vm: CustomerOrdersViewModel, hideForm: () -> Unit) {
    val context = LocalContext.current
    // Open flags of the counterparty and assignee menus, local to this composition.
    var counterpartyMenu by remember { mutableStateOf(false) }
    var assigneeMenu by remember { mutableStateOf(false) }
    val selectAssignee = remember(vm) { SelectAssigneeReference(vm) }
    // GetContent returns null when the picker is dismissed, and then nothing is attached.
    // Otherwise the document is attached with the MIME type the content resolver reports, or
    // application/octet-stream when it reports none.
    val pickDocument = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) vm.attachDocument(uri, context.contentResolver.getType(uri) ?: "application/octet-stream")
    }

    // The form scrolls on its own, because item rows can make it taller than the sheet.
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Новый заказ", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        // The counterparty picker appears only when counterparties exist. Choosing one passes the
        // whole object to the view model and closes the menu; its field is read-only and serves
        // only to open the menu.
        if (state.counterparties.isNotEmpty()) {
            ExposedDropdownMenuBox(expanded = counterpartyMenu, onExpandedChange = { counterpartyMenu = it }) {
                OutlinedTextField(
                    value = "",
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Выбрать контрагента") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = counterpartyMenu) },
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                ExposedDropdownMenu(expanded = counterpartyMenu, onDismissRequest = { counterpartyMenu = false }) {
                    state.counterparties.forEach { cp ->
                        DropdownMenuItem(
                            text = { Text(cp.name) },
                            onClick = { vm.selectCounterparty(cp); counterpartyMenu = false }
                        )
                    }
                }
            }
        }
        // The client fields use callbacks remembered per view model, so the same instances are
        // passed on every recomposition that typing causes.
        OutlinedTextField(state.clientName, remember(vm) { UpdateClientNameReference(vm) }, label = { Text("Клиент") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(state.clientInn, remember(vm) { UpdateClientInnReference(vm) }, label = { Text("ИНН") }, singleLine = true, modifier = Modifier.weight(1f))
            // The search button asks the view model to fill in the client from the entered INN.
            IconButton(onClick = remember(vm) { FillClientByInnReference(vm) }) { Icon(Icons.Default.Search, "Заполнить по ИНН") }
        }
        OutlinedTextField(state.clientKpp, remember(vm) { UpdateClientKppReference(vm) }, label = { Text("КПП") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(state.clientAddress, remember(vm) { UpdateClientAddressReference(vm) }, label = { Text("Адрес") }, modifier = Modifier.fillMaxWidth())

        Text("Позиции", fontWeight = FontWeight.Bold)
        // Each item row is addressed by its own id, and every edit sends only the changed field as
        // a named argument. Quantity and price are edited as plain text, so the view model
        // receives them as typed.
        state.formItems.forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                OutlinedTextField(item.name, { vm.updateFormItem(item.id, name = it) }, label = { Text("Наименование") }, modifier = Modifier.weight(2f))
                OutlinedTextField(item.quantity, { vm.updateFormItem(item.id, quantity = it) }, label = { Text("Кол-во") }, modifier = Modifier.weight(1f))
                OutlinedTextField(item.unit, { vm.updateFormItem(item.id, unit = it) }, label = { Text("Ед.") }, modifier = Modifier.weight(1f))
                OutlinedTextField(item.price, { vm.updateFormItem(item.id, price = it) }, label = { Text("Цена") }, modifier = Modifier.weight(1f))
                // Removal is also by id, so it does not depend on the row's position in the list.
                IconButton(onClick = { vm.removeFormItem(item.id) }) { Icon(Icons.Default.Delete, "Удалить", tint = Color.Gray) }
            }
        }
        // A new row appears once the view model has added it to formItems.
        TextButton(onClick = remember(vm) { AddFormItemReference(vm) }) { Text("Добавить позицию") }

        // The assignee list can still be loading while the form is open; this bar shows that above
        // the picker.
        if (state.isLoadingAssignees) LinearProgressIndicator(Modifier.fillMaxWidth())
        ExposedDropdownMenuBox(expanded = assigneeMenu, onExpandedChange = { assigneeMenu = it }) {
            // Shows the name of the assignee whose id equals formAssignedUserId. It stays empty
            // when nobody is chosen or no loaded assignee matches.
            OutlinedTextField(
                value = state.assignees.firstOrNull { it.id == state.formAssignedUserId }?.name.orEmpty(),
                onValueChange = {},
                readOnly = true,
                label = { Text("Ответственный") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = assigneeMenu) },
                modifier = Modifier.menuAnchor().fillMaxWidth()
            )
            ExposedDropdownMenu(expanded = assigneeMenu, onDismissRequest = { assigneeMenu = false }) {
                // Menu entries fall back to the e-mail when a user's name is blank, while the
                // closed field above shows only the name.
                state.assignees.forEach { user ->
                    DropdownMenuItem(
                        text = { Text(user.name.ifBlank { user.email }) },
                        onClick = { selectAssignee(user.id); assigneeMenu = false }
                    )
                }
            }
        }
        OutlinedTextField(state.comment, remember(vm) { UpdateCommentReference(vm) }, label = { Text("Комментарий") }, modifier = Modifier.fillMaxWidth())

        // With no document, the button opens the picker for any MIME type. Once a document is
        // attached, its name is shown together with a button that clears it.
        if (state.documentPath == null) {
            TextButton(onClick = { pickDocument.launch("*/*") }) {
                Icon(Icons.Default.AttachFile, null)
                Text("Прикрепить документ")
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.AttachFile, null)
                // Only the part after the last '/' is shown; a path ending in "docs/invoice.pdf"
                // shows "invoice.pdf".
                Text(state.documentPath.substringAfterLast('/'), modifier = Modifier.weight(1f))
                IconButton(onClick = remember(vm) { ClearDocumentReference(vm) }) { Icon(Icons.Default.Close, "Убрать документ") }
            }
        }

        // While the sheet is open, errors appear here, just above the buttons.
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = hideForm, modifier = Modifier.weight(1f)) { Text("Отмена") }
            // Create cannot be pressed again while a save is running.
            Button(onClick = { vm.createOrder {} }, enabled = !state.isSaving, modifier = Modifier.weight(1f)) { Text("Создать") }
        }
        // Leaves room below the buttons at the bottom of the sheet.
        Spacer(Modifier.height(16.dp))
    }
}
