/*
 * Turns a list index into a key by applying key to the order at that index in items.
 */
package com.seltezo.control.presentation.customerorders

import com.seltezo.control.domain.CustomerOrder

internal class ItemKeyMapper(
    private val key: (CustomerOrder) -> Any,
    private val items: List<CustomerOrder>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
