/*
 * Runs one of six suspend tasks chosen by taskKind, taking its inputs from untyped constructor
 * slots that each branch casts to the types it needs. The tasks load a dashboard, falling back to
 * local data, send or edit a chat message, forward one flow into a shared merge channel, save a
 * counterparty and submit a stock receipt. Each task writes its outcome into the state flow of the
 * view model it is given. Only the merge task returns a value through its own channel, and the
 * others report success or failure through state fields.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.utils.ErrorMessages
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AnalyticsTaskRunner(
    private val taskKind: Int,
    private val receiver: Any?,
    private val subject: Any?,
    private val payload: Any?,
    private val argInt: Int = 0,
) {
    /**
     * Every taskKind other than 0 to 4, including negatives, falls to receipt submission. A slot
     * whose value does not match its branch's cast throws ClassCastException. Kinds 0 and the
     * default read the view model from subject, while kinds 1 to 4 read it from receiver.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (taskKind) {
        0 -> loadDashboard(
            viewModel = subject as ReportViewModel,
            orgId = argInt,
            period = payload as DashboardPeriod,
        )

        1 -> runEditMessage(
            viewModel = receiver as ChatContactsViewModel,
            orgId = argInt,
            message = subject as ChatMessage,
            text = payload as String,
        )

        2 -> runSendMessage(
            viewModel = receiver as ChatContactsViewModel,
            orgId = argInt,
            text = subject as String,
            replyTo = payload as Long?,
        )

        3 -> runMerge(
            flows = receiver as Array<Flow<Any?>>,
            index = argInt,
            counter = subject as AtomicInteger,
            resultChannel = payload as SendChannel<IndexedValue<Any?>>,
        )

        4 -> runUpsertCounterparty(
            viewModel = receiver as ViewModelHolder,
            orgId = argInt,
            form = subject as FormState,
            inn = payload as String,
        )

        else -> runSubmitReceipt(
            viewModel = subject as FormViewModel,
            callback = payload as ActionCallback,
        )
    }

    private suspend fun loadDashboard(
        viewModel: ReportViewModel,
        orgId: Int,
        period: DashboardPeriod,
    ) {
        // The previous error is cleared before any network work, so a stale message is not shown
        // while loading.
        viewModel._state.update { it.copy(isLoading = true, error = null) }
        Log.d("Analytics", "Loading dashboard org=$orgId period=$period")

        // This suspends until the settings flow emits once. A null token skips the remote call and
        // goes straight to local data.
        val token = viewModel.settings.tokenFlow.first()
        if (token == null) {
            fallbackDashboard(viewModel, orgId, period)
            return
        }

        // Mapping the period and calling the API share one runCatching, so any exception from
        // either path leads to the local fallback below.
        val remote = runCatching {
            val periodStr = when (period) {
                DashboardPeriod.WEEK -> "week"
                DashboardPeriod.MONTH -> "month"
                DashboardPeriod.QUARTER -> "quarter"
                DashboardPeriod.YEAR -> "year"
            }
            viewModel.analyticsApi.getDashboard(token, orgId, periodStr)
        }

        if (remote.isFailure) {
            Log.w("Analytics", "Dashboard API failed, fallback to local: ${remote.exceptionOrNull()?.message}")
            fallbackDashboard(viewModel, orgId, period)
            return
        }

        val dash = remote.getOrThrow()
        val kpi = dash.kpi
        val tax = dash.taxProfile
        val fin = dash.financialDetails
        // VAT counts as on if either profile says so. The rate prefers the tax profile's positive
        // value: a tax rate of 0 with a financial rate of 10 gives 10.
        val vatOn = tax.vatRegistered || fin.vatRegistered
        // Without an explicit rate from either profile a registered payer defaults to 20%
        val vatPct = if (vatOn) {
            tax.vatRate.takeIf { it > 0 } ?: fin.vatRate.takeIf { it > 0 } ?: 20
        } else 0

        // These arguments are positional and must follow DashboardSummary's order. The three VAT
        // amounts are forced to 0 when VAT is off, and taxSystem prefers the tax profile over the
        // financial details.
        val summary = DashboardSummary(
            kpi.salesTotal,
            kpi.purchaseTotal,
            kpi.marginTotal,
            kpi.marginPercent,
            kpi.stockCount,
            kpi.stockValue,
            kpi.goodsCount,
            kpi.receiptsCount,
            kpi.shipmentsCount,
            kpi.operationsCount,
            vatOn,
            vatPct,
            tax.taxSystem ?: fin.taxSystem,
            if (vatOn) kpi.vatOnSales else 0f,
            if (vatOn) kpi.vatOnPurchases else 0f,
            if (vatOn) kpi.vatPayable else 0f,
            fin.vatNote,
        )

        // The dynamics entries are reshaped into date to (receipts, shipments) pairs. The VAT
        // fields here reuse the summary's zeroed values, so state and summary stay consistent.
        viewModel._state.update {
            it.copy(
                isLoading = false,
                error = null,
                skuCount = kpi.stockCount,
                totalStock = kpi.stockValue,
                goodsCount = kpi.goodsCount,
                purchases = kpi.purchaseTotal,
                sales = kpi.salesTotal,
                tasksDone = kpi.tasksCompleted,
                dynamics = dash.dynamics.map { d -> d.date to (d.receipts to d.shipments) },
                topProducts = dash.topProducts.map { p -> p.name to p.value },
                tasksByStatus = dash.tasksByStatus.map { s -> s.label to s.count },
                recentOperations = dash.recentOperations,
                vatEnabled = vatOn,
                vatRate = vatPct,
                taxSystem = summary.taxSystem,
                vatOnSales = summary.vatOnSales,
                vatOnPurchases = summary.vatOnPurchases,
                vatPayable = summary.vatPayable,
                marginTotal = kpi.marginTotal,
                marginPercent = kpi.marginPercent,
                receiptsToday = kpi.receiptsCount,
                shipmentsCount = kpi.shipmentsCount,
                operationsCount = kpi.operationsCount,
                summary = summary,
            )
        }
    }

    private suspend fun fallbackDashboard(viewModel: ReportViewModel, orgId: Int, period: DashboardPeriod) {
        viewModel.reloadLocal(orgId, period)
    }

    private suspend fun runSendMessage(
        viewModel: ChatContactsViewModel,
        orgId: Int,
        text: String,
        replyTo: Long?,
    ) {
        // Only the error is cleared first. On failure the typed text and reply target stay in
        // place, so the user can resend.
        viewModel._uiState.update { state -> state.copy(error = null) }
        val result = viewModel.chatRepository.sendMessage(orgId, text, replyTo)
        // A sent message is appended at the end of the list, the input and reply target are reset,
        // and then contacts are reloaded with true.
        result.fold(
            onSuccess = { message ->
                viewModel._uiState.update { state ->
                    state.copy(
                        messages = state.messages + message,
                        error = null,
                        inputText = "",
                        replyingTo = null,
                    )
                }
                viewModel.loadContacts(true)
            },
            onFailure = { error ->
                viewModel._uiState.update { state -> state.copy(error = ErrorMessages.toUserMessage(error)) }
            },
        )
    }

    private suspend fun runEditMessage(
        viewModel: ChatContactsViewModel,
        orgId: Int,
        message: ChatMessage,
        text: String,
    ) {
        // The repository call runs once, outside update. The update lambda only folds the stored
        // result, so a retried update never repeats the network call.
        val result = viewModel.chatRepository.editMessage(message.id, orgId, text)
        viewModel._uiState.update { state ->
            result.fold(
                onSuccess = { updated ->
                    state.copy(
                        messages = state.messages.map { if (it.id == updated.id) updated else it },
                        error = null,
                        inputText = "",
                    )
                },
                onFailure = { state.copy(error = ErrorMessages.toUserMessage(it)) },
            )
        }
    }

    // Forwards one source flow into the shared channel; the last finishing source closes it
    private suspend fun runMerge(
        flows: Array<Flow<Any?>>,
        index: Int,
        counter: AtomicInteger,
        resultChannel: SendChannel<IndexedValue<Any?>>,
    ) {
        try {
            flows[index].collect { value ->
                resultChannel.send(IndexedValue(index, value))
            }
        } finally {
            // This runs on normal completion, error or cancellation alike. With the counter
            // starting at 3 for three sources, the third to finish brings it to 0 and closes the
            // channel.
            if (counter.decrementAndGet() == 0) {
                resultChannel.close()
            }
        }
    }

    private suspend fun runUpsertCounterparty(
        viewModel: ViewModelHolder,
        orgId: Int,
        form: FormState,
        inn: String,
    ) {
        viewModel._state.update { it.copy(isSaving = true, error = null) }
        // The id is read after the saving flag is set. A null selection becomes id 0.
        val id = viewModel._state.value.selectedId ?: 0
        // A blank name is replaced by a label built from the inn argument, so a counterparty is
        // never saved without a name.
        val name = form.name.trim().ifEmpty { "Контрагент ИНН $inn" }
        val counterparty = Counterparty(
            id = id,
            orgId = orgId,
            name = name,
            inn = inn.ifBlank { null },
            innKpp = form.inn.filter { it.isDigit() }.ifEmpty { null },
            kpp = form.kpp.ifBlank { null },
            address = form.address.ifBlank { null },
            phone = form.phone.ifBlank { null },
        )
        viewModel.organizationRepository.upsertCounterparty(counterparty)
            .onSuccess {
                // resetState runs first, and the update after it sets showForm, selectedId and
                // isSaving last, so these values win over whatever the reset leaves.
                viewModel.resetState()
                viewModel._state.update { it.copy(showForm = false, selectedId = null, isSaving = false) }
            }
            .onFailure {
                // localizedMessage may be null, in which case error stays null even though saving
                // failed.
                viewModel._state.update { state -> state.copy(isSaving = false, error = it.localizedMessage) }
            }
    }

    private suspend fun runSubmitReceipt(viewModel: FormViewModel, callback: ActionCallback) {
        val s = viewModel._state.value
        // When canSubmit is false, the function returns before touching any state flag.
        if (!viewModel.canSubmit()) return
        // isSubmitted is cleared up front, so an earlier success is not shown during this attempt.
        viewModel._state.value = viewModel._state.value.copy(isSubmitting = true, error = null, isSubmitted = false)
        val orgId = s.selectedOrgId ?: return
        val cpName = s.selectedCounterpartyName.ifBlank { "Контрагент" }
        // Item totals are summed as Double and then narrowed: totals of 100.5, 200 and 50 give
        // 350.5.
        val total = s.items.sumOf { it.total.toDouble() }.toFloat()
        val receipt = StockReceipt(
            orgId = orgId,
            counterparty = Counterparty(
                name = cpName,
                inn = s.counterpartyInn.ifBlank { null },
                innKpp = s.counterpartyInnKpp.ifBlank { null },
                kpp = s.counterpartyKpp.ifBlank { null },
            ),
            documentNumber = s.documentNumber.ifBlank { "" },
            documentDate = s.documentDate.ifBlank { "" },
            total = total,
            items = s.items,
        )
        // prepareSubmission is called with null before the receipt is sent.
        viewModel.prepareSubmission(orgId, null)
        viewModel.stockRepository.submitReceipt(receipt)
            .onSuccess {
                // The stock refresh is launched separately, so the submitted flag and the callback
                // do not wait for it. The callback runs only on success.
                viewModel.viewModelScope.launch { viewModel.refreshStock() }
                viewModel._state.value = viewModel._state.value.copy(
                    isSubmitting = false,
                    error = null,
                    isSubmitted = true,
                )
                callback.invoke()
            }
            .onFailure { error ->
                viewModel._state.value = viewModel._state.value.copy(
                    isSubmitting = false,
                    error = error.localizedMessage ?: "Ошибка отправки",
                    isSubmitted = false,
                )
            }
    }
}
