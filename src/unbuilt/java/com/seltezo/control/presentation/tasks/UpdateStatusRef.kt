package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Status-change callback that passes the task id and new status to updateStatus on vm.
 */
internal class UpdateStatusRef(vm: TaskViewModel) : FunctionReferenceImpl(2, vm, TaskViewModel::class.java, "updateStatus", "updateStatus(ILjava/lang/String;)V", 0), Function2<Int, String, Unit> {
    override fun invoke(taskId: Int, status: String) {
        (receiver as TaskViewModel).updateStatus(taskId, status)
    }
}
