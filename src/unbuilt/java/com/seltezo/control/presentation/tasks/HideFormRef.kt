package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callback without arguments that runs hideForm on the given view model.
 */
internal class HideFormRef(vm: TaskViewModel) : FunctionReferenceImpl(0, vm, TaskViewModel::class.java, "hideForm", "hideForm()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as TaskViewModel).hideForm()
    }
}
