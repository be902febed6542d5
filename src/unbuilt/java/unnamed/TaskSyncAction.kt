/*
 * Drives a task screen's state: it loads organizations and then collects the active org id,
 * creates a task from the draft fields, and loads tasks while posting reminder notifications.
 * createTask and loadTasks set isLoading and clear error before calling the repository, then
 * replace the state with a copy built from the Result in both outcomes.
 */
package unnamed

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import java.util.concurrent.atomic.AtomicInteger
import com.seltezo.control.domain.AccountingTask

class TaskSyncAction(private val viewModelContext: TaskViewModelContext) {

    /**
     * Shared by every loadTasks call on this instance, so notification ids keep rising across
     * reloads; getAndIncrement hands out distinct values even when calls overlap.
     */
    private val notificationSeq = AtomicInteger(0)

    public suspend fun loadOrganizations() {
        val layoutState = viewModelContext.state
        // The compareAndSet loop retries with the latest value until no other write lands in
        // between, so only organizations is replaced; on failure the state stays as it was.
        viewModelContext.organizationRepository.getOrganizations().onSuccess { organizations ->
            do {
                val value = layoutState.value
            } while (!layoutState.compareAndSet(value, value.copy(organizations = organizations)))
        }

        // The org id flow never completes, so nothing runs after this.
        viewModelContext.activeOrgStore.getOrgId()
            .collect(Worker(12, viewModelContext))
    }

    public suspend fun createTask() {
        val layoutState = viewModelContext.state
        val title = layoutState.value.titleDraft
        // A blank title, empty or whitespace only, returns before isLoading or error is touched.
        if (title.isBlank()) return

        layoutState.value = layoutState.value.copy(isLoading = true, error = null)

        // This is read after the write above, so it already has isLoading set; blank status or due
        // date drafts become null in the task.
        val container = layoutState.value
        val task = AccountingTask(
            0,
            title,
            container.statusDraft.takeIf { !it.isBlank() },
            container.dueDateDraft.takeIf { !it.isBlank() }
        )

        // Success reads the state again after createTask returns, appends the new item, clears the
        // drafts and hides the dialog. Failure keeps the drafts and uses a fixed message when
        // localizedMessage is null.
        layoutState.value = viewModelContext.taskRepository.createTask(task)
            .fold(
                onSuccess = { item ->
                    val current = layoutState.value
                    current.copy(
                        isLoading = false,
                        tasks = current.tasks
                            .toMutableList()
                            .apply { add(item) }
                            .toList(),
                        showCreateDialog = false,
                        titleDraft = "",
                        statusDraft = "",
                        dueDateDraft = ""
                    )
                },
                onFailure = { throwable ->
                    layoutState.value.copy(
                        isLoading = false,
                        error = throwable.localizedMessage ?: "Ошибка создания"
                    )
                }
            )
    }

    public suspend fun loadTasks() {
        val layoutState = viewModelContext.state
        layoutState.value = layoutState.value.copy(isLoading = true, error = null)

        // Only tasks that are not completed and have a due date are checked for a reminder, but
        // the state receives the full, unfiltered list.
        layoutState.value = viewModelContext.taskRepository.getTasks()
            .fold(
                onSuccess = { tasks ->
                    tasks
                        .filter { it.status != "completed" && it.dueDate != null }
                        .forEach { task ->
                            val dueDate = task.dueDate!!
                            // Only tasks due within the next 15 days are notified; unparsable dates are skipped.
                            try {
                                val date = DateFormats.dueDateFormat.parse(dueDate) ?: return@forEach
                                // Long division truncates toward zero. A due date 14.9 days ahead
                                // gives 14 and is notified, one 15.0 days ahead gives 15 and is
                                // skipped, and one less than a day past gives 0 and is still
                                // notified.
                                val daysLeft = (date.time - System.currentTimeMillis()) / 86400000L
                                if (daysLeft < 0L || daysLeft >= 15L) return@forEach
                            } catch (e: Exception) {
                                return@forEach
                            }

                            val context = viewModelContext.notifier.context
                            val manager = context.getSystemService("notification") as NotificationManager
                            val notification = NotificationCompat.Builder(context, "accounting_tasks")
                                .setSmallIcon(android.R.drawable.ic_dialog_info)
                                .setContentTitle("Срок по задаче: ${task.title}")
                                .setContentText(
                                    "Осталось менее 14 дней до ${task.dueDate}. Не забудьте выполнить!"
                                )
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setAutoCancel(true)
                                .build()
                            // The id is the current time plus a running counter, cut to Int, so each
                            // call gets a new notification instead of replacing an earlier one.
                            manager.notify(
                                (System.currentTimeMillis() + notificationSeq.getAndIncrement()).toInt(),
                                notification
                            )
                        }
                    layoutState.value.copy(
                        isLoading = false,
                        tasks = tasks,
                        error = null
                    )
                },
                onFailure = {
                    layoutState.value.copy(
                        isLoading = false,
                        error = it.localizedMessage ?: "Ошибка загрузки"
                    )
                }
            )
    }
}
