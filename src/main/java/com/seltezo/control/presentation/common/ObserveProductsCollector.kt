/*
 * Writes each emitted product list into the view model's state, so products tracks the latest
 * value from the source flow.
 */
package com.seltezo.control.presentation.common

import com.seltezo.control.domain.Product
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для загрузки списка товаров.
 */
internal class ObserveProductsCollector<T : DocumentState>(
    private val viewModel: BaseDocumentViewModel<T>
) : FlowCollector<List<Product>> {
    /**
     * Only products changes; productSuggestions keeps its current value.
     */
    override suspend fun emit(value: List<Product>) {
        viewModel.updateState { it.copyBase(products = value) as T }
    }
}
