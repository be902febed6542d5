package com.seltezo.control.presentation.tasks

/**
 * Same forwarding as UpdateStatusRef; taskItemContent2 uses this one for its cards.
 */
internal class UpdateStatusRef2(private val receiver: TaskViewModel) : Function2<Int, String, Unit> {
    override fun invoke(taskId: Int, status: String) {
        (receiver as TaskViewModel).updateStatus(taskId, status)
    }
}
