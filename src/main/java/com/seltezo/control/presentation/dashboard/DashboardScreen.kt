/*
 * Builds the home tab from one DashboardState: a header with the organization switcher and unread
 * badge, the tasks block, two reorderable panels and a warning card. The panels are a two-column
 * grid of quick actions and a single column of tools. Navigation leaves through the callback
 * parameters, while every data change goes to the view model. Panel order arrives as lists of
 * actions that are mapped here to titles, icons and callbacks. A long-press drag reports a source
 * and a target index, and the view model owns the resulting order.
 */
package com.seltezo.control.presentation.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import kotlin.math.roundToInt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.ui.theme.DashAccentBlue
import com.seltezo.control.ui.theme.DashAccentCyan
import com.seltezo.control.ui.theme.DashAccentOrange
import com.seltezo.control.ui.theme.DashAccentPurple
import com.seltezo.control.ui.theme.DashAccentTeal
import com.seltezo.control.ui.theme.DashAccentViolet
import com.seltezo.control.ui.theme.DashCardBorder
import com.seltezo.control.ui.theme.DashTileBlue
import com.seltezo.control.ui.theme.DashTileCyan
import com.seltezo.control.ui.theme.DashTileOrange
import com.seltezo.control.ui.theme.DashTilePurple
import com.seltezo.control.ui.theme.DashTileTeal
import com.seltezo.control.ui.theme.DashTileViolet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Muted text and icon colour of the dashboard. */
internal val DashMuted = Color(0xFF94A3B8)

/**
 * Вкладка «Склад»: организация, уведомления, блок «Что сделать», быстрые действия, инструменты и
 * предупреждения о низких остатках и сроках.
 */
