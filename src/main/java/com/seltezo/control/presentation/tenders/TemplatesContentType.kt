/*
 * Turns a per-item content-type function into an index lookup over items.
 */
package com.seltezo.control.presentation.tenders

internal class TemplatesContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
