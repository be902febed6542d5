/*
 * Builds a two-step invoice form in Compose. The first step collects seller, bank, payer, dates
 * and template style; the second collects line items and shows their total. Both steps read a
 * single state object collected from InvoiceCreateViewModel and pass edits back to it through
 * method references and handler objects. The screen itself keeps only UI-local state: three
 * dropdown expansion flags, the product search query, and per-item quantity and price text. Taken
 * photos and picked files are turned into bytes, a name and a MIME type and handed to
 * applyRecognizedDocument, while date fields open a platform DatePickerDialog that writes
 * "dd.MM.yyyy" text back through the view model.
 */
package com.seltezo.control.presentation.edm

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.Product
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Locale
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Percent
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Slot lambdas for labels, icons and button contents used by the widgets below; as top-level vals,
 * the same lambda instance is passed on every recomposition instead of a new one being built
 * inline.
 */
val ArrowBackIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, null) }

val NextButtonContent: @Composable RowScope.() -> Unit = {
    Text("Далее")
    Spacer(Modifier.width(8.dp))
    Icon(Icons.Default.ArrowForward, null)
}

/**
 * OkButtonLabel confirms the error card and the product picker; OkButtonLabelAlt, with the same
 * text, confirms the counterparty picker.
 */
val OkButtonLabel: @Composable RowScope.() -> Unit = { Text("OK") }
val OkButtonLabelAlt: @Composable RowScope.() -> Unit = { Text("OK") }

val OrganizationNameLabel: @Composable () -> Unit = { Text("Наименование организации") }
/**
 * Shared by the organization dropdown button and the payer picker button, so changing it changes
 * both.
 */
val SelectButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Business, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text("Выбор")
}

val OrganizationInnLabel: @Composable () -> Unit = { Text("ИНН организации") }
val SearchAndAutofillLabel: @Composable () -> Unit = { Text("Поиск и автозаполнение") }
val KppLabel: @Composable () -> Unit = { Text("КПП") }
val SettlementAccountLabel: @Composable () -> Unit = { Text("Расчётный счёт") }
val AccountButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.AccountBalance, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text("Счёт")
}
val BikLabel: @Composable () -> Unit = { Text("БИК") }
val BankSearchByBikLabel: @Composable () -> Unit = { Text("Поиск банка по БИК") }
val BankNameLabel: @Composable () -> Unit = { Text("Наименование банка") }
val CorrespondentAccountLabel: @Composable () -> Unit = { Text("Корр. счёт") }

// Контрагент
val CounterpartyInnLabel: @Composable () -> Unit = { Text("ИНН контрагента") }
val CounterpartySearchAndAutofillLabel: @Composable () -> Unit = { Text("Поиск и автозаполнение") }
val CounterpartyKppLabel: @Composable () -> Unit = { Text("КПП") }
val AddressLabel: @Composable () -> Unit = { Text("Адрес") }
val CounterpartySettlementAccountLabel: @Composable () -> Unit = { Text("Расчётный счёт контрагента") }
val CounterpartyAccountButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.AccountBalance, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text("Счёт")
}
val CounterpartyBikLabel: @Composable () -> Unit = { Text("БИК контрагента") }
val CounterpartyBankSearchByBikLabel: @Composable () -> Unit = { Text("Поиск банка по БИК") }
val CounterpartyBankNameLabel: @Composable () -> Unit = { Text("Банк контрагента") }
val CounterpartyCorrespondentAccountLabel: @Composable () -> Unit = { Text("Корр. счёт контрагента") }

// Общие поля
val AccountNumberLabel: @Composable () -> Unit = { Text("Номер счёта") }
val AccountDateLabel: @Composable () -> Unit = { Text("Дата счёта") }
val CalendarIcon: @Composable () -> Unit = { Icon(Icons.Default.CalendarToday, null) }
val PayUntilLabel: @Composable () -> Unit = { Text("Оплатить до") }
val EventIcon: @Composable () -> Unit = { Icon(Icons.Default.Event, null) }
val CommentLabel: @Composable () -> Unit = { Text("Комментарий") }

