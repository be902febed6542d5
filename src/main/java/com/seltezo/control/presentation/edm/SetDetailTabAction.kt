/*
 * Passes the tab index it receives to EdmDetailViewModel.setDetailTab without changing or checking
 * it.
 */
package com.seltezo.control.presentation.edm

/** Переключение вкладок деталки. */
internal class SetDetailTabAction(private val viewModel: EdmDetailViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.setDetailTab(index)
    }
}
