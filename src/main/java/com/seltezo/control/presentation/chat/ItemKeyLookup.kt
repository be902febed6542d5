/*
 * Turns an item-based key function into an index-based one over a fixed item list.
 */
package com.seltezo.control.presentation.chat

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
