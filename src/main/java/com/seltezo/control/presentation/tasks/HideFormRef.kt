/*
 * Wraps the view model's hideForm as a no-argument callback.
 */
package com.seltezo.control.presentation.tasks

internal class HideFormRef(private val receiver: TaskViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.hideForm()
    }
}
