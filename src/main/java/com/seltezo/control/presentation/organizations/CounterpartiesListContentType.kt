/*
 * Turns a content-type lambda over counterparties into an index lambda by reading items[index],
 * and an out-of-range index throws.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Counterparty

internal class CounterpartiesListContentType(
    private val contentType: (Counterparty) -> Any?,
    private val items: List<Counterparty>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
