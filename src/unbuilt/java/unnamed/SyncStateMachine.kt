/*
 * Runs one of many unrelated suspend bodies, chosen by the integer kind given at construction,
 * against a target object that each branch casts to the type it needs. A caller builds a
 * CoroutineTask with a kind and a target and then invokes it; only kind 12 reads the invocation
 * argument, and every other branch ignores it. The organization, inventory and settings branches
 * read an org id from the view model's orgStore, call a repository, and write the outcome into the
 * view model's state flows. A target that does not match its kind fails with ClassCastException at
 * the cast.
 */
package unnamed

import androidx.work.CoroutineWorker
import com.seltezo.control.data.repo.SettingsRepository
import com.seltezo.control.work.SyncWorker
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Suspend blocks of several screens, workers and components, selected by [kind].
 * [target] is the object the block works on; [index] is only used by kind 15.
 */
class CoroutineTask private constructor(
    private val kind: Int,
    private val target: Any?,
    private val index: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves index at 0, so a kind-15 task built here always moves to position 0.
     */
    constructor(kind: Int, target: Any?) : this(kind, target, 0)

    /**
     * Always produces kind 15; for example, CoroutineTask(state, 3) sets the position pair to (3,
     * 0).
     */
    constructor(listState: yh2, index: Int) : this(15, listState, index)

    /**
     * Most branches return Unit. Kinds 5, 9, 19, 21, 22 and 27 return the first value of a
     * SettingFlow. Kinds 6 and 16 return the result of collect, 12 returns e(), and 24 returns
     * s().
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as OrganizationVatViewModel
                // A blank or non-numeric id such as "" or "abc" returns before any request is
                // made.
                val orgId = viewModel.orgStore.orgId.value.toIntOrNull() ?: return Unit
                val result = viewModel.organizationRepository.getOrganization(orgId)
                if (result.isSuccess) {
                    // getOrThrow cannot throw after the isSuccess check, and a failed result
                    // leaves uiState unchanged.
                    val organization = result.getOrThrow()
                    // Prefill the VAT rate only for VAT-registered organizations
                    if (organization.vatRegistered) {
                        viewModel.uiState.update { it.copy(vatRate = organization.vatRate.toString()) }
                    }
                }
                Unit
            }
            1 -> {
                val viewModel = target as OrganizationsViewModel
                val orgStore = viewModel.orgStore
                val uiState = viewModel.uiState
                // The loading flag is raised and any old error cleared before the request, so the
                // state shows loading while the request is in flight.
                uiState.update { it.copy(isLoading = true, error = null) }
                val result = viewModel.organizationRepository.getOrganizations()
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    val organizations = result.getOrThrow()
                    val value = orgStore.orgId.value
                    // Fall back to the first organization when none is stored
                    val selectedId = value.toIntOrNull() ?: organizations.firstOrNull()?.id
                    uiState.update { it.copy(organizations = organizations, selectedOrgId = selectedId) }
                    if (selectedId != null) {
                        // Only a blank stored id is replaced by the fallback; a stored "abc" falls
                        // back to the first id for the UI but is not overwritten.
                        if (value.isBlank()) {
                            orgStore.setOrg(selectedId.toString())
                        }
                        // The summary is requested for the period currently held in uiState.
                        viewModel.loadSummary(selectedId, uiState.value.period)
                    } else {
                        // Reached when the list is empty and no numeric id is stored.
                        uiState.update {
                            it.copy(isLoading = false, error = "Создайте или выберите организацию")
                        }
                    }
                } else {
                    uiState.update {
                        // Falls back to the generic text when the exception has no localized
                        // message.
                        it.copy(isLoading = false, error = failure.localizedMessage ?: "Ошибка загрузки")
                    }
                }
                Unit
            }
            2 -> {
                (target as ap).b(h3(22))
                Unit
            }
            3 -> {
                val owner = target as gn
                sh5.j(yg5.h(n(4, owner)), bq0(o(owner, null, 7), null, 2)).collect(dn(owner))
                Unit
            }
            4 -> {
                val viewModel = target as SettingsViewModel
                viewModel.settings.data.collect(FlowHandler(2, viewModel))
                Unit
            }
            // first suspends until the flow emits once, then returns that value.
            5 -> SettingFlow((target as AccountRepository).settings.data, 3).first()
            6 -> {
                val viewModel = target as EventsViewModel
                viewModel.repository.events.collect(FlowHandler(4, viewModel))
            }
            7 -> {
                val worker = target as CoroutineWorker
                // The result of doWork completes the future on success. Any Throwable,
                // cancellation included, goes into the future with setException instead of being
                // rethrown.
                val future = worker.future
                try {
                    future.set(worker.doWork())
                } catch (t: Throwable) {
                    future.setException(t)
                }
                Unit
            }
            8 -> {
                val owner = target as iy0
                owner.Y.a().collect(p80(ow3(), ow3(), ow3(), owner, 2))
                Unit
            }
            9 -> SettingFlow((target as CatalogRepository).settings.data, 5).first()
            10 -> {
                (target as tv0).collect(i53.K)
                Unit
            }
            11 -> {
                bg6.c(target as mo1, null)
                Unit
            }
            // Uses the invocation argument rather than target, so arg must be a y02.
            12 -> sf6.b((arg as y02).b()).e()
            13 -> {
                (target as e92).b.f()
                Unit
            }
            14 -> {
                val viewModel = target as InventoryCountViewModel
                val orgId = viewModel.orgStore.orgId.value
                // This branch keeps the id as a string and checks only that it is blank; it does
                // not parse it.
                if (orgId.isBlank()) {
                    viewModel.error.value = "Выберите организацию"
                    return Unit
                }
                // Saving starts and earlier messages are cleared before validation, so each
                // validation exit must reset isSaving itself.
                viewModel.isSaving.value = true
                viewModel.error.value = null
                viewModel.message.value = null
                // Only entries with a numeric count are applied
                val counts = viewModel.counts.value.mapNotNull { (key, value) ->
                    value.toFloatOrNull()?.let { key to it }
                }.toMap()
                if (counts.isEmpty()) {
                    viewModel.error.value = "Укажите фактические остатки"
                    viewModel.isSaving.value = false
                    return Unit
                }
                val result = viewModel.inventoryRepository.applyCounts(orgId, counts)
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    // For example, a result of 4 shows "Скорректировано позиций: 4".
                    viewModel.message.value = "Скорректировано позиций: " + result.getOrThrow()
                } else {
                    viewModel.error.value = failure.localizedMessage
                }
                // Reset after either outcome of applyCounts.
                viewModel.isSaving.value = false
                Unit
            }
            15 -> {
                val listState = target as yh2
                val position = listState.b
                // k.d() is called only when the current pair is not already (index, 0).
                if (position.b.d() != index || position.c.d() != 0) {
                    listState.k.d()
                }
                // The pair is set to (index, 0) whether or not it changed; e is then cleared and
                // l() is called on h if h is present.
                position.a(index, 0)
                position.e = null
                listState.h?.l()
                Unit
            }
            16 -> {
                val viewModel = target as OrgScopedViewModel
                viewModel.orgStore.orgId.collect(FlowHandler(10, viewModel))
            }
            17 -> {
                val owner = target as br2
                // The loop has no exit of its own and ends only when an exception, such as
                // cancellation, leaves it.
                while (true) {
                    val channel = owner.i0
                    if (channel != null) {
                        oy.H(channel)
                    }
                    if (owner.d0 != null) {
                        d66.a(coroutineContext).v(uf1(5, wu1.b0))
                        // d0 is read again after the call, so the value used reflects any change
                        // made during that call.
                        val pending = owner.d0
                        if (pending != null) {
                            (pending as rj3).d()
                        }
                    }
                }
            }
            18 -> {
                val owner = target as f83
                val map = owner.R
                // The !! throws NullPointerException if J returns null, and the finally block
                // still runs in that case.
                try {
                    (owner.P.J(xf0.c0)!! as oa2).e0()
                } finally {
                    // Release every executor whether the wait completed or failed
                    for (entry in map.entries) {
                        val value = entry.value as a83
                        value.L.l()
                        (value.K.f() as ThreadPoolExecutor).shutdown()
                    }
                }
                Unit
            }
            19 -> SettingFlow((target as SettingsRepository).settings.data, 7).first()
            20 -> {
                while (true) {
                    oy.H(target as oy)
                }
            }
            21 -> SettingFlow((target as ReportRepository).settings.data, 8).first()
            22 -> SettingFlow((target as SalesRepository).settings.data, 9).first()
            23 -> {
                val viewModel = target as ReceiptViewModel
                viewModel.productRepository.refresh()
                // refresh has already run even when there is no document id. The posting tag is
                // "receipt-" followed by the current epoch milliseconds.
                val documentId = viewModel.documentId ?: return Unit
                viewModel.documentRepository.markPosted(documentId, "receipt-" + System.currentTimeMillis())
                Unit
            }
            24 -> {
                // The target is cast to ii0 but held as a ya2, and the value of s() is returned.
                val job: ya2 = target as ii0
                job.s()
            }
            25 -> {
                a64.R(target as a64)
                Unit
            }
            26 -> {
                (target as ProductListViewModel).productRepository.refresh()
                Unit
            }
            27 -> SettingFlow((target as StockRepository).settings.data, 10).first()
            28 -> {
                val node = target as sk4
                // A non-null a0 handler takes precedence; otherwise the node invokes itself with
                // b0 as the receiver.
                val handler = node.a0
                if (handler != null) {
                    handler.invoke(node)
                } else {
                    with(node.b0) { node.invoke() }
                }
                Unit
            }
            else -> (target as SyncWorker).settings.data.first(SuspendBlock(2, 5, null))
        }
    }
}
