/*
 * Turns an item-level key function into an index-based one by passing items[index] to it.
 */
package com.seltezo.control.presentation.support

class TicketListKeySelector(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
