/*
 * Turns a per-item key function into an index lookup over items, and the returned key is non-null.
 */
package com.seltezo.control.presentation.edm

internal class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
