/*
 * Maps a list index to the key of the counterparty at that position, and a bad index throws.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Counterparty

internal class CounterpartiesListItemKey(
    private val key: (Counterparty) -> Any,
    private val items: List<Counterparty>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