// Позиции
val ItemNameLabel: @Composable () -> Unit = { Text("Наименование") }
val WarehouseIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Inventory2, contentDescription = "Со склада")
}
val UnitPriceLabel: @Composable () -> Unit = { Text("Цена за ед.") }
val QuantityLabel: @Composable () -> Unit = { Text("Кол-во") }
val PercentIcon: @Composable () -> Unit = { Icon(Icons.Default.Percent, null, modifier = Modifier.size(18.dp)) }
val AddPositionButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Add, null)
    Spacer(Modifier.width(8.dp))
    Text("Добавить позицию")
}

val LineItemNameLabel: @Composable () -> Unit = { Text("Наименование") }
val DeleteIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = "Удалить") }
val LineItemQuantityLabel: @Composable () -> Unit = { Text("Кол-во") }
val PriceLabel: @Composable () -> Unit = { Text("Цена") }
val SearchLabel: @Composable () -> Unit = { Text("Поиск") }
val SearchIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, null) }

/**
 * Declared with a LazyItemScope receiver so it can be passed directly as the content of
 * LazyColumn's item().
 */
val NoItemsPlaceholder: @Composable LazyItemScope.() -> Unit = {
    Text("Нет товаров на складе", modifier = Modifier.padding(16.dp), color = Color.Gray)
}

// Файлы
val PhotoButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.PhotoCamera, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Фото")
}
val AttachFileButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.AttachFile, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Файл")
}

