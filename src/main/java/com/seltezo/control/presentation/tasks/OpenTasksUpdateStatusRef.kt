/*
 * Wraps the view model's updateStatus as a callback taking task id and status.
 */
package com.seltezo.control.presentation.tasks

internal class OpenTasksUpdateStatusRef(private val receiver: TaskViewModel) : Function2<Int, String, Unit> {
    override fun invoke(taskId: Int, status: String) {
        receiver.updateStatus(taskId, status)
    }
}
