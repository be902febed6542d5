/*
 * Builds the analytics dashboard state for the selected organization and period, and shares a text
 * report. Each load first asks the backend dashboard API with the stored token. If there is no
 * token or the call fails, it rebuilds the same figures from local operations, tasks and products.
 * Loads go through loadAnalytics, which keeps one job in loadJob and cancels the previous one, so
 * the last organization or period chosen wins. The selected organization is mirrored in
 * ActiveOrgStore in both directions: a change made elsewhere in the app reloads this screen, and
 * choosing here writes back to the store.
 */
package com.seltezo.control.presentation.analytics

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.AnalyticsApi
import com.seltezo.control.data.network.AnalyticsBreakdownLineDto
import com.seltezo.control.data.network.AnalyticsBreakdownsDto
import com.seltezo.control.data.network.AnalyticsDashboardResponse
import com.seltezo.control.data.network.AnalyticsSectionBreakdownDto
import com.seltezo.control.data.network.AnalyticsTopProductDto
import com.seltezo.control.data.network.OperationResponse
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.TaskRepository
import com.seltezo.control.presentation.common.ProAccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * Every public entry point reads selectedOrgId and period from the current state, so state must
 * hold an organization before refresh, period changes or export do anything.
 */
@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    private val orgRepository: OrganizationRepository,
    private val stockRepository: StockRepository,
    private val taskRepository: TaskRepository,
    private val productRepository: ProductRepository,
    private val analyticsApi: AnalyticsApi,
    private val tokenStore: AuthTokenStore,
    private val activeOrgStore: ActiveOrgStore
) : ViewModel() {

    /**
     * Single source of UI state; every load path finishes by setting isLoading back to false,
     * either with figures or with an error message.
     */
    private val _state = MutableStateFlow(AnalyticsState())

    val state: StateFlow<AnalyticsState> = _state.asStateFlow()

    /**
     * Holds only the latest analytics load so that a newer request can cancel an older one before
     * it writes stale figures.
     */
    private var loadJob: Job? = null

    init {
        // Runs before the collector below is attached; the collector skips the store's current
        // value and leaves the first load to this call.
        loadInitialData()
        // Follow changes of the active organization made elsewhere in the app
        activeOrgStore.orgId
            .drop(1)
            .distinctUntilChanged()
            .onEach { idStr ->
                val id = idStr.toIntOrNull() ?: return@onEach
                // Ids that are blank or not numeric are ignored by the early return above. A
                // repeated id is filtered out by distinctUntilChanged, so it does not reload.
                _state.update { it.copy(selectedOrgId = id) }
                // Reuses whatever period is already selected, so switching organization elsewhere
                // keeps the user's period.
                loadAnalytics(id, _state.value.period)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Resolves the starting organization and triggers the first dashboard load, or sets an error
     * when there is none to show.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            // Sets the loading flag while the organization list is fetched; loadAnalytics sets it
            // again for the dashboard request itself.
            _state.update { it.copy(isLoading = true, error = null) }

            orgRepository.getOrganizations()
                .onSuccess { orgs ->
                    val storedId = activeOrgStore.orgId.value
                    val fromStore = storedId.toIntOrNull()
                    // A stored id takes priority even if it is not in the fetched list; only when
                    // the store is blank or not numeric is the first organization used.
                    val initialId = fromStore ?: orgs.firstOrNull()?.id
                    _state.update { it.copy(organizations = orgs, selectedOrgId = initialId) }
                    if (initialId != null) {
                        // Persists the fallback choice only when nothing was stored, so an
                        // existing stored id is never overwritten here.
                        if (storedId.isBlank()) activeOrgStore.setOrg(initialId.toString())
                        loadAnalytics(initialId, _state.value.period)
                    } else {
                        // Reached when the list is empty and the store holds no usable id.
                        _state.update { it.copy(isLoading = false, error = "Создайте или выберите организацию") }
                    }
                }
                .onFailure { error ->
                    _state.update { it.copy(isLoading = false, error = error.localizedMessage ?: "Ошибка загрузки") }
                }
        }
    }

    /**
     * Writes the choice to the shared store first so other screens follow it, then reloads with
     * the current period.
     */
    fun onOrgSelected(id: Int) {
        activeOrgStore.setOrg(id.toString())
        _state.update { it.copy(selectedOrgId = id, error = null) }
        // If the store change also reaches the init collector, that second load cancels this one
        // through loadJob, so only one load finishes.
        loadAnalytics(id, _state.value.period)
    }

    /**
     * The period is stored even when no organization is selected yet, so the next organization
     * load picks it up.
     */
    fun onPeriodSelected(period: AnalyticsPeriod) {
        _state.update { it.copy(period = period) }
        val orgId = _state.value.selectedOrgId
        if (orgId != null) loadAnalytics(orgId, period)
    }

    /**
     * Repeats the current organization and period load; it does nothing until an organization is
     * selected.
     */
    fun refresh() {
        val orgId = _state.value.selectedOrgId
        if (orgId != null) loadAnalytics(orgId, _state.value.period)
    }

    /**
     * Builds a plain-text summary from the state as it is at call time and appends the backend
     * export body. This is gated by the PRO+ check on the stored user info.
     */
    fun exportReport(context: Context) {
        val orgId = _state.value.selectedOrgId ?: return
        val orgName = _state.value.organizations.find { org -> org.id == orgId }?.name ?: "Организация $orgId"
        // Snapshot taken before the coroutine starts, so a reload finishing during the export does
        // not change the figures in this report.
        val s = _state.value
        // Whole-number formatter with Russian grouping. Amounts below are truncated with toLong,
        // so 1234.9 is printed as 1 234.
        val fmt = NumberFormat.getIntegerInstance(Locale("ru", "RU"))
        viewModelScope.launch {
            val userInfo = tokenStore.userInfoFlow.first()
            // The access check runs inside the coroutine because the user info is read from a
            // flow. A failed check shows an error and leaves isLoading untouched.
            if (!ProAccess.hasProPlusAccess(userInfo)) {
                _state.update { it.copy(error = "Выгрузка в Excel доступна по подписке PRO+. Оформите в профиле.") }
                return@launch
            }
            // The shared report is the current summary followed by the backend export
            _state.update { it.copy(isLoading = true, error = null) }
            // The period string passed to the export is the same one sent to the dashboard API.
            orgRepository.exportAnalytics(orgId, apiValue(s.period))
                .onSuccess { exportBody ->
                    val csvBody = buildString {
                        append("Отчёт GOC Control — $orgName\n")
                        append("Период: ${periodLabel(s.period)}\n\n")
                        append("На складе: ${fmt.format(s.stockCount.toLong())} ед.\n")
                        append("Закупки: ${fmt.format(s.purchaseTotal.toLong())} ₽\n")
                        append("Продажи: ${fmt.format(s.salesTotal.toLong())} ₽\n")
                        append("Маржа: ${fmt.format(s.marginTotal.toLong())} ₽ (${formatPercent(s.marginPercent)})\n")
                        append("Стоимость склада: ${fmt.format(s.stockValue.toLong())} ₽\n")
                        // VAT lines are printed only for VAT-registered organizations, which
                        // matches the zeroed VAT fields that both load paths store otherwise.
                        if (s.vatRegistered) {
                            append("НДС начисл.: ${fmt.format(s.vatOnSales.toLong())} ₽\n")
                            append("НДС к вычету: ${fmt.format(s.vatOnPurchases.toLong())} ₽\n")
                            append("НДС к уплате: ${fmt.format(s.vatPayable.toLong())} ₽\n")
                        } else {
                            append("НДС: не применяется (организация без НДС)\n")
                        }
                        append("Операций за период: ${s.operationsCount} (приёмок ${s.receiptsCount}, отгрузок ${s.shipmentsCount})\n")
                        append("Задач выполнено: ${s.tasksCompleted}\n\n")
                        if (s.topProducts.isNotEmpty()) {
                            append("Топ товаров:\n")
                            // Each top product is a name-to-value pair. This is the stock cost
                            // value when the data came from the local fallback, or the server
                            // value from the API.
                            s.topProducts.forEach { (name, v) ->
                                append("• $name — ${fmt.format(v.toLong())} ₽\n")
                            }
                        }
                        append("\n---\n")
                        append(exportBody).append("\n")
                    }
                    shareText(
                        context,
                        "Аналитика GOC — $orgName",
                        csvBody
                    )
                }
                .onFailure { err ->
                    _state.update { it.copy(error = "Ошибка экспорта: ${err.localizedMessage}") }
                }
            // Clears the loading flag after both success and failure, since onSuccess and
            // onFailure both return here.
            _state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Wraps a text/plain send intent in a chooser so the user picks the target app.
     */
    private fun shareText(context: Context, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, "Отправить отчёт"))
    }

    /**
     * Cancels any running load before starting a new one. The job then tries the API and falls
     * back to local aggregation if needed.
     */
    private fun loadAnalytics(orgId: Int, period: AnalyticsPeriod) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            Log.d("Analytics", "Loading dashboard org=$orgId period=$period")

            // Only the first value from the token flow wrapper is taken; a null result skips the
            // API entirely and goes straight to the local fallback.
            val token = NonBlankStringFlow(tokenStore.tokenFlow).firstOrNull()
            if (token != null) {
                // On success the dashboard is applied and return@launch skips the fallback; on
                // failure the error is only logged and control falls through.
                runCatching { analyticsApi.getDashboard(token, orgId, apiValue(period)) }
                    .onSuccess { dto -> applyDashboard(dto); return@launch }
                    .onFailure { err ->
                        Log.w("Analytics", "Dashboard API failed, fallback to local: ${err.message}")
                    }
            }

            // Reached when there is no token or the API call failed.
            loadLocalFallback(orgId, period)
        }
    }

    /**
     * Copies server KPIs into state, resolving VAT settings from both the tax profile and the
     * financial details.
     */
    private fun applyDashboard(dto: AnalyticsDashboardResponse) {
        val kpi = dto.kpi
        val tax = dto.taxProfile
        val fin = dto.financialDetails
        // Either source marking the organization as VAT-registered is enough.
        val vatRegistered = tax.vatRegistered || fin.vatRegistered
        val vatRate = when {
            // Uses the first positive rate: tax profile, then financial details, then 20. For
            // example, tax rate 0 and financial rate 10 gives 10.
            vatRegistered -> tax.vatRate.takeIf { it > 0 } ?: fin.vatRate.takeIf { it > 0 } ?: 20
            else -> 0
        }
        // The tax profile's tax system wins; the financial details value is used only when it is
        // null.
        val taxSystem = tax.taxSystem ?: fin.taxSystem
        // VAT amounts are forced to 0 for unregistered organizations even if the server sent
        // nonzero values. The flat state fields below read them from this summary.
        val financialSummary = AnalyticsFinancialSummary(
            salesTotal = kpi.salesTotal,
            purchaseTotal = kpi.purchaseTotal,
            margin = kpi.marginTotal,
            marginPercent = kpi.marginPercent,
            stockCount = kpi.stockCount,
            stockValue = kpi.stockValue,
            goodsCount = kpi.goodsCount,
            receiptsCount = kpi.receiptsCount,
            shipmentsCount = kpi.shipmentsCount,
            operationsCount = kpi.operationsCount,
            vatRegistered = vatRegistered,
            vatRate = vatRate,
            taxSystem = taxSystem,
            vatOnSales = if (vatRegistered) kpi.vatOnSales else 0f,
            vatOnPurchases = if (vatRegistered) kpi.vatOnPurchases else 0f,
            vatPayable = if (vatRegistered) kpi.vatPayable else 0f,
            vatNote = fin.vatNote
        )
        // Dynamics and tasks are reshaped into the same pair structures that aggregateLocal
        // produces, so the UI reads one format regardless of source.
        _state.update {
            it.copy(
                isLoading = false,
                error = null,
                stockCount = kpi.stockCount,
                stockValue = kpi.stockValue,
                goodsCount = kpi.goodsCount,
                purchaseTotal = kpi.purchaseTotal,
                salesTotal = kpi.salesTotal,
                tasksCompleted = kpi.tasksCompleted,
                dynamics = dto.dynamics.map { d -> d.date to (d.receipts to d.shipments) },
                topProducts = dto.topProducts.map { p -> p.name to p.value },
                topProductsDetailed = dto.topProducts,
                tasksByStatus = dto.tasksByStatus.map { t -> t.label to t.count },
                recentOperations = dto.recentOperations,
                vatRegistered = vatRegistered,
                vatRate = vatRate,
                taxSystem = financialSummary.taxSystem,
                vatOnSales = financialSummary.vatOnSales,
                vatOnPurchases = financialSummary.vatOnPurchases,
                vatPayable = financialSummary.vatPayable,
                marginTotal = kpi.marginTotal,
                marginPercent = kpi.marginPercent,
                receiptsCount = kpi.receiptsCount,
                shipmentsCount = kpi.shipmentsCount,
                operationsCount = kpi.operationsCount,
                financialSummary = financialSummary,
                breakdowns = dto.breakdowns
            )
        }
    }

    /**
     * Loads products, operations and tasks and aggregates them locally. Both operations and tasks
     * must succeed for any figures to be shown.
     */
    private suspend fun loadLocalFallback(orgId: Int, period: AnalyticsPeriod) {
        try {
            // Refresh is awaited before the product snapshot is read on the next lines.
            productRepository.refresh()
            val opsResult = stockRepository.getOperations(orgId)
            // getTasks takes no organization, so tasks are filtered by organizationId before
            // aggregation.
            val tasksResult = taskRepository.getTasks()
            val products = productRepository.observeProducts().first()
            if (opsResult.isSuccess && tasksResult.isSuccess) {
                val org = _state.value.organizations.find { it.id == orgId }
                aggregateLocal(
                    opsResult.getOrThrow(),
                    tasksResult.getOrThrow().filter { it.organizationId == orgId },
                    products, period, org
                )
            } else {
                // The error shown is the operations error if there is one, then the tasks error,
                // then a generic message.
                val err = opsResult.exceptionOrNull()?.localizedMessage
                    ?: tasksResult.exceptionOrNull()?.localizedMessage
                    ?: "Не удалось загрузить данные"
                _state.update { it.copy(isLoading = false, error = err) }
            }
        } catch (e: Exception) {
            // Rethrown so that a load cancelled by a newer one does not overwrite state with an
            // error.
            if (e is CancellationException) throw e
            _state.update { it.copy(isLoading = false, error = e.localizedMessage ?: "Ошибка") }
        }
    }

    /**
     * Computes every dashboard figure from raw data. Period-bound figures use only operations
     * newer than the cutoff; stock figures use current product stock.
     */
    private fun aggregateLocal(
        ops: List<OperationResponse>,
        tasks: List<AccountingTask>,
        products: List<Product>,
        period: AnalyticsPeriod,
        org: Organization?
    ) {
        // Rolling window ending now; for MONTH it starts 2,592,000,000 ms earlier.
        val cutoff = System.currentTimeMillis() - millis(period)
        // Operations whose dates cannot be parsed get 0 from parseDate and therefore always fall
        // outside the window.
        val periodOps = ops.filter { parseDate(it.createdAt ?: it.date.orEmpty()) >= cutoff }

        // Zero and negative stock are excluded from all stock totals and lists. For example, stock
        // 3 at buy price 100 adds 3 units and 300 to the value.
        val inStock = products.filter { it.stock > 0 }
        val stockCount = inStock.sumOf { it.stock.toDouble() }.toFloat()
        val stockValue = inStock.sumOf { (it.stock * it.buyPrice).toDouble() }.toFloat()

        // Only the exact type strings "receipt" and "shipment" count; other operation types appear
        // only in operationsCount.
        val receipts = periodOps.filter { it.type == "receipt" }
        val shipments = periodOps.filter { it.type == "shipment" }
        val purchaseTotal = receipts.sumOf { it.total.toDouble() }.toFloat()
        val salesTotal = shipments.sumOf { it.total.toDouble() }.toFloat()
        marginPercent(salesTotal, purchaseTotal)
        val vatRegistered = org?.vatRegistered == true
        // Safe to dereference here because vatRegistered is true only when org is non-null.
        val vatRate = if (vatRegistered) org!!.vatRate else 0
        // VAT is extracted from gross operation totals, one operation at a time, with
        // vatFromGross.
        val vatOnSales = if (vatRegistered) {
            shipments.sumOf { vatFromGross(it.total, vatRate).toDouble() }.toFloat()
        } else 0f
        val vatOnPurchases = if (vatRegistered) {
            receipts.sumOf { vatFromGross(it.total, vatRate).toDouble() }.toFloat()
        } else 0f
        // Can be negative when purchases carry more VAT than sales.
        val vatPayable = if (vatRegistered) (vatOnSales - vatOnPurchases) else 0f

        // Day keys use day and month only, in the default locale. Keys are ordered by each day's
        // earliest operation time.
        val fmt = SimpleDateFormat("dd.MM", Locale.getDefault())
        val dynamicsKeys = periodOps
            .sortedBy { parseDate(it.createdAt ?: it.date.orEmpty()) }
            .map { fmt.format(Date(parseDate(it.createdAt ?: it.date.orEmpty()))) }
            .distinct()
        // Sums quantities, not money, per day as receipts-to-shipments pairs, keeping only the 14
        // latest days.
        val dynamics = dynamicsKeys.map { key ->
            val dayOps = periodOps.filter { fmt.format(Date(parseDate(it.createdAt ?: it.date.orEmpty()))) == key }
            key to (dayOps.filter { it.type == "receipt" }.sumOf { it.quantity.toDouble() }.toFloat() to
                dayOps.filter { it.type == "shipment" }.sumOf { it.quantity.toDouble() }.toFloat())
        }.takeLast(14)

        // Top 5 products by purchase value of the remaining stock
        val stockCostValues = inStock.map { it.name to it.stock * it.buyPrice }
        // Only positive cost values are ranked; the five first after SecondDescendingComparator
        // ordering are kept.
        val productShares = stockCostValues
            .filter { (_, v) -> v > 0f }
            .sortedWith(SecondDescendingComparator())
            .take(5)
        // These detail entries carry only the name and stock cost value; the other fields are
        // fixed placeholders.
        val topProductDtos = productShares.map { (name, v) ->
            AnalyticsTopProductDto(name, v, 0f, "шт")
        }

        // Stock value lines price each product at buy and sell price, with a formula string for
        // display.
        val stockLines = inStock.map { p ->
            AnalyticsBreakdownLineDto(
                name = p.name,
                quantity = p.stock,
                buyPrice = p.buyPrice.toFloat(),
                sellPrice = p.sellPrice.toFloat(),
                costValue = p.stock * p.buyPrice,
                retailValue = p.stock * p.sellPrice,
                unit = p.unit,
                formula = "${p.stock} ${p.unit} × ${p.buyPrice} ₽ (закуп) = ${(p.stock * p.buyPrice).toLong()} ₽"
            )
        }
        // Dates are cut to their first ten characters; with neither date present the line gets an
        // empty date.
        val purchaseLines = receipts.map { op ->
            AnalyticsBreakdownLineDto(
                productName = op.productName,
                quantity = op.quantity,
                unitPrice = op.price,
                total = op.total,
                date = (op.createdAt ?: op.date ?: "").take(10),
                counterparty = op.customer,
                formula = "${op.quantity} × ${op.price} ₽ = ${op.total} ₽"
            )
        }
        // Built the same way as purchaseLines but from shipments.
        val salesLines = shipments.map { op ->
            AnalyticsBreakdownLineDto(
                productName = op.productName,
                quantity = op.quantity,
                unitPrice = op.price,
                total = op.total,
                date = (op.createdAt ?: op.date ?: "").take(10),
                counterparty = op.customer,
                formula = "${op.quantity} × ${op.price} ₽ = ${op.total} ₽"
            )
        }
        // Products missing from the catalogue are costed at 70% of the sale price
        val marginLines = shipments.map { op ->
            val buy = products.find { it.name == op.productName }?.buyPrice?.toFloat()
                ?: (op.price * 0.7f)
            // For example, 2 units sold at 100 with no catalogue match give buy 70, cost 140 and
            // margin 60.
            val cost = op.quantity * buy
            val mrg = op.total - cost
            AnalyticsBreakdownLineDto(
                productName = op.productName,
                quantity = op.quantity,
                buyPrice = buy,
                sellPrice = op.price,
                revenue = op.total,
                cost = cost,
                margin = mrg,
                date = (op.createdAt ?: op.date ?: "").take(10),
                formula = "${op.quantity} × ${op.price} ₽ − ${op.quantity} × $buy ₽ = $mrg ₽"
            )
        }
        // Totals come from the per-line margins, so margin is revenue minus estimated cost, not
        // sales minus purchases.
        val marginSum = marginLines.sumOf { it.margin.toDouble() }.toFloat()
        // The cost sum is also the divisor for the margin percentage below.
        val costSum = marginLines.sumOf { it.cost.toDouble() }.toFloat()

        // Four drill-down sections mirror the server breakdown structure. Stock and margin use the
        // aggregates above; purchases and sales carry their totals and operation counts.
        val breakdowns = AnalyticsBreakdownsDto(
            stock = AnalyticsSectionBreakdownDto(
                lines = stockLines,
                totalUnits = stockCount,
                totalCostValue = stockValue,
                note = "Остатки только с количеством > 0."
            ),
            purchases = AnalyticsSectionBreakdownDto(
                title = "Закупки (приёмки)",
                lines = purchaseLines,
                total = purchaseTotal,
                count = receipts.size
            ),
            sales = AnalyticsSectionBreakdownDto(
                title = "Продажи (отгрузки)",
                lines = salesLines,
                total = salesTotal,
                count = shipments.size
            ),
            margin = AnalyticsSectionBreakdownDto(
                lines = marginLines,
                revenueTotal = salesTotal,
                costTotal = costSum,
                marginTotal = marginSum,
                marginPercent = if (costSum > 0f) marginSum / costSum * 100f else marginPercent(salesTotal, costSum),
                note = "Маржа = выручка − себестоимость по закупочным ценам."
            )
        )

        // Margin is taken relative to cost, so margin 60 on cost 140 gives about 42.9%. With no
        // cost it falls back to the sales-versus-purchases ratio.
        val marginPct = if (costSum > 0f) marginSum / costSum * 100f else marginPercent(salesTotal, purchaseTotal)
        // Statuses are normalized first, then counted into three fixed buckets in the order
        // waiting, in progress, done. Statuses outside these are not counted.
        val tasksByStatus = tasks.map { it.copy(status = normalizeStatus(it.status)) }.let {
            // After normalization only "pending" can match here; "not_started" has already been
            // rewritten.
            val pending = it.count { t -> t.status == "pending" || t.status == "not_started" }
            val inProgress = it.count { t -> t.status == "in_progress" }
            val completed = it.count { t -> t.status == "completed" || t.status == "done" }
            listOf("Ожидает" to pending, "В работе" to inProgress, "Готово" to completed)
        }

        // Tax system and VAT note come from the locally known organization; with no organization,
        // VAT stays off.
        val taxSystem = org?.taxSystem
        val vatNote = if (vatRegistered) {
            "Расчёт НДС $vatRate% из сумм операций (цены с НДС)."
        } else {
            "Организация не является плательщиком НДС — начисление не применяется."
        }

        // Same summary shape as in applyDashboard, so the UI does not need to know which source
        // produced it.
        val financialSummary = AnalyticsFinancialSummary(
            salesTotal = salesTotal,
            purchaseTotal = purchaseTotal,
            margin = marginSum,
            marginPercent = marginPct,
            stockCount = stockCount,
            stockValue = stockValue,
            goodsCount = products.size,
            receiptsCount = receipts.size,
            shipmentsCount = shipments.size,
            operationsCount = periodOps.size,
            vatRegistered = vatRegistered,
            vatRate = vatRate,
            taxSystem = taxSystem,
            vatOnSales = vatOnSales,
            vatOnPurchases = vatOnPurchases,
            vatPayable = vatPayable,
            vatNote = vatNote
        )

        // tasksCompleted reads index 2, which depends on the bucket order built above.
        _state.update {
            it.copy(
                isLoading = false,
                error = null,
                stockCount = stockCount,
                stockValue = stockValue,
                goodsCount = products.size,
                purchaseTotal = purchaseTotal,
                salesTotal = salesTotal,
                tasksCompleted = tasksByStatus.getOrNull(2)?.second ?: 0,
                dynamics = dynamics,
                topProducts = productShares,
                topProductsDetailed = topProductDtos,
                tasksByStatus = tasksByStatus,
                recentOperations = ops.take(10).map { op -> op.copy(createdAt = op.createdAt ?: op.date) },
                vatRegistered = vatRegistered,
                vatRate = vatRate,
                taxSystem = taxSystem,
                vatOnSales = vatOnSales,
                vatOnPurchases = vatOnPurchases,
                vatPayable = vatPayable,
                marginTotal = marginSum,
                marginPercent = marginPct,
                receiptsCount = receipts.size,
                shipmentsCount = shipments.size,
                operationsCount = periodOps.size,
                financialSummary = financialSummary,
                breakdowns = breakdowns
            )
        }
    }

    /**
     * Zero is returned as "0%"; other values get one decimal with a Russian comma, so 42.857
     * becomes "42,9%".
     */
    private fun formatPercent(marginPercent: Float): String {
        if (marginPercent == 0f) return "0%"
        return String.format(Locale("ru", "RU"), "%.1f%%", marginPercent)
    }

    /**
     * Maps alternate spellings onto the two canonical statuses; any other value passes through
     * unchanged.
     */
    private fun normalizeStatus(status: String): String = when (status) {
        "done" -> "completed"
        "not_started" -> "pending"
        else -> status
    }

    /**
     * Tries each pattern in order and returns the first successful parse as epoch millis. If every
     * pattern fails, it returns 0.
     */
    private fun parseDate(dateStr: String): Long {
        // More specific patterns come first, because parsing does not require the whole string to
        // match; a shorter pattern would accept a longer timestamp and drop its time part.
        val formats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        for (f in formats) {
            try {
                val sdf = SimpleDateFormat(f, Locale.US)
                // Only the literal-Z pattern is read as UTC; all other patterns use the device
                // time zone.
                if (f.endsWith("'Z'")) sdf.timeZone = TimeZone.getTimeZone("UTC")
                return sdf.parse(dateStr)?.time ?: 0L
            } catch (_: Exception) {}
        }
        return 0L
    }

    /**
     * Russian labels used only in the exported report header.
     */
    private fun periodLabel(period: AnalyticsPeriod): String = when (period) {
        AnalyticsPeriod.WEEK -> "Неделя"
        AnalyticsPeriod.MONTH -> "Месяц"
        AnalyticsPeriod.QUARTER -> "Квартал"
        AnalyticsPeriod.YEAR -> "Год"
    }

    /**
     * Period strings sent to both the dashboard and export endpoints.
     */
    private fun apiValue(period: AnalyticsPeriod): String = when (period) {
        AnalyticsPeriod.WEEK -> "week"
        AnalyticsPeriod.MONTH -> "month"
        AnalyticsPeriod.QUARTER -> "quarter"
        AnalyticsPeriod.YEAR -> "year"
    }

    /**
     * Window lengths use fixed day counts of 7, 30, 90 and 365. The final 1000L makes the product
     * a Long, and each product fits in an Int before that step.
     */
    private fun millis(period: AnalyticsPeriod): Long = when (period) {
        AnalyticsPeriod.WEEK -> 7 * 24 * 60 * 60 * 1000L
        AnalyticsPeriod.MONTH -> 30 * 24 * 60 * 60 * 1000L
        AnalyticsPeriod.QUARTER -> 90 * 24 * 60 * 60 * 1000L
        AnalyticsPeriod.YEAR -> 365 * 24 * 60 * 60 * 1000L
    }

    /**
     * Markup over purchases: sales 1200 against purchases 1000 gives 20. With no positive
     * purchases it gives 100 if there are sales, otherwise 0.
     */
    private fun marginPercent(salesTotal: Float, purchaseTotal: Float): Float =
        when {
            purchaseTotal > 0f -> ((salesTotal - purchaseTotal) / purchaseTotal) * 100f
            salesTotal > 0f -> 100f
            else -> 0f
        }

    /**
     * Extracts the VAT already included in a gross amount; 120 at a rate of 20 gives 120 × 20 /
     * 120 = 20. A non-positive rate or amount gives 0.
     */
    private fun vatFromGross(gross: Float, vatRate: Int): Float {
        if (vatRate <= 0 || gross <= 0f) return 0f
        val r = vatRate.toFloat()
        return gross * r / (100f + r)
    }
}
