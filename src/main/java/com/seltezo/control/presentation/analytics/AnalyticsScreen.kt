/*
 * Draws the analytics screen from AnalyticsViewModel state: an organisation picker, period chips,
 * load and error indicators, KPI tiles, a financial summary and list sections. Every user action
 * (refresh, export, organisation or period choice) goes to the view model, while the composables
 * only read state. Local UI state is limited to the open breakdown sheet, the dropdown's expansion
 * and each operation row's expansion. Tapping a KPI tile stores which figure was chosen, and
 * BreakdownDialog then shows the breakdown for that figure taken from the same state.
 */
package com.seltezo.control.presentation.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.seltezo.control.data.network.AnalyticsBreakdownLineDto
import com.seltezo.control.data.network.AnalyticsSectionBreakdownDto
import com.seltezo.control.data.network.OperationResponse
import java.text.NumberFormat
import java.util.Locale

/**
 * Аналитика организации за период: ключевые показатели, финансовая сводка, динамика операций,
 * задачи, топ товаров и последние операции.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnalyticsScreen(
    onBack: () -> Unit,
    vm: AnalyticsViewModel = hiltViewModel()
) {
    // Each new state from the view model recomposes the whole screen.
    val state by vm.state.collectAsState()
    // Read during composition because the export click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Null means no breakdown dialog is shown; a tile sets it and the dialog's dismiss clears it.
    var openSheet by remember { mutableStateOf<AnalyticsBreakdownSheet?>(null) }
    // Amounts are truncated to whole roubles with Russian digit grouping.
    val fmt = remember { NumberFormat.getIntegerInstance(Locale("ru", "RU")) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Аналитика") },
                navigationIcon = {
                    IconButton(onClick = onBack, content = ComposableSingletonsAnalyticsScreenKt.backIcon)
                },
                actions = {
                    IconButton(onClick = { vm.refresh() }, content = ComposableSingletonsAnalyticsScreenKt.refreshIcon)
                    IconButton(onClick = { vm.exportReport(context) }, content = ComposableSingletonsAnalyticsScreenKt.exportIcon)
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The picker is hidden entirely when there are no organisations.
            if (state.organizations.isNotEmpty()) {
                OrganizationPicker(state, onSelect = { vm.onOrgSelected(it) })
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per AnalyticsPeriod entry, in declaration order; the chip equal to
                // state.period is shown selected with a check icon.
                AnalyticsPeriod.entries.forEach { period ->
                    val selected = state.period == period
                    FilterChip(
                        selected = selected,
                        onClick = { vm.onPeriodSelected(period) },
                        label = { Text(periodLabel(period)) },
                        leadingIcon = if (selected) ComposableSingletonsAnalyticsScreenKt.selectedPeriodIcon else null
                    )
                }
            }
            if (state.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // The error card stays beside the loaded content instead of replacing it, and its
            // button reuses refresh.
            state.error?.let { error ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(error, color = MaterialTheme.colorScheme.error)
                        Button(onClick = { vm.refresh() }, content = ComposableSingletonsAnalyticsScreenKt.retryButtonText)
                    }
                }
            }

            // KPI tiles: each opens the sheet that shows how its figure was calculated.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // toLong drops the fraction, so 1234.9 shows as "1 234"; the tile's lambda only
                // picks the sheet.
                KpiTile("На складе", "${fmt.format(state.stockCount.toLong())} ед.", Modifier.weight(1f)) { openSheet = AnalyticsBreakdownSheet.STOCK }
                KpiTile("Продажи", "${fmt.format(state.salesTotal.toLong())} ₽", Modifier.weight(1f)) { openSheet = AnalyticsBreakdownSheet.SALES }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                KpiTile("Закупки", "${fmt.format(state.purchaseTotal.toLong())} ₽", Modifier.weight(1f)) { openSheet = AnalyticsBreakdownSheet.PURCHASES }
                KpiTile("Маржа", "${fmt.format(state.marginTotal.toLong())} ₽", Modifier.weight(1f)) { openSheet = AnalyticsBreakdownSheet.MARGIN }
            }
            // The VAT tile exists only for VAT-registered organisations; its sheet has no server
            // breakdown and shows state totals instead.
            if (state.vatRegistered) {
                KpiTile("НДС к уплате", "${fmt.format(state.vatPayable.toLong())} ₽", Modifier.fillMaxWidth()) { openSheet = AnalyticsBreakdownSheet.VAT }
            }

            // With no organisation matching selectedOrgId the name is empty, and the summary card
            // then leaves out its name line.
            FinancialSummaryCard(
                organizationName = state.organizations.find { it.id == state.selectedOrgId }?.name.orEmpty(),
                periodLabel = periodLabel(state.period),
                summary = state.financialSummary,
                fmt = fmt
            )
            Card(modifier = Modifier.fillMaxWidth(), content = ComposableSingletonsAnalyticsScreenKt.shareHintCardContent)

            Section("Динамика операций") {
                // OperationsChart is reached only with a non-empty list, which it needs because
                // its maxOf throws on an empty one.
                if (state.dynamics.isEmpty()) {
                    EmptyMessage("Нет операций за выбранный период")
                } else {
                    OperationsChart(state.dynamics)
                }
            }
            Section("Задачи") {
                // all returns true for an empty list, so having no status rows shows the same
                // message as all counts being zero.
                if (state.tasksByStatus.all { it.second == 0 }) {
                    EmptyMessage("Нет задач")
                } else {
                    state.tasksByStatus.forEach { (label, count) -> InfoRow(label, count.toString()) }
                }
            }
            // Unlike the other sections, this one is left out entirely when empty rather than
            // showing a message.
            if (state.topProducts.isNotEmpty()) {
                Section("Топ товаров") {
                    state.topProducts.forEach { (name, value) -> InfoRow(name, "${fmt.format(value.toLong())} ₽") }
                }
            }
            Section("Последние операции") {
                if (state.recentOperations.isEmpty()) {
                    EmptyMessage("Операции появятся после приёмок и отгрузок")
                } else {
                    // Dividers go between rows only, so n operations get n - 1 dividers.
                    state.recentOperations.forEachIndexed { index, op ->
                        OperationRow(op)
                        // Dividers go only between rows.
                        if (index < state.recentOperations.size - 1) HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                    }
                }
            }
        }
    }

    // Drawn after the Scaffold, so the dialog appears over the whole screen while a sheet is
    // chosen.
    openSheet?.let { sheet ->
        BreakdownDialog(sheet, state, fmt, onDismiss = { openSheet = null })
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrganizationPicker(state: AnalyticsState, onSelect: (Int) -> Unit) {
    // Expansion is local to the picker and is not kept in the view model.
    var expanded by remember { mutableStateOf(false) }
    // The box's own toggle opens and closes the menu when the field is tapped.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = !expanded }) {
        // The field is read-only, so it only displays the current choice; a missing match shows
        // the placeholder.
        OutlinedTextField(
            value = state.organizations.find { it.id == state.selectedOrgId }?.name ?: "Выберите организацию",
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Организация") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Selecting an organisation reports its id and then closes the menu.
            state.organizations.forEach { org ->
                DropdownMenuItem(
                    text = { Text(org.name) },
                    onClick = {
                        onSelect(org.id)
                        expanded = false
                    }
                )
            }
        }
    }
}

@Composable
private fun KpiTile(title: String, value: String, modifier: Modifier, onClick: () -> Unit) {
    // The whole card is the click target, not only its text.
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.outline)
            Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

@Composable
private fun EmptyMessage(text: String) {
    // The padding and muted colour set the empty message apart from real rows.
    Text(text, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(16.dp))
}

@Composable
private fun InfoRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // weight(1f) gives the label all the spare width, so the value sits at the right edge and
        // long labels wrap rather than push it off.
        Text(label, color = MaterialTheme.colorScheme.outline, modifier = Modifier.weight(1f))
        Text(value, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun FinancialSummaryCard(
    organizationName: String,
    periodLabel: String,
    summary: AnalyticsFinancialSummary,
    fmt: NumberFormat
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Финансовая сводка", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // A blank name skips the line instead of showing an empty one.
            if (organizationName.isNotBlank()) {
                Text(organizationName, color = MaterialTheme.colorScheme.outline)
            }
            Text("Период: $periodLabel", style = MaterialTheme.typography.bodySmall)
            Text("Склад", fontWeight = FontWeight.Bold)
            InfoRow("Позиций на складе", summary.goodsCount.toString())
            // Amounts use the same whole-rouble truncation as the KPI tiles.
            InfoRow("Количество единиц", fmt.format(summary.stockCount.toLong()) + " ед.")
            InfoRow("Стоимость остатков", fmt.format(summary.stockValue.toLong()) + " ₽")
            Text("Оборот за период", fontWeight = FontWeight.Bold)
            InfoRow("Продажи (отгрузки)", fmt.format(summary.salesTotal.toLong()) + " ₽")
            InfoRow("Закупки (приёмки)", fmt.format(summary.purchaseTotal.toLong()) + " ₽")
            // Combines the margin amount with its percent, e.g. "1 500 ₽ (12,3%)".
            InfoRow("Маржа", fmt.format(summary.margin.toLong()) + " ₽ (" + formatPercent(summary.marginPercent) + ")")
            InfoRow("Приёмок", summary.receiptsCount.toString())
            InfoRow("Отгрузок", summary.shipmentsCount.toString())
            InfoRow("Всего операций", summary.operationsCount.toString())
            Text("Налогообложение", fontWeight = FontWeight.Bold)
            // A non-blank tax system is shown as given; otherwise the VAT flag picks the label.
            InfoRow("Режим", summary.taxSystem?.takeIf { it.isNotBlank() } ?: if (summary.vatRegistered) "С НДС" else "Без НДС")
            // Rate and the three VAT amounts appear only for VAT-registered organisations; others
            // get one "Не начисляется" row.
            if (summary.vatRegistered) {
                InfoRow("Ставка НДС", "${summary.vatRate}%")
                InfoRow("НДС начисленный", fmt.format(summary.vatOnSales.toLong()) + " ₽")
                InfoRow("НДС к вычету", fmt.format(summary.vatOnPurchases.toLong()) + " ₽")
                InfoRow("НДС к уплате", fmt.format(summary.vatPayable.toLong()) + " ₽")
            } else {
                InfoRow("НДС", "Не начисляется")
            }
            // The note is shown whenever the server sends one, whatever the VAT status.
            summary.vatNote?.let {
                Text(it, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Daily receipts and shipments as paired bars, scaled to the largest value. */
