package com.seltezo.control.presentation.tasks

/**
 * Same forwarding as OpenTasksUpdateStatusRef; doneTasksItemContent uses this one for its cards.
 */
internal class DoneTasksUpdateStatusRef(private val receiver: TaskViewModel) : Function2<Int, String, Unit> {
    override fun invoke(taskId: Int, status: String) {
        receiver.updateStatus(taskId, status)
    }
}