/**
 * Счёт на оплату в два шага: реквизиты, затем товары и услуги. With an editDocumentId the saved
 * invoice is loaded into the form; "Создать счёт" opens the created document through onCreated.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoiceCreateScreen(
    onBack: () -> Unit,
    onCreated: (Long) -> Unit,
    editDocumentId: Long?,
    vm: InvoiceCreateViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen whenever the view model emits a new state; every field
    // value, loading flag, error and the current step come from here.
    val state by vm.state.collectAsState()
    val context = LocalContext.current
    // The three menu flags live here rather than inside InvoiceDetailsStep, so they stay in
    // composition while the user switches steps. Because they use remember and not
    // rememberSaveable, they reset to false when the activity is recreated.
    var organizationMenuExpanded by remember { mutableStateOf(false) }
    var bankMenuExpanded by remember { mutableStateOf(false) }
    var counterpartyBankMenuExpanded by remember { mutableStateOf(false) }

    // Keyed on editDocumentId, so loadForEdit runs on first composition and again only if the id
    // changes; a restart cancels the previous effect. A null id skips loading and leaves the form
    // as the view model set it up.
    LaunchedEffect(editDocumentId) {
        editDocumentId?.let { vm.loadForEdit(it) }
    }

    // GetContent hands back null when the user cancels, and readDocument returns null when the
    // stream can't be opened. Either way nothing reaches the view model; otherwise the
    // destructured triple is passed on unchanged.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { readDocument(context, it) }?.let { (bytes, name, mime) ->
            vm.applyRecognizedDocument(bytes, name, mime)
        }
    }
    // TakePicturePreview delivers a small in-memory bitmap rather than a file, so it is
    // JPEG-compressed at quality 90 into a byte array. It is then sent with a fixed file name and
    // image/jpeg as the MIME type.
    val photoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            val out = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.JPEG, 90, out)
            vm.applyRecognizedDocument(out.toByteArray(), "invoice_photo.jpg", "image/jpeg")
        }
    }

    // The dialog stays up as long as the state flag is true. Dismissal goes through
    // closeCounterpartyPicker, so the view model decides when it disappears, and selecting a row
    // does not close it here.
    if (state.showCounterpartyPicker) {
        InvoiceCounterpartyPicker(
            counterparties = state.counterparties,
            isLoading = state.isCounterpartiesLoading,
            onSelect = vm::selectCounterparty,
            onDismiss = vm::closeCounterpartyPicker
        )
    }
    // Same pattern as the payer picker: visibility is driven only by showProductPicker, and both
    // selection and dismissal are routed to the view model.
    if (state.showProductPicker) {
        ProductPicker(
            allProducts = state.products,
            onSelect = vm::selectProduct,
            onDismiss = vm::closeProductPicker
        )
    }

    // The bottom bar's buttons change with the step, while the body scrolls vertically and renders
    // either the details step or the items step.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // The subtitle reads step 1 for the details and any other step value as
                        // the goods-and-services step, matching the body switch below.
                        Text("Счёт на оплату", fontWeight = FontWeight.Bold)
                        Text(
                            if (state.step == 1) "Шаг 1: реквизиты" else "Шаг 2: товары и услуги",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Gray
                        )
                    }
                },
                navigationIcon = { IconButton(onClick = onBack, content = ArrowBackIcon) }
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // On step 1 the bar offers a draft save and a move to step 2. The draft button is
                // disabled while isSavingDraft is true, so a second tap cannot start another save
                // during the first.
                if (state.step == 1) {
                    OutlinedButton(
                        onClick = { vm.saveDraft() },
                        enabled = !state.isSavingDraft,
                        modifier = Modifier.weight(1f)
                    ) { Text("Черновик") }
                    // goToStep2 is called without arguments; whether the step actually changes is
                    // up to the view model, and the screen just follows state.step.
                    Button(
                        onClick = { vm.goToStep2() },
                        modifier = Modifier.weight(1f),
                        content = NextButtonContent
                    )
                } else {
                    // Returns to the details step; the remembered menu flags and the view model's
                    // field values are untouched by the switch.
                    OutlinedButton(onClick = vm::goToStep1, modifier = Modifier.weight(1f)) { Text("Назад") }
                    // onCreated is passed into generate so the view model can report the new
                    // document's id. The button is disabled while isGenerating, which blocks
                    // duplicate creation.
                    Button(
                        onClick = { vm.generate(onCreated) },
                        enabled = !state.isGenerating,
                        modifier = Modifier.weight(1f)
                    ) {
                        // While generating, a spinner replaces the label inside the same button,
                        // so the bar's layout doesn't jump.
                        if (state.isGenerating) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Text("Создать счёт")
                        }
                    }
                }
            }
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
            // The error card stays until clearError is called from its OK button; a new error
            // simply replaces the text.
            state.error?.let { error ->
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(error, modifier = Modifier.weight(1f))
                        TextButton(onClick = vm::clearError, content = OkButtonLabel)
                    }
                }
            }
            // The info message has no dismiss control here and shows for as long as
            // state.infoMessage is non-null.
            state.infoMessage?.let { Text(it, color = MaterialTheme.colorScheme.primary) }

            // Only step 1 shows the details form; every other step value shows the items step.
            if (state.step == 1) {
                InvoiceDetailsStep(
                    state = state,
                    vm = vm,
                    organizationMenuExpanded = organizationMenuExpanded,
                    onOrganizationMenuExpandedChange = { organizationMenuExpanded = it },
                    bankMenuExpanded = bankMenuExpanded,
                    onBankMenuExpandedChange = { bankMenuExpanded = it },
                    counterpartyBankMenuExpanded = counterpartyBankMenuExpanded,
                    onCounterpartyBankMenuExpandedChange = { counterpartyBankMenuExpanded = it },
                    onPickDate = { showDatePicker(context, state.documentDate, vm::onDocumentDateChange) },
                    onPickDueDate = {
                        showDatePicker(context, state.paymentDueDate.ifBlank { state.documentDate }, vm::onPaymentDueDateChange)
                    },
                    onPhoto = { photoLauncher.launch(null) },
                    onFile = { fileLauncher.launch("*/*") }
                )
            } else {
                InvoiceItemsStep(state = state, vm = vm)
            }
        }
    }
}

/**
 * Stateless form for the first step: it shows what state holds and forwards edits to vm. The menu
 * flags arrive from the caller with setter callbacks, and date and capture actions arrive as plain
 * callbacks, so platform work stays in InvoiceCreateScreen.
 */
