/*
 * Binds one Product to a selection callback, so a later no-argument call selects exactly that
 * product.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Product

internal class ProductSelectAction(
    private val onSelect: (Product) -> Unit,
    private val product: Product
) : () -> Unit {
    override fun invoke() = onSelect(product)
}
