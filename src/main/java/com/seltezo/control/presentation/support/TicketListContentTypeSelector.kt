/*
 * Turns an item-level content-type function into an index-based one by passing items[index] to it.
 */
package com.seltezo.control.presentation.support

class TicketListContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