@Composable
private fun OperationsChart(dynamics: List<Pair<String, Pair<Float, Float>>>) {
    val receiptColor = Color(0xFF10B981)
    val shipmentColor = Color(0xFF3B82F6)
    // One scale covers both series, so bars are comparable across days; if the largest value is 0
    // it becomes 1 to avoid dividing by zero. Example: with a maximum of 200, a receipt of 50
    // draws at 0.25 height.
    val max = dynamics.maxOf { maxOf(it.second.first, it.second.second) }.takeIf { it > 0f } ?: 1f
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Legend(receiptColor, "Приемки")
        Legend(shipmentColor, "Отгрузки")
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Each day gets an equal-weight column, so more days make each column narrower.
        dynamics.forEach { (day, values) ->
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // weight(1f) gives the bar row all height left above the day label.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    Bar(values.first / max, receiptColor)
                    Bar(values.second / max, shipmentColor)
                }
                // maxLines = 1 keeps every label one line high, so bars in all columns share the
                // same baseline.
                Text(day, style = MaterialTheme.typography.labelSmall, maxLines = 1)
            }
        }
    }
}

@Composable
private fun Bar(fraction: Float, color: Color) {
    // The fraction is clamped to 0.01..1, so a zero value still shows as a 1% sliver and nothing
    // grows past the chart.
    Box(
        modifier = Modifier
            .width(6.dp)
            .fillMaxHeight(fraction.coerceIn(0.01f, 1f))
            .background(color, RoundedCornerShape(2.dp))
    )
}

