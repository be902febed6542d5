package com.seltezo.control.presentation.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.AccountingTask

/**
 * Lazy list item content for the second task list: shows the task at the given
 * position as a [TaskCard] whose status changes are passed on to [vm].
 */
fun doneTasksItemContent(
    items: List<AccountingTask>,
    vm: TaskViewModel
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val task = items[index]
    val onStatusChange = remember(vm) { DoneTasksUpdateStatusRef(vm) }
    TaskCard(task, onStatusChange)
}
