/*
 * Turns a per-item content-type function into an index lookup by applying it to items[index].
 */
package com.seltezo.control.presentation.chat

internal class ProductPickerContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
