/*
 * Keeps one DashboardState flow for the dashboard screen and fills it from several sources. The
 * init block starts long-lived collectors for the unread notification count, organizations, panel
 * order, the task-hiding window and the current user, then runs loadAlerts. User actions such as
 * reordering, hiding, selecting an organization or changing a task update the state at once. Those
 * that must persist are then written to their stores or repositories in viewModelScope coroutines.
 * loadAlerts cancels any earlier run, so only the latest reload writes the product and task lists.
 */
package com.seltezo.control.presentation.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.DashboardActionOrderStore
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.TaskRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val notificationDao: NotificationDao,
    private val productRepository: ProductRepository,
    private val taskRepository: TaskRepository,
    private val organizationRepository: OrganizationRepository,
    private val activeOrgStore: ActiveOrgStore,
    private val actionOrderStore: DashboardActionOrderStore,
    private val tokenStore: AuthTokenStore
) : ViewModel() {

    private val _state = MutableStateFlow(DashboardState())
    val state: StateFlow<DashboardState> = _state.asStateFlow()

    /**
     * The most recent loadAlerts coroutine. It is cancelled by the next call so an older reload
     * cannot overwrite newer results, and completeTask joins it to know when the reload is done.
     */
    private var loadJob: Job? = null

    /**
     * Every collector below runs in viewModelScope, so all of them stop when the ViewModel is
     * cleared.
     */
    init {
        observeNotifications()
        observeOrganizations()
        observePanelOrder()
        observeTasksHidden()
        observeCurrentUser()
        loadAlerts()
    }

    private fun observeCurrentUser() {
        // A user id that is not numeric gives a null currentUserId.
        tokenStore.userInfoFlow
            .onEach { user -> _state.update { it.copy(currentUserId = user.id.toIntOrNull()) } }
            .launchIn(viewModelScope)
    }

    fun setOnlyMyTasks(onlyMine: Boolean) {
        _state.update { it.copy(onlyMyTasks = onlyMine) }
    }

    private fun observeTasksHidden() {
        actionOrderStore.tasksHiddenUntilMs
            .onEach { until ->
                _state.update {
                    // The expiry check runs only when the store emits, so forced visibility is not
                    // cleared merely because time passes.
                    it.copy(
                        tasksHiddenUntilMs = until,
                        // Once the hide period has passed, forced visibility is cleared.
                        tasksForceVisible = if (until <= System.currentTimeMillis()) false else it.tasksForceVisible
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observePanelOrder() {
        // combine emits only after both orders have produced a value, so panelOrderReady stays
        // false until both lists are known.
        combine(
            actionOrderStore.order,
            actionOrderStore.toolsOrder
        ) { quickOrder, toolsOrder -> quickOrder to toolsOrder }
            .onEach { (quickOrder, toolsOrder) ->
                _state.update {
                    it.copy(
                        quickActionOrder = quickOrder,
                        toolOrder = toolsOrder,
                        panelOrderReady = true
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Moves one entry and shows the new order before it is saved. For example, [a,b,c,d] with
     * fromIndex 0 and toIndex 2 becomes [b,c,d] and then [b,c,a,d]. Out-of-range indices are
     * ignored.
     */
    fun reorderQuickActions(fromIndex: Int, toIndex: Int) {
        if (fromIndex == toIndex) return
        val ids = _state.value.quickActionOrder.toMutableList()
        if (fromIndex !in ids.indices || toIndex !in ids.indices) return
        val moved = ids.removeAt(fromIndex)
        ids.add(toIndex, moved)

        _state.update { it.copy(quickActionOrder = ids) }
        viewModelScope.launch { actionOrderStore.saveOrder(ids) }
    }

    /**
     * Same move rule as reorderQuickActions, applied to the tools list and saved through
     * saveToolsOrder.
     */
    fun reorderTools(fromIndex: Int, toIndex: Int) {
        if (fromIndex == toIndex) return
        val ids = _state.value.toolOrder.toMutableList()
        if (fromIndex !in ids.indices || toIndex !in ids.indices) return
        val moved = ids.removeAt(fromIndex)
        ids.add(toIndex, moved)

        _state.update { it.copy(toolOrder = ids) }
        viewModelScope.launch { actionOrderStore.saveToolsOrder(ids) }
    }

    private fun observeOrganizations() {
        // Initial load
        viewModelScope.launch {
            // If the request fails, nothing is written, so organizations keeps its previous value.
            organizationRepository.getOrganizations().onSuccess { orgs ->
                val currentSelected = activeOrgStore.orgId.value.toIntOrNull() ?: orgs.firstOrNull()?.id
                if (currentSelected != null && activeOrgStore.orgId.value.toIntOrNull() == null) {
                    // Auto-select first if none active
                    activeOrgStore.setOrg(currentSelected.toString())
                }
                _state.update { it.copy(organizations = orgs, selectedOrganizationId = currentSelected) }
            }
        }

        // Sync selectedOrgId from activeOrgStore if it changes elsewhere
        viewModelScope.launch {
            // This collector also receives the writes made by setOrg in this class. A non-numeric
            // stored id resets the selection to null.
            activeOrgStore.orgId.collect { id ->
                _state.update { it.copy(selectedOrganizationId = id.toIntOrNull()) }
            }
        }
    }

    fun selectOrganization(id: Int) {
        activeOrgStore.setOrg(id.toString())
        _state.update { it.copy(selectedOrganizationId = id) }
        // The reload runs on the newly selected organization after the store has been updated.
        loadAlerts() // Refresh tasks/products
    }

    fun hideTasksFor5Minutes() {
        // 5 * 60_000 = 300,000 ms, five minutes from now.
        val until = System.currentTimeMillis() + 5 * 60_000L
        _state.update { it.copy(tasksHiddenUntilMs = until, tasksForceVisible = false) }
        viewModelScope.launch {
            actionOrderStore.hideTasksUntil(until)
        }
    }

    /**
     * Forced visibility lasts until a store emission reports an expired window or until
     * hideTasksFor5Minutes resets it.
     */
    fun showTasks() {
        // Ensure immediate UI visibility (user explicitly asked to show).
        _state.update { it.copy(tasksForceVisible = true) }
    }

    fun completeTask(taskId: Int) {
        viewModelScope.launch {
            // Optimistic loader
            _state.update { it.copy(completingTaskIds = it.completingTaskIds + taskId) }
            val result = taskRepository.updateTaskStatus(taskId, "completed")
            if (result.isSuccess) {
                // loadAlerts only launches a coroutine, so wait for that reload before removing the
                // loader.
                loadAlerts()
                // If another loadAlerts call cancels this job, join returns as soon as the
                // cancelled job ends.
                loadJob?.join()
            }
            // If we got this far, regardless of success or fail errors, remove loader
            _state.update { it.copy(completingTaskIds = it.completingTaskIds - taskId) }
        }
    }

    fun startTask(taskId: Int) {
        viewModelScope.launch {
            _state.update { it.copy(startingTaskIds = it.startingTaskIds + taskId) }
            val result = taskRepository.acceptTask(taskId)
            if (result.isSuccess) {
                // Swapping the accepted task into actualTasks shows its new status before the
                // reload started next has finished. The reload is not awaited.
                val updatedTask = result.getOrThrow()
                _state.update { state ->
                    state.copy(
                        actualTasks = state.actualTasks.map { if (it.id == updatedTask.id) updatedTask else it },
                        startingTaskIds = state.startingTaskIds - taskId
                    )
                }
                loadAlerts()
            } else {
                // On failure only the loader is removed and the lists are left as they were.
                _state.update { it.copy(startingTaskIds = it.startingTaskIds - taskId) }
            }
        }
    }

    private fun observeNotifications() {
        notificationDao.getUnreadCount()
            .onEach { count -> _state.update { it.copy(unreadCount = count) } }
            .launchIn(viewModelScope)
    }

    fun loadAlerts() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A cancelled run leaves isLoading true, and the run that replaced it clears it when
            // it finishes.
            _state.update { it.copy(isLoading = true) }

            // -------- Products (low stock) ----------
            val localProducts = productRepository.observeProducts().first()
            // first() takes a single snapshot of the local products. A product counts as low when
            // its minStock is set and stock has reached it, for example stock 3 with minStock 5. A
            // product with minStock 0 never qualifies here.
            val lowExplicit = localProducts.filter { it.minStock > 0 && it.stock <= it.minStock }

            // The fallback applies only when no product is below its own minimum: stock under 10,
            // lowest first. take(5) caps both branches, and the explicit list keeps its original
            // order.
            val lowStockProducts = if (lowExplicit.isNotEmpty()) lowExplicit else {
                // Fallback: show the lowest stock items.
                localProducts
                    .filter { it.stock < 10 }
                    .sortedBy { it.stock }
            }.take(5)

            // -------- Tasks ----------
            val allTasks: List<AccountingTask> = taskRepository.getTasks().getOrNull() ?: emptyList()
            // A failed getTasks is treated as an empty list, so both task lists come out empty.
            val now = System.currentTimeMillis()
            // 3 days = 259,200,000 ms.
            val threeDays = 3 * 24 * 60 * 60 * 1000L

            // 1) Vencen pronto: no completadas y dueDate dentro de 3 días
            val tasksDueSoon = allTasks.filter { task ->
                if (task.status == "completed") return@filter false
                // Tasks whose date cannot be parsed, and overdue tasks (negative difference), are
                // left out of the due-soon list.
                val dueAt = parseDate(task.dueDate) ?: return@filter false
                (dueAt - now) in 0..threeDays
            }.sortedBy { parseDate(it.dueDate) }.take(3)

            // 2) Actualmente (cola unificada):
            // - No completadas ni canceladas
            // - Solo tareas actuales: vencidas, con vencimiento dentro de 3 días o sin fecha
            // - Urgencia por vencimiento más cercano (incluye horas), luego "En progreso", y al final las demás.
            // Nota: si el usuario termina una tarea, acá debe desaparecer de inmediato.
            val actualTasks = allTasks.filter { task -> isActualDashboardTask(task, now) }
                .sortedWith(
                    compareBy<AccountingTask> { urgencyScore(it, now) }
                        .thenBy { it.title.lowercase(Locale.getDefault()) }
                )
                .take(5)

            // All lists and isLoading are written in one update, so the UI never shows a partial
            // reload.
            _state.update {
                it.copy(
                    lowStockProducts = lowStockProducts,
                    upcomingTasks = tasksDueSoon,
                    actualTasks = actualTasks,
                    isLoading = false
                )
            }
        }
    }

    /**
     * A completed or cancelled task is never shown. Because the two conditions combine to diff <=
     * 3 days, any dated task due within 3 days passes, however long ago it was due.
     */
    private fun isActualDashboardTask(task: AccountingTask, now: Long): Boolean {
        if (task.status == "completed" || task.status == "cancelled") return false

        val dueAt = parseDate(task.dueDate)
        if (dueAt != null) {
            val diff = dueAt - now
            // Vencida (negativo) o dentro de 3 días
            return diff <= 0 || diff <= (3 * 24 * 60 * 60 * 1000L)
        }

        // Sin fecha límite: siempre se muestra como "actual".
        return true
    }

    /**
     * Dated tasks score dueAt - now, so a task due 2 h ago scores -7,200,000 and sorts before one
     * due in 1 h at 3,600,000. Undated tasks score near Long.MAX_VALUE, with in_progress (MAX -
     * 10000) ahead of the rest (MAX - 5000). Ties fall back to the title.
     */
    private fun urgencyScore(task: AccountingTask, now: Long): Long {
        val dueAt = parseDate(task.dueDate)
        if (dueAt != null) {
            // Más urgente = menor score (primero). Incluye horas.
            // Vencidas primero (score negativo), luego las que vencen más pronto.
            if (dueAt < now) return dueAt - now // negativo
            return dueAt - now
        }

        // Sin fecha: por defecto al final, pero si está en progreso lo mostramos antes que "pendiente".
        return when (task.status) {
            "in_progress" -> Long.MAX_VALUE - 10000
            else -> Long.MAX_VALUE - 5000
        }
    }

    /**
     * Patterns are tried in order and the first that parses wins, using the default locale and
     * time zone. SimpleDateFormat.parse(String) needs only a matching prefix, so text with seconds
     * is read by the first pattern at minute precision. Null or text that fits no pattern gives
     * null.
     */
    private fun parseDate(dateStr: String?): Long? {
        if (dateStr == null) return null
        val formats = listOf("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss")
        for (format in formats) {
            try {
                return SimpleDateFormat(format, Locale.getDefault()).parse(dateStr)?.time
            } catch (_: Exception) {}
        }
        return null
    }
}
