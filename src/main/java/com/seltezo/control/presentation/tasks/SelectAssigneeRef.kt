/*
 * Wraps the view model's selectAssignee as a callback; a null assignee id passes through.
 */
package com.seltezo.control.presentation.tasks

internal class SelectAssigneeRef(private val receiver: TaskViewModel) : Function1<Int?, Unit> {
    override fun invoke(assigneeId: Int?) {
        receiver.selectAssignee(assigneeId)
    }
}
