package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callback without arguments that runs createTask on the given view model.
 */
internal class CreateTaskRef(vm: TaskViewModel) : FunctionReferenceImpl(0, vm, TaskViewModel::class.java, "createTask", "createTask()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as TaskViewModel).createTask()
    }
}
