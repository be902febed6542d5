/*
 * Adapts a per-item contentType function into an index-based one by looking up items[index] first.
 */
package com.seltezo.control.presentation.edm

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws from the list lookup before contentType runs.
        return contentType(items[index])
    }
}
