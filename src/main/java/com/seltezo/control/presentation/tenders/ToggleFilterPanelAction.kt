/*
 * Adapts the view model's filter-panel toggle into a no-argument function.
 */
package com.seltezo.control.presentation.tenders

internal class ToggleFilterPanelAction(
    private val receiver: TendersViewModel,
) : () -> Unit {
    override fun invoke() = receiver.toggleFilterPanel()
}
