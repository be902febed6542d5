/*
 * Adapts MainViewModel.dismissAppUpdate into a (Boolean) -> Unit callback, passing the reminder
 * flag straight through.
 */
package com.seltezo.control.presentation

internal class DismissAppUpdateHandler(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    override fun invoke(dontRemind24h: Boolean) {
        viewModel.dismissAppUpdate(dontRemind24h)
    }
}
