/*
 * Builds an analytics report for the active organization and publishes it as one StateFlow of
 * AnalyticsState. On creation the view model loads the organization list and follows the active
 * organization id, and each new id triggers loadPeriod with the period already in state.
 * loadPeriod refreshes products and fetches stock operations and tasks, then passes them to
 * buildReport. buildReport filters operations by a time cutoff; computes totals, margin, VAT,
 * daily quantity dynamics, top products by stock value and task status counts; and writes them
 * back in a single state update. Only one load runs at a time, because a new call cancels the
 * previous job.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.AnalyticsApi
import com.seltezo.control.data.network.OperationResponse
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.TaskRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ReportViewModel(
    private val organizationRepository: OrganizationRepository,
    private val stockRepository: StockRepository,
    private val taskRepository: TaskRepository,
    private val productRepository: ProductRepository,
    private val analyticsApi: AnalyticsApi,
    private val settings: AuthTokenStore,
    private val activeOrgStore: ActiveOrgStore
) : BaseViewModel() {

    /**
     * Single source of UI state; every coroutine here mutates it through update, so concurrent
     * writers merge their fields into the latest copy instead of overwriting each other.
     */
    private val _state = MutableStateFlow(AnalyticsState())
    val state: StateFlow<AnalyticsState> = _state.asStateFlow()

    /**
     * Holds the current report load so the next loadPeriod call can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null

    /**
     * The two coroutines below run concurrently, so the organization list may still be missing
     * when the first report is built.
     */
    init {
        viewModelScope.launch {
            organizationRepository.refresh()
                .onSuccess { orgs ->
                    _state.update { it.copy(organizations = orgs) }
                }
                .onFailure { err ->
                    _state.update { it.copy(error = err.localizedMessage) }
                }
        }
        viewModelScope.launch {
            // distinctUntilChanged keeps a repeated emission of the same id from reloading the
            // report; null ids are ignored and leave the previous selection in place.
            activeOrgStore.orgId
                .distinctUntilChanged()
                .collect { orgId ->
                    if (orgId != null) {
                        _state.update { it.copy(selectedOrgId = orgId) }
                        // The period stays whatever was last chosen, so switching organization
                        // keeps the user's period.
                        loadPeriod(orgId, state.value.period)
                    }
                }
        }
    }

    fun loadPeriod(
        orgId: Int,
        period: Filter
    ) {
        // Cancelling first means a slow earlier request can never overwrite the state with data
        // for a different organization or period.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true, error = null, selectedOrgId = orgId, period = period)
            }

            try {
                // Products are refreshed before being read with first(), so the snapshot below
                // reflects the refresh, not an older cached list.
                productRepository.refresh()

                val opsResult = stockRepository.getOperations(orgId)
                val tasksResult = taskRepository.getTasks()
                val currentProducts = productRepository.observeProducts().first()

                if (opsResult.isSuccess && tasksResult.isSuccess) {
                    val operations = opsResult.getOrThrow()
                    // Tasks come back for every organization and are narrowed here to the
                    // requested one.
                    val tasks = tasksResult.getOrThrow().filter { it.organizationId == orgId }
                    // This is null when the list loaded in init has not arrived or lacks this id;
                    // buildReport then treats the organization as not VAT-registered, with no tax
                    // system.
                    val organization = state.value.organizations.find { it.id == orgId }
                    buildReport(operations, tasks, currentProducts, period, organization)
                } else {
                    // The operations error takes priority over the tasks error; the fixed text is
                    // used only when neither failure has a message.
                    val errorMsg = opsResult.exceptionOrNull()?.localizedMessage 
                        ?: tasksResult.exceptionOrNull()?.localizedMessage 
                        ?: "Не удалось загрузить данные"
                    _state.update { it.copy(isLoading = false, error = errorMsg) }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation by a newer load ends this coroutine silently instead of
                // being shown as an error by the catch below.
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(
                        isLoading = false,
                        error = e.localizedMessage ?: "Ошибка"
                    )
                }
            }
        }
    }

    /**
     * Перезагрузить отчёт за текущий период выбранной организации.
     */
    fun reloadCurrentPeriod() {
        // Does nothing until an organization has been selected.
        val orgId = state.value.selectedOrgId ?: return
        loadPeriod(orgId, state.value.period)
    }

    private fun buildReport(
        operations: List<OperationResponse>,
        tasks: List<AccountingTask>,
        currentProducts: List<Product>,
        period: Filter,
        organization: Organization?
    ) {
        // Cutoff is a rolling window back from now, not a calendar boundary; for MONTH it is now −
        // 30 × 86,400,000 = now − 2,592,000,000 ms.
        val cutoff = when (period) {
            Filter.WEEK -> System.currentTimeMillis() - 7L * DAY_MS
            Filter.MONTH -> System.currentTimeMillis() - 30L * DAY_MS
            Filter.QUARTER -> System.currentTimeMillis() - 90L * DAY_MS
            Filter.YEAR -> System.currentTimeMillis() - 365L * DAY_MS
        }
        // An operation falls back to date when createdAt is null; a string parseDate cannot read
        // yields 0, which is below every cutoff, so that operation leaves the period.
        val periodOperations = operations.filter { op ->
            parseDate(op.createdAt ?: op.date.orEmpty()) >= cutoff
        }

        // Stock figures come from the current product list and ignore the period.
        val currentStock = currentProducts.sumOf { it.stock.toDouble() }.toFloat()
        val stockValueNow = currentProducts.sumOf { (it.stock * it.sellPrice).toDouble() }.toFloat()

        val receipts = periodOperations.filter { it.type == "receipt" }
        val shipments = periodOperations.filter { it.type == "shipment" }
        val purchaseTotal = receipts.sumOf { it.total.toDouble() }.toFloat()
        val salesTotal = shipments.sumOf { it.total.toDouble() }.toFloat()
        val profit = salesTotal - purchaseTotal
        // Margin is relative to purchases: purchases 1000 and sales 1500 give (1500 − 1000) / 1000
        // × 100 = 50; with no purchases any sales count as 100 and nothing at all gives 0.
        val marginPercent = when {
            purchaseTotal > 0f -> ((salesTotal - purchaseTotal) / purchaseTotal * 100f)
            salesTotal > 0f -> 100f
            else -> 0f
        }

        // НДС — только если организация плательщик.
        // Цена в операциях уже включает НДС (брутто), выделяем «в том числе»:
        // НДС = сумма × ставка / (100 + ставка).
        val vatRegistered = organization?.vatRegistered == true
        // A VAT-registered organization without a rate gets 0, which makes every VAT amount below
        // 0.
        val vatRate = if (vatRegistered) organization?.vatRate ?: 0 else 0
        // Extracts the VAT contained in a gross amount; at rate 20 a total of 120 gives 120 × 20 /
        // 120 = 20. Non-positive totals contribute nothing.
        fun vatAmount(total: Float): Float = if (vatRate <= 0 || total <= 0f) 0f
            else (total * vatRate / (100f + vatRate)).toFloat()
        val vatOnShipments = if (vatRegistered) shipments.sumOf { vatAmount(it.total).toDouble() }.toFloat() else 0f
        val vatOnReceipts = if (vatRegistered) receipts.sumOf { vatAmount(it.total).toDouble() }.toFloat() else 0f
        // Balance is output VAT minus input VAT; shipment VAT 20 and receipt VAT 12 give 8, and a
        // negative value means receipts carried more VAT.
        val vatDue = if (vatRegistered) vatOnShipments - vatOnReceipts else 0f

        // Days are formatted in the device's default locale and time zone.
        val dayFormat = SimpleDateFormat("dd.MM", Locale.getDefault())
        // Дни упорядочены по времени операций, а не по строке «dd.MM».
        val dates = periodOperations.map { parseDate(it.createdAt ?: it.date.orEmpty()) }.sorted()
            .map { dayFormat.format(Date(it)) }.distinct()
        // Each day's pair is (received quantity, shipped quantity), summed from quantity rather
        // than money totals.
        val dynamics: List<Pair<String, Pair<Float, Float>>> = dates.map { date ->
            val ops = periodOperations.filter { dayFormat.format(Date(parseDate(it.createdAt ?: it.date.orEmpty()))) == date }
            val purchase = ops.filter { it.type == "receipt" }.sumOf { it.quantity.toDouble() }.toFloat()
            val sales = ops.filter { it.type == "shipment" }.sumOf { it.quantity.toDouble() }.toFloat()
            Pair(date, purchase to sales)
        }.takeLast(14)

        // Ranks products by current stock value (stock × sellPrice), drops those worth zero or
        // less and keeps at most five.
        val topProducts = currentProducts.map { product ->
            Pair(product.name, (product.stock * product.sellPrice))
        }.filter { it.second > 0f }.sortedByDescending { it.second }.take(5)

        // Нормализуем статусы заданий: done → completed, not_started → pending.
        val normalizedTasks = tasks.map { task ->
            val s = when (task.status) {
                "done" -> "completed"
                "not_started" -> "pending"
                else -> task.status
            }
            task.copy(status = s)
        }
        // Statuses other than the three recognised groups are counted in none of them.
        val pending = normalizedTasks.count { it.status == "pending" || it.status == "not_started" }
        val inProgress = normalizedTasks.count { it.status == "in_progress" }
        val completed = normalizedTasks.count { it.status == "completed" || it.status == "done" }
        val taskStatuses = listOf(
            Pair("Ожидает", pending),
            Pair("В работе", inProgress),
            Pair("Готово", completed)
        )

        val taxSystem = organization?.taxSystem
        val vatNote = if (vatRegistered) {
            "Расчёт НДС $vatRate% из сумм операций (цены с НДС)."
        } else {
            "Организация не является плательщиком НДС — начисление не применяется."
        }

        val salesTotals = SalesTotals(
            totalSales = salesTotal,
            totalPurchase = purchaseTotal,
            profit = profit,
            profitPercent = marginPercent,
            stock = currentStock,
            stockCost = stockValueNow,
            itemsCount = currentProducts.size,
            purchasesCount = receipts.size,
            salesCount = shipments.size,
            operationsCount = periodOperations.size,
            vatRegistered = vatRegistered,
            vatRate = vatRate,
            taxSystem = taxSystem,
            vatOnShipments = vatOnShipments,
            vatOnReceipts = vatOnReceipts,
            vatDue = vatDue,
            vatNote = vatNote
        )

        _state.update {
            it.copy(
                isLoading = false,
                error = null,
                stockCount = currentStock,
                stockValue = stockValueNow,
                goodsCount = currentProducts.size,
                purchaseTotal = purchaseTotal,
                salesTotal = salesTotal,
                completedTasks = completed,
                dynamics = dynamics,
                topProducts = topProducts,
                taskStatuses = taskStatuses,
                recentOperations = operations.take(10).map { op ->
                    op.copy(createdAt = op.createdAt ?: op.date)
                },
                vatRegistered = vatRegistered,
                vatRate = vatRate,
                taxSystem = taxSystem,
                taxRate = vatOnShipments,
                vatOnReceipts = vatOnReceipts,
                vatBalance = vatDue,
                profit = profit,
                marginPercent = marginPercent,
                receiptsCount = receipts.size,
                shipmentsCount = shipments.size,
                operationsCount = periodOperations.size,
                salesTotals = salesTotals
            )
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms in a day.
         */
        private const val DAY_MS = 24L * 60L * 60L * 1000L

        /**
         * Reusable parser for potentially variable backend date formats.
         */
        fun parseDate(dateStr: String): Long {
            // Order matters, because SimpleDateFormat.parse reads from the start of the string and
            // may stop before its end; if "yyyy-MM-dd" came first, it would accept a full
            // timestamp and drop the time.
            val formats = listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", // ISO8601 with Z
                "yyyy-MM-dd'T'HH:mm:ss.SSS",    // ISO8601 short
                "yyyy-MM-dd'T'HH:mm:ss",        // ISO8601 no ms
                "yyyy-MM-dd HH:mm:ss",          // SQL standard
                "yyyy-MM-dd"                    // Date only
            )
            for (pattern in formats) {
                try {
                    // A new formatter per attempt means no SimpleDateFormat instance is shared
                    // between calls or threads.
                    val sdf = SimpleDateFormat(pattern, Locale.US)
                    // Only the pattern with a literal Z is read as UTC; all others use the
                    // device's default time zone.
                    if (pattern.contains("'Z'")) {
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                    }
                    return sdf.parse(dateStr)?.time ?: 0L
                } catch (e: Exception) {
                    // A ParseException just moves on to the next pattern.
                    continue
                }
            }
            return 0L // Default to oldest if no format matches
        }
    }
}
