package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same forwarding as UpdateStatusRef; taskItemContent2 uses this one for its cards.
 */
internal class UpdateStatusRef2(vm: TaskViewModel) : FunctionReferenceImpl(2, vm, TaskViewModel::class.java, "updateStatus", "updateStatus(ILjava/lang/String;)V", 0), Function2<Int, String, Unit> {
    override fun invoke(taskId: Int, status: String) {
        (receiver as TaskViewModel).updateStatus(taskId, status)
    }
}
