/*
 * Turns a list index into a content type by taking the order at that index in items and applying
 * contentType to it.
 */
package com.seltezo.control.presentation.customerorders

import com.seltezo.control.domain.CustomerOrder

internal class ItemContentTypeMapper(
    private val contentType: (CustomerOrder) -> Any?,
    private val items: List<CustomerOrder>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
