package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes the assignee id, which may be null, to selectAssignee on the bound view model.
 */
internal class SelectAssigneeRef(vm: TaskViewModel) : FunctionReferenceImpl(1, vm, TaskViewModel::class.java, "selectAssignee", "selectAssignee(Ljava/lang/Integer;)V", 0), Function1<Int?, Unit> {
    override fun invoke(assigneeId: Int?) {
        (receiver as TaskViewModel).selectAssignee(assigneeId)
    }
}
