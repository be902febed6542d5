package com.seltezo.control.presentation.tasks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callback without arguments that runs generateSystemTasks on the given view model.
 */
internal class GenerateSystemTasksRef(vm: TaskViewModel) : FunctionReferenceImpl(0, vm, TaskViewModel::class.java, "generateSystemTasks", "generateSystemTasks()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as TaskViewModel).generateSystemTasks()
    }
}
