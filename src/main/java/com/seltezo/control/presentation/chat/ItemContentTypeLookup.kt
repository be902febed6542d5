/*
 * Turns an item-based content-type function into an index-based one over a fixed item list.
 */
package com.seltezo.control.presentation.chat

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
