/*
 * Runs one document action chosen by caseIndex against the view model's repository and folds its
 * Result into the shared state. The actions are analysis, approval, full load and derivations. On
 * success the load case launches two more coroutines in viewModelScope: this class again with
 * index 3, and a collector for the audit stream.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.seltezo.control.utils.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentStateUpdate(private val caseIndex: Int, private val viewModel: EdmDocumentViewModel, private val documentId: Long) {

        /**
         * update applies transform atomically to the current value, so cases that touch different
         * fields do not overwrite each other.
         */
        private fun updateState(transform: (DocumentUiState) -> DocumentUiState) {
            viewModel.state.update(transform)
        }

        suspend fun run(scope: CoroutineScope) {
            when (caseIndex) {
                0 -> {
                    // Only riskAnalysis changes inside the current document; if no document is
                    // loaded, document stays null and the analysis is dropped.
                    val result = viewModel.edmRepository.analyze(documentId)
                    result.fold(
                        onSuccess = { analysis -> updateState { it.copy(document = it.document?.copy(riskAnalysis = analysis)) } },
                        onFailure = { e -> updateState { it.copy(error = ErrorMessages.toUserMessage(e)) } },
                    )
                }
                1 -> {
                    val result = viewModel.edmRepository.approve(documentId)
                    result.fold(
                        onSuccess = { doc -> updateState { it.copy(document = doc) } },
                        onFailure = { e -> updateState { it.copy(error = ErrorMessages.toUserMessage(e)) } },
                    )
                }
                2 -> {
                    // isLoading is cleared in both fold branches, so it never stays true after
                    // either outcome.
                    updateState { it.copy(isLoading = true) }
                    viewModel.edmRepository
                        .getDocument(documentId)
                        .fold(
                            onSuccess = { doc ->
                                updateState { it.copy(document = doc, isLoading = false) }
                                // Производные документы загружаются отдельно
                                viewModel.viewModelScope.launch {
                                    // Index 3 falls through to the else branch, so derivations
                                    // load without delaying the document result.
                                    DocumentStateUpdate(3, viewModel, documentId).run(this)
                                }
                                val orgId = doc.organizationId
                                viewModel.viewModelScope.launch {
                                    // collect runs until viewModelScope is cancelled, and each
                                    // emitted list replaces recentAudit.
                                    viewModel.edmRepository.observeAudit(orgId).collect { list ->
                                        updateState { it.copy(recentAudit = list) }
                                    }
                                }
                            },
                            onFailure = { e -> updateState { it.copy(error = ErrorMessages.toUserMessage(e), isLoading = false) } },
                        )
                }
                else -> {
                    // On failure derivations keep their previous value and no error is set.
                    val result = viewModel.edmRepository.getDerivations(documentId)
                    result.onSuccess { list -> updateState { it.copy(derivations = list) } }
                }
            }
        }
    }
