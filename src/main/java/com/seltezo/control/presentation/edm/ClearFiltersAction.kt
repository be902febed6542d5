/*
 * Each invoke forwards to EdmListViewModel.clearFilters(); it holds no state of its own.
 */
package com.seltezo.control.presentation.edm

internal class ClearFiltersAction(private val viewModel: EdmListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearFilters()
    }
}