@Composable
private fun InvoiceDetailsStep(
    state: InvoiceCreateState,
    vm: InvoiceCreateViewModel,
    organizationMenuExpanded: Boolean,
    onOrganizationMenuExpandedChange: (Boolean) -> Unit,
    bankMenuExpanded: Boolean,
    onBankMenuExpandedChange: (Boolean) -> Unit,
    counterpartyBankMenuExpanded: Boolean,
    onCounterpartyBankMenuExpandedChange: (Boolean) -> Unit,
    onPickDate: () -> Unit,
    onPickDueDate: () -> Unit,
    onPhoto: () -> Unit,
    onFile: () -> Unit
) {
    // Распознавание документа
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both capture buttons are disabled while isScanning, and a spinner appears beside them
        // until the view model clears the flag.
        OutlinedButton(onClick = onPhoto, enabled = !state.isScanning, content = PhotoButtonContent)
        OutlinedButton(onClick = onFile, enabled = !state.isScanning, content = AttachFileButtonContent)
        if (state.isScanning) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    }

    // Организация
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The organization name can be typed freely or filled from the dropdown beside it.
        OutlinedTextField(
            value = state.orgName,
            onValueChange = vm::onOrgNameChange,
            label = OrganizationNameLabel,
            modifier = Modifier.weight(1f)
        )
        // The Box anchors the dropdown to the button, so the menu opens below it.
        Box {
            OutlinedButton(onClick = { onOrganizationMenuExpandedChange(true) }, content = SelectButtonContent)
            // Tapping outside the menu closes it without selecting anything.
            DropdownMenu(expanded = organizationMenuExpanded, onDismissRequest = { onOrganizationMenuExpandedChange(false) }) {
                // Each organization becomes one item. On click the id is passed as a string to
                // SelectOrganizationHandler(vm), and the menu is then closed.
                state.organizations.forEach { org ->
                    DropdownMenuItem(
                        text = { Text(org.name) },
                        onClick = {
                            SelectOrganizationHandler(vm)(org.id.toString())
                            onOrganizationMenuExpandedChange(false)
                        }
                    )
                }
            }
        }
    }
    // The INN typed here feeds the lookup button below; the button stays disabled while
    // isOrgInnLookupLoading is true.
    OutlinedTextField(value = state.orgInn, onValueChange = vm::onOrgInnChange, label = OrganizationInnLabel, modifier = Modifier.fillMaxWidth())
    LookupButton(loading = state.isOrgInnLookupLoading, onClick = vm::fillOrgByInn, label = SearchAndAutofillLabel)
    OutlinedTextField(value = state.orgKpp, onValueChange = vm::onOrgKppChange, label = KppLabel, modifier = Modifier.fillMaxWidth())
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = state.bankAccount,
            onValueChange = vm::onBankAccountChange,
            label = SettlementAccountLabel,
            modifier = Modifier.weight(1f)
        )
        // The account picker appears only when the view model has bank options; with none, the
        // account is entered by hand.
        if (state.bankOptions.isNotEmpty()) {
            Box {
                OutlinedButton(onClick = { onBankMenuExpandedChange(true) }, content = AccountButtonContent)
                DropdownMenu(expanded = bankMenuExpanded, onDismissRequest = { onBankMenuExpandedChange(false) }) {
                    // Selecting an option hands the whole option to onBankAccountSelect before the
                    // menu closes; the label is what the user sees.
                    state.bankOptions.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.label) },
                            onClick = {
                                vm.onBankAccountSelect(option)
                                onBankMenuExpandedChange(false)
                            }
                        )
                    }
                }
            }
        }
    }
    // The BIK field pairs with the bank lookup button. Bank name and correspondent account stay
    // editable so the user can correct them after a lookup.
    OutlinedTextField(value = state.bankBik, onValueChange = vm::onBankBikChange, label = BikLabel, modifier = Modifier.fillMaxWidth())
    LookupButton(loading = state.isBikLookupLoading, onClick = vm::fillBankByBik, label = BankSearchByBikLabel)
    OutlinedTextField(value = state.bankName, onValueChange = vm::onBankNameChange, label = BankNameLabel, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(value = state.bankCorrAccount, onValueChange = BankCorrAccountChangeHandler(vm), label = CorrespondentAccountLabel, modifier = Modifier.fillMaxWidth())

    // The payer section mirrors the organization block: name, INN lookup, KPP, address, account
    // picker, BIK lookup, bank name and correspondent account.
    HorizontalDivider()
    // Контрагент
    Text("Плательщик", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The INN appears as supporting text only when it is non-blank; otherwise the slot is null
        // and no supporting line is drawn.
        OutlinedTextField(
            value = state.counterpartyName,
            onValueChange = vm::onCounterpartyNameChange,
            label = { Text("Плательщик") },
            supportingText = state.counterpartyInn.takeIf { it.isNotBlank() }?.let { inn -> { Text("ИНН $inn") } },
            modifier = Modifier.weight(1f)
        )
        // Opens the full payer list dialog; it reuses the organization's select button content.
        OutlinedButton(onClick = vm::openCounterpartyPicker, content = SelectButtonContent)
    }
    // Suggestions appear as tappable rows under the name field. Tapping one calls
    // selectCounterparty, just as picking from the dialog does.
    state.counterpartySuggestions.forEach { cp ->
        Text(
            cp.name,
            modifier = Modifier.fillMaxWidth().clickable { vm.selectCounterparty(cp) }.padding(8.dp)
        )
    }
    // Edited independently of the name; the lookup below is disabled while isInnLookupLoading is
    // true.
    OutlinedTextField(value = state.counterpartyInn, onValueChange = vm::onCounterpartyInnChange, label = CounterpartyInnLabel, modifier = Modifier.fillMaxWidth())
    LookupButton(loading = state.isInnLookupLoading, onClick = vm::fillCounterpartyByInn, label = CounterpartySearchAndAutofillLabel)
    OutlinedTextField(value = state.counterpartyKpp, onValueChange = vm::onCounterpartyKppChange, label = CounterpartyKppLabel, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(value = state.counterpartyAddress, onValueChange = vm::onCounterpartyAddressChange, label = AddressLabel, modifier = Modifier.fillMaxWidth())
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = state.counterpartyBankAccount,
            onValueChange = CounterpartyBankAccountChangeHandler(vm),
            label = CounterpartySettlementAccountLabel,
            modifier = Modifier.weight(1f)
        )
        // As with the organization account, this menu exists only when counterpartyBankOptions is
        // non-empty.
        if (state.counterpartyBankOptions.isNotEmpty()) {
            Box {
                OutlinedButton(onClick = { onCounterpartyBankMenuExpandedChange(true) }, content = CounterpartyAccountButtonContent)
                DropdownMenu(expanded = counterpartyBankMenuExpanded, onDismissRequest = { onCounterpartyBankMenuExpandedChange(false) }) {
                    // The chosen option goes to CounterpartyBankSelectHandler(vm), and the menu is
                    // closed afterwards.
                    state.counterpartyBankOptions.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.label) },
                            onClick = {
                                CounterpartyBankSelectHandler(vm)(option)
                                onCounterpartyBankMenuExpandedChange(false)
                            }
                        )
                    }
                }
            }
        }
    }
    // The payer's BIK feeds FillCounterpartyBankByBikAction; the lookup stays disabled while
    // isCounterpartyBikLookupLoading is true.
    OutlinedTextField(value = state.counterpartyBankBik, onValueChange = CounterpartyBankBikChangeHandler(vm), label = CounterpartyBikLabel, modifier = Modifier.fillMaxWidth())
    LookupButton(loading = state.isCounterpartyBikLookupLoading, onClick = FillCounterpartyBankByBikAction(vm), label = CounterpartyBankSearchByBikLabel)
    OutlinedTextField(value = state.counterpartyBankName, onValueChange = CounterpartyBankNameChangeHandler(vm), label = CounterpartyBankNameLabel, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(value = state.counterpartyBankCorrAccount, onValueChange = CounterpartyBankCorrAccountChangeHandler(vm), label = CounterpartyCorrespondentAccountLabel, modifier = Modifier.fillMaxWidth())

    // General fields follow: number, date, optional due date, comment and template style.
    HorizontalDivider()
    // Общие поля
    OutlinedTextField(
        value = state.documentNumber,
        onValueChange = vm::onDocumentNumberChange,
        label = AccountNumberLabel,
        trailingIcon = if (state.isLoadingNumber) {
            { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) }
        } else null,
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    // The date field is read-only with an empty change handler, so its text changes only through
    // the picker reached from the icon or the field's click.
    OutlinedTextField(
        value = state.documentDate,
        onValueChange = {},
        readOnly = true,
        label = AccountDateLabel,
        trailingIcon = { IconButton(onClick = onPickDate, content = CalendarIcon) },
        modifier = Modifier.fillMaxWidth().clickable(onClick = onPickDate)
    )
    // The checkbox and its label both toggle the due date; the label passes the negated current
    // value.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = state.addPaymentDue, onCheckedChange = vm::togglePaymentDue)
        Text("Добавить срок оплаты", modifier = Modifier.clickable { vm.togglePaymentDue(!state.addPaymentDue) })
    }
    // The due-date field exists only while addPaymentDue is true. Hiding it does not clear
    // state.paymentDueDate here.
    if (state.addPaymentDue) {
        OutlinedTextField(
            value = state.paymentDueDate,
            onValueChange = {},
            readOnly = true,
            label = PayUntilLabel,
            trailingIcon = { IconButton(onClick = onPickDueDate, content = EventIcon) },
            modifier = Modifier.fillMaxWidth().clickable(onClick = onPickDueDate)
        )
    }
    // Free-text comment routed through CommentChangeHandler(vm).
    OutlinedTextField(value = state.comment, onValueChange = CommentChangeHandler(vm), label = CommentLabel, modifier = Modifier.fillMaxWidth())
    // Two fixed style keys become chips, and the one equal to state.invoiceStyle is shown
    // selected.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Chip text comes from EdmDefaults.templateVariants. A key missing from that map shows the
        // raw key itself, such as "base".
        listOf("base", "goc").forEach { style ->
            FilterChip(
                selected = state.invoiceStyle == style,
                onClick = { InvoiceStyleChangeHandler(vm)(style) },
                label = { Text(EdmDefaults.templateVariants[style] ?: style) }
            )
        }
    }
}

