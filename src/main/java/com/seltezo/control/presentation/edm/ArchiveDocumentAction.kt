/*
 * No-argument function that forwards each invoke to EdmDetailViewModel.archiveDocument().
 */
package com.seltezo.control.presentation.edm

internal class ArchiveDocumentAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.archiveDocument()
    }
}
