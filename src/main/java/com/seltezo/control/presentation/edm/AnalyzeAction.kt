/*
 * Wraps EdmDetailViewModel.analyze() as a no-argument function, calling it on each invoke.
 */
package com.seltezo.control.presentation.edm

internal class AnalyzeAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.analyze()
    }
}