@Composable
private fun Legend(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(10.dp).background(color, RoundedCornerShape(2.dp)))
        Spacer(Modifier.width(4.dp))
        Text(label, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
private fun OperationRow(op: OperationResponse) {
    // Keyed on op.id, so a row reused for another operation starts collapsed.
    var expanded by remember(op.id) { mutableStateOf(false) }
    // Only the exact type "receipt" is treated as incoming; any other type is drawn as an outgoing
    // red minus.
    val isReceipt = op.type == "receipt"
    Column(modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(op.productName, fontWeight = FontWeight.Bold)
                // createdAt is preferred, then date; everything from the first "T" is dropped, so
                // an ISO date-time keeps only its date part.
                Text((op.createdAt ?: op.date ?: "").substringBefore("T"), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
            // toInt truncates, so a quantity of 2.7 shows as "+2".
            Text(
                (if (isReceipt) "+" else "-") + op.quantity.toInt(),
                color = Color(if (isReceipt) 0xFF10B981 else 0xFFEF4444),
                fontWeight = FontWeight.Bold
            )
        }
        // Details appear only after a tap; customer and remaining quantity are skipped when null.
        if (expanded) {
            op.customer?.let { Text("Контрагент: $it", style = MaterialTheme.typography.bodySmall) }
            Text("Цена: ${op.price} ₽", style = MaterialTheme.typography.bodySmall)
            Text("Сумма: ${op.total} ₽", style = MaterialTheme.typography.bodySmall)
            op.remainingQuantity?.let { Text("Остаток после: ${it.toInt()} шт", style = MaterialTheme.typography.bodySmall) }
        }
    }
}

@Composable
private fun BreakdownDialog(
    sheet: AnalyticsBreakdownSheet,
    state: AnalyticsState,
    fmt: NumberFormat,
    onDismiss: () -> Unit
) {
    // VAT maps to no section, which makes the dialog body show state VAT totals instead of
    // breakdown lines.
    val section: AnalyticsSectionBreakdownDto? = when (sheet) {
        AnalyticsBreakdownSheet.STOCK -> state.breakdowns.stock
        AnalyticsBreakdownSheet.SALES -> state.breakdowns.sales
        AnalyticsBreakdownSheet.PURCHASES -> state.breakdowns.purchases
        AnalyticsBreakdownSheet.MARGIN -> state.breakdowns.margin
        AnalyticsBreakdownSheet.VAT -> null
    }
    val title = when (sheet) {
        AnalyticsBreakdownSheet.STOCK -> "Остатки на складе"
        // Sales and purchases prefer the title sent with the breakdown; stock, margin and VAT use
        // fixed titles.
        AnalyticsBreakdownSheet.SALES -> section?.title ?: "Продажи (отгрузки)"
        AnalyticsBreakdownSheet.PURCHASES -> section?.title ?: "Закупки (приёмки)"
        AnalyticsBreakdownSheet.MARGIN -> "Маржа"
        AnalyticsBreakdownSheet.VAT -> "НДС"
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                if (section == null) {
                    InfoRow("НДС начисленный", fmt.format(state.vatOnSales.toLong()) + " ₽")
                    InfoRow("НДС к вычету", fmt.format(state.vatOnPurchases.toLong()) + " ₽")
                    InfoRow("НДС к уплате", fmt.format(state.vatPayable.toLong()) + " ₽")
                    state.financialSummary.vatNote?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                } else {
                    // An empty breakdown shows the message, and the section note still follows it.
                    if (section.lines.isEmpty()) EmptyMessage("Нет операций за выбранный период")
                    section.lines.forEach { BreakdownLine(it) }
                    section.note?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsAnalyticsScreenKt.closeButtonText)
        }
    )
}

