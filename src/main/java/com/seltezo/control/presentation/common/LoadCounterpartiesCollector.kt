/*
 * Pushes each emitted counterparty list into the view model's state through updateState, replacing
 * only the counterparties field.
 */
package com.seltezo.control.presentation.common

import com.seltezo.control.domain.Counterparty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для загрузки списка контрагентов.
 */
internal class LoadCounterpartiesCollector<T : DocumentState>(
    private val viewModel: BaseDocumentViewModel<T>
) : FlowCollector<List<Counterparty>> {
    /**
     * copyBase returns DocumentState, so the result is cast back to T for updateState.
     */
    override suspend fun emit(value: List<Counterparty>) {
        viewModel.updateState { it.copyBase(counterparties = value) as T }
    }
}
