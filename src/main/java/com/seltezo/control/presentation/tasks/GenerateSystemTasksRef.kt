/*
 * Wraps the view model's generateSystemTasks as a no-argument callback.
 */
package com.seltezo.control.presentation.tasks

internal class GenerateSystemTasksRef(private val receiver: TaskViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.generateSystemTasks()
    }
}
