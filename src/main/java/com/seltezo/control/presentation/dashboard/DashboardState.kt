package com.seltezo.control.presentation.dashboard

import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product

/**
 * Every field has a default, so DashboardState() is the empty, not-loading state.
 */
data class DashboardState(
    val unreadCount: Int = 0,
    val lowStockProducts: List<Product> = emptyList(),
    val upcomingTasks: List<AccountingTask> = emptyList(),
    val actualTasks: List<AccountingTask> = emptyList(),
    val organizations: List<Organization> = emptyList(),
    val selectedOrganizationId: Int? = null,
    val isLoading: Boolean = false,
    val quickActionOrder: List<DashboardQuickAction> = emptyList(),
    val toolOrder: List<DashboardToolAction> = emptyList(),
    val panelOrderReady: Boolean = false,
    /** Блок «Что сделать» появляется только начиная с этой отметки времени. */
    val tasksHiddenUntilMs: Long = 0L,
    /** Показать блок немедленно, даже до tasksHiddenUntilMs. */
    val tasksForceVisible: Boolean = false,
    val completingTaskIds: Set<Int> = emptySet(),
    val startingTaskIds: Set<Int> = emptySet(),
    /** Текущий пользователь (для фильтра «только мои»). */
    val currentUserId: Int? = null,
    /** По умолчанию показываем только задачи, назначенные текущему пользователю или без исполнителя. */
    val onlyMyTasks: Boolean = true,
) {
    /** Задачи, отфильтрованные по «только мои» (если включено). */
    fun visibleActualTasks(): List<AccountingTask> {
        val uid = currentUserId
        // With no current user the filter is skipped even when onlyMyTasks is on, so every task
        // shows.
        return if (onlyMyTasks && uid != null) {
            // Tasks with no assignee count as the user's own, so they stay visible under the
            // filter.
            actualTasks.filter { it.assignedToUserId == null || it.assignedToUserId == uid }
        } else actualTasks
    }

    /** Блок «Что сделать» виден, если есть задачи и наступил tasksHiddenUntilMs или блок открыт принудительно. */
    fun tasksSectionVisible(nowMs: Long = System.currentTimeMillis()): Boolean =
        visibleActualTasks().isNotEmpty() && (tasksHiddenUntilMs <= nowMs || tasksForceVisible)
}