/**
 * Small text button for autofill lookups; while loading, a spinner sits before the label inside
 * the button.
 */
@Composable
private fun LookupButton(loading: Boolean, onClick: () -> Unit, label: @Composable () -> Unit) {
    // The button stays disabled while a lookup runs, so the same value is not looked up twice.
    TextButton(onClick = onClick, enabled = !loading) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        label()
    }
}

/**
 * Second step: a card for composing a new item, then the list of added items with editable fields,
 * then the total. When nothing has been added yet, a hint is shown instead of the list.
 */
@Composable
private fun InvoiceItemsStep(state: InvoiceCreateState, vm: InvoiceCreateViewModel) {
    // The draft fields hold text in state (draftItemName, draftPrice, draftQuantity);
    // AddItemAction(vm) turns them into an item.
    Card {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The trailing warehouse icon opens the product picker through
            // OpenProductPickerAction(vm); the name can also be typed by hand.
            OutlinedTextField(
                value = state.draftItemName,
                onValueChange = DraftItemNameChangeHandler(vm),
                label = ItemNameLabel,
                trailingIcon = { IconButton(onClick = OpenProductPickerAction(vm), content = WarehouseIcon) },
                modifier = Modifier.fillMaxWidth()
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = state.draftPrice,
                    onValueChange = DraftPriceChangeHandler(vm),
                    label = UnitPriceLabel,
                    modifier = Modifier.weight(1f)
                )
                OutlinedTextField(
                    value = state.draftQuantity,
                    onValueChange = DraftQuantityChangeHandler(vm),
                    label = QuantityLabel,
                    modifier = Modifier.weight(1f)
                )
            }
            // VAT is shown as read-only text from state.vatLabel and can't be changed on this
            // step.
            Row(verticalAlignment = Alignment.CenterVertically) {
                PercentIcon()
                Spacer(Modifier.width(4.dp))
                Text(state.vatLabel, style = MaterialTheme.typography.bodySmall)
            }
            Button(onClick = AddItemAction(vm), modifier = Modifier.fillMaxWidth(), content = AddPositionButtonContent)
        }
    }

    // The four item handlers are created once per composition of this step and shared by all rows,
    // rather than built per row.
    val items = state.items
    val updateItemName = UpdateItemNameHandler(vm)
    val removeItem = RemoveItemHandler(vm)
    val updateItemQuantity = UpdateItemQuantityHandler(vm)
    val updateItemPrice = UpdateItemPriceHandler(vm)
    // The header shows the item count, for example "Позиции (3)" for three items.
    if (items.isNotEmpty()) {
        Text("Позиции (${items.size})", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        // Each item gets its own card with name, delete, quantity and price.
        items.forEach { item ->
            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            value = item.name,
                            onValueChange = { updateItemName(item.id, it) },
                            label = LineItemNameLabel,
                            modifier = Modifier.weight(1f)
                        )
                        // Removal is by item.id, so it targets the right row even when names
                        // repeat.
                        IconButton(onClick = { removeItem(item.id) }, content = DeleteIcon)
                    }
                    // The fields keep the typed text, as the new item's do, so "2," or a cleared
                    // field stays while being typed; the item takes each value that parses.
                    var quantityText by remember(item.id) { mutableStateOf(formatAmount(item.quantity)) }
                    // Keyed on item.id, so the text is seeded once per item from formatAmount. If
                    // a row is deleted and the next item moves into its place, its fields re-seed
                    // from that item instead of inheriting the old text. Later changes to
                    // item.price made outside this field are not copied into priceText.
                    var priceText by remember(item.id) { mutableStateOf(formatAmount(item.price)) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The local text is set before the view model update, so the field always
                        // shows what was typed even if the text doesn't parse.
                        OutlinedTextField(
                            value = quantityText,
                            onValueChange = { quantityText = it; updateItemQuantity(item.id, it) },
                            label = LineItemQuantityLabel,
                            modifier = Modifier.weight(1f)
                        )
                        OutlinedTextField(
                            value = priceText,
                            onValueChange = { priceText = it; updateItemPrice(item.id, it) },
                            label = PriceLabel,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
        // The total uses String.format with the device's default locale, so 1234.5 reads "1234,50"
        // under a Russian locale and "1234.50" under an English one.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                "Итого: " + String.format("%.2f", state.itemsTotal) + " ₽",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    } else {
        // Shown only while state.items is empty.
        Text(
            "Добавьте товары или услуги. После добавления можно дополнить список новыми позициями.",
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

// Whole numbers show without a fraction, so 2.0 reads "2".
private fun formatAmount(value: Float): String =
    if (value % 1f == 0f) value.toLong().toString() else value.toString()

/**
 * Payer selection dialog. The list comes from state, and neither selection nor OK closes it
 * directly; both go through the callbacks.
 */
@Composable
private fun InvoiceCounterpartyPicker(
    counterparties: List<Counterparty>,
    isLoading: Boolean,
    onSelect: (Counterparty) -> Unit,
    onDismiss: () -> Unit
) {
    // The confirm button only dismisses; there is no separate cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = OkButtonLabelAlt) },
        title = { Text("Плательщик") },
        text = {
            if (isLoading && counterparties.isEmpty()) {
                // The spinner shows only while loading with an empty list. If a list is already
                // present during a reload, it stays visible.
                CircularProgressIndicator()
            } else {
                // Height is capped at 400dp so long lists scroll inside the dialog.
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                    // Rows are keyed by id, and LazyColumn requires those keys to be unique.
                    items(counterparties, key = { it.id }) { cp ->
                        Column(modifier = Modifier.fillMaxWidth().clickable { onSelect(cp) }.padding(vertical = 8.dp)) {
                            Text(cp.name)
                            // The INN line is shown only when inn is non-null and non-blank.
                            cp.inn?.takeIf { it.isNotBlank() }?.let { Text("ИНН $it", color = Color.Gray) }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Searchable product dialog. Its query is remembered inside the dialog, so closing the dialog
 * discards it and reopening starts empty.
 */
@Composable
private fun ProductPicker(allProducts: List<Product>, onSelect: (Product) -> Unit, onDismiss: () -> Unit) {
    // The query starts empty, so the dialog first lists every product.
    var query by remember { mutableStateOf("") }
    // Case-insensitive name filter; a blank query shows every product.
    val products = remember(query, allProducts) {
        // For example, the query "tea" keeps "Green Tea" and drops "Coffee". The list is
        // recomputed only when query or allProducts changes.
        if (query.isBlank()) allProducts else allProducts.filter { it.name.contains(query, ignoreCase = true) }
    }
    // As with the payer picker, OK only dismisses; choosing a product goes through onSelect.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = OkButtonLabel) },
        text = {
            Column {
                // Each keystroke updates query, which reruns the filter above.
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    label = SearchLabel,
                    leadingIcon = SearchIcon,
                    modifier = Modifier.fillMaxWidth()
                )
                // Same 400dp cap as the payer list.
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                    // The placeholder appears both when the warehouse list is empty and when the
                    // query matches nothing.
                    if (products.isEmpty()) {
                        item(content = NoItemsPlaceholder)
                    }
                    // Rows are keyed by product id; a click runs ProductSelectAction(onSelect,
                    // product).
                    items(products, key = { it.id }) { product ->
                        Text(
                            product.name,
                            modifier = Modifier.fillMaxWidth().clickable(onClick = ProductSelectAction(onSelect, product)).padding(vertical = 8.dp)
                        )
                    }
                }
            }
        }
    )
}

/**
 * Opens a date picker on a "dd.MM.yyyy" value; missing parts fall back to today. For example,
 * "05.03.2024" opens on 5 March 2024 and "5.3" keeps today's year.
 */
private fun showDatePicker(context: Context, value: String, onPicked: (String) -> Unit) {
    // Parts that aren't numbers are dropped. A blank value therefore gives an empty list, and
    // every field falls back to today.
    val parts = value.split(".").mapNotNull { it.toIntOrNull() }
    // A fresh Calendar supplies today's year, month and day for any missing part.
    val calendar = Calendar.getInstance()
    val year = parts.getOrNull(2) ?: calendar.get(Calendar.YEAR)
    // Calendar months start at 0, so 1 is added here to match the text, and 1 is subtracted again
    // when passing the month to the dialog.
    val month = parts.getOrNull(1) ?: (calendar.get(Calendar.MONTH) + 1)
    // For "05.03.2024", day 5, month 3 and year 2024 are used, and the dialog receives month index
    // 2.
    val day = parts.getOrNull(0) ?: calendar.get(Calendar.DAY_OF_MONTH)
    // The callback month is zero-based, so m + 1 restores it. Zero-padding with ru-RU formatting
    // turns day 7, month index 0 into "07.01." followed by the four-digit year.
    DatePickerDialog(context, { _, y, m, d ->
        onPicked(String.format(Locale("ru", "RU"), "%02d.%02d.%04d", d, m + 1, y))
    }, year, month - 1, day).show()
}

/** Reads a picked file with its display name and MIME type; null when it can't be opened. */
private fun readDocument(context: Context, uri: Uri): Triple<ByteArray, String, String>? {
    // The picked content is read through the ContentResolver, which works for content URIs
    // returned by GetContent.
    val resolver = context.contentResolver
    // The whole file is read into memory, and use closes the stream. A null stream returns null,
    // so the caller skips recognition.
    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
    // Only the first row's first column, the display name, is read, and use closes the cursor.
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
        if (c.moveToFirst()) c.getString(0) else null
    } ?: "document"
    // With no display name the file is called "document", and with no resolvable type the MIME
    // falls back to application/octet-stream.
    val mime = resolver.getType(uri) ?: "application/octet-stream"
    // The triple's order is bytes, name, MIME, matching the destructuring in the file launcher.
    return Triple(bytes, name, mime)
}
