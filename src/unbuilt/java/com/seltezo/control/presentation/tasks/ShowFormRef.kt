package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callback without arguments that runs showForm on the given view model.
 */
internal class ShowFormRef(vm: TaskViewModel) : FunctionReferenceImpl(0, vm, TaskViewModel::class.java, "showForm", "showForm()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as TaskViewModel).showForm()
    }
}
