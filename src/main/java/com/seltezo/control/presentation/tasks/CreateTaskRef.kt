/*
 * Wraps the view model's createTask as a no-argument callback.
 */
package com.seltezo.control.presentation.tasks

internal class CreateTaskRef(private val receiver: TaskViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.createTask()
    }
}
