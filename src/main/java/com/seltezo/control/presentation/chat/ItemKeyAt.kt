/*
 * Maps an index to its item's key; index must be in range.
 */
package com.seltezo.control.presentation.chat

class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