@Composable
fun DashboardScreen(
    onOpenNotifications: () -> Unit,
    onOpenOrganizations: () -> Unit,
    onOpenTasks: () -> Unit,
    onOpenProducts: () -> Unit,
    onOpenReceipt: () -> Unit,
    onOpenShipment: () -> Unit,
    onOpenAnalytics: () -> Unit,
    onOpenDocuments: () -> Unit,
    onOpenCustomerOrders: () -> Unit,
    onOpenEdm: () -> Unit,
    onOpenTaxCalendar: () -> Unit,
    vm: DashboardViewModel = hiltViewModel()
) {
    // The whole tab recomposes from this collected value whenever the view model publishes a new
    // state.
    val state by vm.state.collectAsState()

    // The stored order decides the tile order. Each action is paired with its title, icon and
    // navigation callback, and only EDM carries the PRO badge.
    val quickActions = state.quickActionOrder.map { action ->
        when (action) {
            DashboardQuickAction.RECEIPT -> QuickActionUi(action, "Приёмка", Icons.Default.Download, onOpenReceipt)
            DashboardQuickAction.SHIPMENT -> QuickActionUi(action, "Отгрузка", Icons.Default.Upload, onOpenShipment)
            DashboardQuickAction.PRODUCTS -> QuickActionUi(action, "Склад", Icons.Default.Inventory, onOpenProducts)
            DashboardQuickAction.TASKS -> QuickActionUi(action, "Задания", Icons.Default.Assignment, onOpenTasks)
            DashboardQuickAction.EDM -> QuickActionUi(action, "ЭДО", Icons.Default.Description, onOpenEdm, showProBadge = true)
            DashboardQuickAction.CUSTOMER_ORDERS -> QuickActionUi(action, "Заказы", Icons.Default.ShoppingCart, onOpenCustomerOrders)
            DashboardQuickAction.DOCUMENTS -> QuickActionUi(action, "Документы", Icons.Default.Folder, onOpenDocuments)
        }
    }
    // Tools are mapped the same way, each with its own accent colour; only Analytics is marked
    // PRO.
    val tools = state.toolOrder.map { action ->
        when (action) {
            DashboardToolAction.ANALYTICS -> ToolActionUi(action, "Аналитика", Icons.Default.Analytics, onOpenAnalytics, DashAccentPurple, showProBadge = true)
            DashboardToolAction.TAX_CALENDAR -> ToolActionUi(action, "Налоговый календарь", Icons.Default.CalendarMonth, onOpenTaxCalendar, DashAccentOrange)
            DashboardToolAction.ORGANIZATIONS -> ToolActionUi(action, "Организации", Icons.Default.Business, onOpenOrganizations, DashAccentTeal)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The switcher takes the remaining width, which keeps the bell at the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            OrganizationSwitcher(state, onSelect = { vm.selectOrganization(it) }, modifier = Modifier.weight(1f))
            Box {
                IconButton(onClick = onOpenNotifications) {
                    Box(content = ComposableSingletonsDashboardScreenKt.notificationsBadgeIcon)
                }
                // The badge shows the exact count up to 99 and "99+" above that, which keeps it
                // short. A count of zero or less hides it.
                if (state.unreadCount > 0) {
                    Text(
                        if (state.unreadCount > 99) "99+" else state.unreadCount.toString(),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(MaterialTheme.colorScheme.error, CircleShape)
                            .padding(horizontal = 5.dp, vertical = 1.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        // A small spinner appears while loading; the blocks below are still drawn from the current
        // state.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        }

        // The panel decides by itself whether to draw anything. The screen only passes the state
        // and routes each action to the view model.
        TasksPanel(
            state = state,
            onOpenTasks = onOpenTasks,
            onOnlyMine = { vm.setOnlyMyTasks(it) },
            onHide = { vm.hideTasksFor5Minutes() },
            onShow = { vm.showTasks() },
            onStart = { vm.startTask(it) },
            onComplete = { vm.completeTask(it) }
        )

        // The order comes from the store; until it has answered the panels stay empty, so the
        // tiles never jump from the default order to the saved one.
        if (state.panelOrderReady) {
            // The quick-action tiles are passed to the view model's reorder method as onMove, with
            // source and target indices into the flat list.
            Text("Быстрые действия", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // A long press picks a tile up; where it is dropped sets its new place in the order.
            val quickDrag = rememberDragState()
            // chunked(2) splits the list into rows of two, so with seven actions the last row
            // holds one tile. rowIndex * 2 + column recovers the flat index: the second tile of
            // the third row is index 5.
            quickActions.chunked(2).forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    row.forEachIndexed { column, ui ->
                        val index = rowIndex * 2 + column
                        // Each tile gets its colours by action. The reorderable modifier gets this
                        // panel's shared drag state, the tile's flat index and the panel's size.
                        QuickActionTile(
                            ui, quickActionStyle(ui.action),
                            Modifier
                                .weight(1f)
                                .reorderable(quickDrag, index, columns = 2, count = quickActions.size, onMove = vm::reorderQuickActions)
                        )
                    }
                    // A lone tile in the last row gets an equal-weight spacer, so it keeps half
                    // the width instead of stretching across the row.
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
            // Tools are reordered through their own view-model method.
            Text("Инструменты", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // The tools have their own drag state, so a drag in one panel never moves a tile in
            // the other.
            val toolDrag = rememberDragState()
            // With one column, a drag can only change a tool's row.
            tools.forEachIndexed { index, ui ->
                ToolRow(ui, Modifier.reorderable(toolDrag, index, columns = 1, count = tools.size, onMove = vm::reorderTools))
            }
        }

        // The warning card appears only when at least one of the two lists has entries.
        if (state.lowStockProducts.isNotEmpty() || state.upcomingTasks.isNotEmpty()) {
            AlertsCard(state)
        }
    }
}

/**
 * Shows the name of the organization whose id matches the selected id, or a prompt when none
 * matches. Tapping opens a menu of all organizations; choosing one reports its id and closes the
 * menu. With an empty list the label is not clickable, so an empty menu never opens.
 */
@Composable
private fun OrganizationSwitcher(state: DashboardState, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    // Local open flag of the menu; it resets when the switcher leaves composition.
    var expanded by remember { mutableStateOf(false) }
    val selected = state.organizations.find { it.id == state.selectedOrganizationId }
    Box(modifier = modifier) {
        Column(modifier = Modifier.clickable(enabled = state.organizations.isNotEmpty()) { expanded = true }) {
            Text("Организация", style = MaterialTheme.typography.labelSmall, color = DashMuted)
            Text(
                selected?.name ?: "Выберите организацию",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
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

/**
 * Draws nothing when there are no visible tasks, so even the button that brings the block back
 * disappears then. While the block is hidden, only that button is drawn. Otherwise it draws a
 * bordered card with a header, the mine/all chips, the hide button and one row per task, and each
 * row reports its task id to start or complete.
 */
@Composable
private fun TasksPanel(
    state: DashboardState,
    onOpenTasks: () -> Unit,
    onOnlyMine: (Boolean) -> Unit,
    onHide: () -> Unit,
    onShow: () -> Unit,
    onStart: (Int) -> Unit,
    onComplete: (Int) -> Unit,
) {
    val tasks = state.visibleActualTasks()
    if (tasks.isEmpty()) return
    if (!state.tasksSectionVisible()) {
        // Hidden for a while: only the button that brings the block back is shown.
        TextButton(onClick = onShow, content = ComposableSingletonsDashboardScreenKt.showLabel)
        return
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, DashCardBorder)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Что сделать", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                TextButton(onClick = onOpenTasks, content = ComposableSingletonsDashboardScreenKt.allTasksLabel)
            }
            // The two chips act as one switch: "mine" sends true and "all" sends false. Both read
            // onlyMyTasks, so exactly one of them is selected.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                FilterChip(selected = state.onlyMyTasks, onClick = { onOnlyMine(true) }, label = ComposableSingletonsDashboardScreenKt.myTabLabel)
                FilterChip(selected = !state.onlyMyTasks, onClick = { onOnlyMine(false) }, label = ComposableSingletonsDashboardScreenKt.allTabLabel)
                Spacer(Modifier.weight(1f))
                // Hiding goes to the view model; the visibility check above reads the result back
                // on later compositions.
                TextButton(onClick = onHide, content = ComposableSingletonsDashboardScreenKt.hideFiveMinutesLabel)
            }
            // A task id found in completingTaskIds or startingTaskIds marks a request that is
            // still running for that row.
            tasks.forEach { task ->
                TaskRow(
                    task = task,
                    completing = task.id in state.completingTaskIds,
                    starting = task.id in state.startingTaskIds,
                    onStart = { onStart(task.id) },
                    onComplete = { onComplete(task.id) }
                )
            }
        }
    }
}

/**
 * Shows the task title on up to two lines, an optional deadline line that turns red when overdue,
 * and one action button. While that row's request runs, the button is disabled and a small spinner
 * appears beside it.
 */
@Composable
private fun TaskRow(
    task: AccountingTask,
    completing: Boolean,
    starting: Boolean,
    onStart: () -> Unit,
    onComplete: () -> Unit,
) {
    val deadline = taskDeadlineInfo(task)
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(task.title, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        deadline?.let {
            Text(
                it.text,
                style = MaterialTheme.typography.labelSmall,
                color = if (it.overdue) MaterialTheme.colorScheme.error else DashMuted
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A task already in progress can be completed; any other open task can be taken.
            if (task.status == "in_progress") {
                Button(onClick = onComplete, enabled = !completing, content = ComposableSingletonsDashboardScreenKt.completeLabel)
            } else {
                OutlinedButton(onClick = onStart, enabled = !starting, content = ComposableSingletonsDashboardScreenKt.takeToWorkLabel)
            }
            // The spinner shows for either running request, next to whichever button the row has.
            if (completing || starting) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            }
        }
    }
}

/** The deadline line of a task, or null when it has no readable due date. */
private fun taskDeadlineInfo(task: AccountingTask): TaskDeadlineInfo? {
    // A task without a due date gets no deadline line at all.
    val due = task.dueDate ?: return null
    // Patterns are tried in order, and the first that parses wins. The date-only pattern has to
    // come last: DateFormat.parse(String) accepts a matching prefix, so tried first it would also
    // accept values that have a time and drop that time.
    val formats = listOf("yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
    for (format in formats) {
        // A pattern that does not fit throws, the exception becomes null, and the elvis moves on
        // to the next pattern.
        val parsed = try {
            SimpleDateFormat(format, Locale.getDefault()).parse(due)
        } catch (_: Exception) {
            null
        } ?: continue
        // A date without a time counts as the whole day: overdue only once the next day has begun.
        val dateOnly = format == "yyyy-MM-dd"
        // A date-only value parses to the start of that day. One day is added, and the task counts
        // as overdue once now reaches that next midnight, so it is still "Срок" late on its due
        // day and becomes "Просрочено" at the following midnight. A value with a time is overdue
        // as soon as now is past it.
        val overdue = if (dateOnly) Calendar.getInstance().apply { time = parsed; add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis <= System.currentTimeMillis()
            else parsed.time < System.currentTimeMillis()
        // Shown as day.month, plus hours:minutes when the source value had a time.
        val text = SimpleDateFormat(if (dateOnly) "dd.MM" else "dd.MM HH:mm", Locale.getDefault()).format(parsed)
        return TaskDeadlineInfo(if (overdue) "Просрочено: $text" else "Срок: $text", overdue)
    }
    // When no pattern parses, the raw string is shown as the due date and the task is never marked
    // overdue.
    return TaskDeadlineInfo("Срок: $due", false)
}

/** The tile being dragged in one panel and how far it has moved. */
private class DragState {
    /**
     * Index of the tile being dragged in this panel, or null when none; each tile compares it with
     * its own index to know whether to move.
     */
    var index by mutableStateOf<Int?>(null)
    /**
     * Total pointer movement in pixels since the drag started; it is reset to zero on start, end
     * and cancel.
     */
    var offset by mutableStateOf(Offset.Zero)
}

/**
 * Remembered without keys, so a drag in progress survives recompositions caused by state updates.
 */
@Composable
private fun rememberDragState() = remember { DragState() }

/**
 * Long-press drag of one item of a panel laid out in [columns] columns. On release the item moves
 * to the slot under its centre, counted in whole item sizes from where it started.
 */
private fun Modifier.reorderable(
    drag: DragState,
    index: Int,
    columns: Int,
    count: Int,
    onMove: (Int, Int) -> Unit,
): Modifier = composed {
    // The tile's measured size in pixels; drag distances are counted in units of this size.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // onSizeChanged records the size before it is needed, and zIndex raises the dragged tile above
    // its siblings in the same layout.
    this
        .onSizeChanged { size = it }
        .zIndex(if (drag.index == index) 1f else 0f)
        .graphicsLayer {
            // Translation moves only the drawing, not the layout, so the neighbours stay in place
            // during the drag. Reading the drag state inside the layer block redraws only this
            // layer as the offset changes.
            if (drag.index == index) {
                translationX = drag.offset.x
                translationY = drag.offset.y
            }
        }
        .pointerInput(index, count) {
            // Keyed on index and count, the detector restarts when the tile's position or the
            // panel's size changes, so it never works with a stale index. On release, the offset
            // is divided by the tile's own size (the gaps are not counted) and rounded. A zero
            // size is skipped, because 0/0 gives NaN and roundToInt throws on it. Example: two
            // columns, seven tiles, tile 3 dragged by −1.2 widths and −0.6 heights gives shifts of
            // −1 and −1, column 0 and target 0, so onMove(3, 0). Targets beyond the last tile
            // clamp to count − 1.
            detectDragGesturesAfterLongPress(
                onDragStart = { drag.index = index; drag.offset = Offset.Zero },
                onDrag = { change, amount ->
                    change.consume()
                    drag.offset += amount
                },
                onDragEnd = {
                    val columnShift = if (columns > 1 && size.width > 0) (drag.offset.x / size.width).roundToInt() else 0
                    val rowShift = if (size.height > 0) (drag.offset.y / size.height).roundToInt() else 0
                    val column = (index % columns + columnShift).coerceIn(0, columns - 1)
                    val target = ((index / columns + rowShift) * columns + column).coerceIn(0, count - 1)
                    drag.index = null
                    drag.offset = Offset.Zero
                    onMove(index, target)
                },
                onDragCancel = { drag.index = null; drag.offset = Offset.Zero }
            )
        }
}

/**
 * Tile and accent colours for each action; Receipt and Documents share the blue pair.
 */
private fun quickActionStyle(action: DashboardQuickAction): QuickActionStyle = when (action) {
    DashboardQuickAction.RECEIPT -> QuickActionStyle(DashTileBlue, DashAccentBlue)
    DashboardQuickAction.SHIPMENT -> QuickActionStyle(DashTileTeal, DashAccentTeal)
    DashboardQuickAction.PRODUCTS -> QuickActionStyle(DashTileOrange, DashAccentOrange)
    DashboardQuickAction.TASKS -> QuickActionStyle(DashTilePurple, DashAccentPurple)
    DashboardQuickAction.EDM -> QuickActionStyle(DashTileViolet, DashAccentViolet)
    DashboardQuickAction.CUSTOMER_ORDERS -> QuickActionStyle(DashTileCyan, DashAccentCyan)
    DashboardQuickAction.DOCUMENTS -> QuickActionStyle(DashTileBlue, DashAccentBlue)
}

/**
 * A fixed 96 dp card that is clickable as a whole, with the icon at the top left, an optional PRO
 * badge at the top right, and the title at the bottom left in white under every theme. The
 * caller's modifier carries the weight and the drag behaviour and is applied before the height and
 * the click.
 */
@Composable
private fun QuickActionTile(ui: QuickActionUi, style: QuickActionStyle, modifier: Modifier) {
    Card(
        modifier = modifier
            .height(96.dp)
            .clickable(onClick = ui.onClick),
        colors = CardDefaults.cardColors(containerColor = style.tile),
        border = BorderStroke(1.dp, DashCardBorder)
    ) {
        Box(modifier = Modifier.fillMaxSize().padding(12.dp)) {
            Icon(ui.icon, contentDescription = null, tint = style.accent, modifier = Modifier.size(28.dp))
            if (ui.showProBadge) {
                Surface(
                    modifier = Modifier.align(Alignment.TopEnd),
                    shape = RoundedCornerShape(6.dp),
                    color = style.accent,
                    content = ComposableSingletonsDashboardScreenKt.proBadge
                )
            }
            Text(
                ui.title,
                modifier = Modifier.align(Alignment.BottomStart),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * A full-width clickable card row: the icon on a 36 dp square filled with the accent at 15% alpha,
 * the title filling the middle, and a PRO badge at the end when set. The caller's modifier carries
 * the drag behaviour.
 */
@Composable
private fun ToolRow(ui: ToolActionUi, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = ui.onClick),
        border = BorderStroke(1.dp, DashCardBorder)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(ui.accent.copy(alpha = 0.15f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(ui.icon, contentDescription = null, tint = ui.accent)
            }
            Spacer(Modifier.width(12.dp))
            Text(ui.title, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
            if (ui.showProBadge) {
                Surface(shape = RoundedCornerShape(6.dp), color = ui.accent, content = ComposableSingletonsDashboardScreenKt.proBadge)
            }
        }
    }
}

/**
 * A card in the error-container colour that lists products to restock and tasks with deadlines
 * under one warning header. The screen composes it only when at least one of those lists has
 * entries.
 */
@Composable
private fun AlertsCard(state: DashboardState) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                Spacer(Modifier.width(8.dp))
                Text("Внимание", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            }
            // At most three products and three tasks are listed.
            state.lowStockProducts.take(3).forEach {
                Text("• Пополнить: ${it.name}", style = MaterialTheme.typography.bodySmall)
            }
            state.upcomingTasks.take(3).forEach {
                Text("• Дедлайн: ${it.title}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
