/*
 * A file-private callback that passes each query string unchanged to the view model's onQuery.
 */
package com.seltezo.control.presentation.products

private class QueryInputHandler(
    private val viewModel: ProductsViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onQuery(query)
    }
}
