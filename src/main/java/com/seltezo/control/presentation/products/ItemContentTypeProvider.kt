/*
 * Maps a list index to its item's content type; indexes outside items throw.
 */
package com.seltezo.control.presentation.products

internal class ItemContentTypeProvider(
    private val contentType: (WarehouseListItem) -> Any?,
    private val items: List<WarehouseListItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