@Composable
private fun BreakdownLine(line: AnalyticsBreakdownLineDto) {
    Column {
        // Falls back from name to productName, then to a dash when both are null.
        Text(line.name ?: line.productName ?: "—", fontWeight = FontWeight.Medium)
        // Lines with a blank formula show only the name.
        if (line.formula.isNotBlank()) {
            Text(line.formula, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
        }
        // A blank date and a null counterparty are both dropped; when neither is left, the meta
        // line is omitted, and otherwise the parts are joined with " • ".
        listOfNotNull(line.date?.takeIf { it.isNotBlank() }, line.counterparty).takeIf { it.isNotEmpty() }?.let {
            Text(it.joinToString(" • "), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
        }
    }
}

/**
 * The when has no else, so a new AnalyticsPeriod entry will not compile until it gets a label
 * here.
 */
private fun periodLabel(period: AnalyticsPeriod): String = when (period) {
    AnalyticsPeriod.WEEK -> "Неделя"
    AnalyticsPeriod.MONTH -> "Месяц"
    AnalyticsPeriod.QUARTER -> "Квартал"
    AnalyticsPeriod.YEAR -> "Год"
}

/** Zero prints as "0%"; anything else gets one decimal in the ru-RU locale, so 12.34 shows as "12,3%". */
private fun formatPercent(value: Float): String =
    if (value == 0f) "0%" else String.format(Locale("ru", "RU"), "%.1f%%", value)
