/*
 * Adapts an item-based content-type function to an index-based lookup over items.
 */
package com.seltezo.control.presentation.chat

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
