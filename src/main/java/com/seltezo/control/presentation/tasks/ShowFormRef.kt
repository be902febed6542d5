/*
 * Wraps the view model's showForm as a no-argument callback.
 */
package com.seltezo.control.presentation.tasks

internal class ShowFormRef(private val receiver: TaskViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.showForm()
    }
}
