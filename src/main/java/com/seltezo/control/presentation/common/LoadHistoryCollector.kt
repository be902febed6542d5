/*
 * Feeds each emitted set of past product names into state as productHistorySuggestions, replacing
 * the previous list.
 */
package com.seltezo.control.presentation.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для загрузки истории названий товаров.
 */
internal class LoadHistoryCollector<T : DocumentState>(
    private val viewModel: BaseDocumentViewModel<T>
) : FlowCollector<Set<String>> {
    /**
     * The list follows the set's iteration order and has no duplicates.
     */
    override suspend fun emit(value: Set<String>) {
        viewModel.updateState { it.copyBase(productHistorySuggestions = value.toList()) as T }
    }
}
