/*
 * Forwards every query string it receives, unchanged, to the view model's onQuery.
 */
package com.seltezo.control.presentation.products

internal class QueryChangeHandler(
    private val viewModel: ProductsViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onQuery(query)
    }
}
