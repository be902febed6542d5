/*
 * Maps a list index to the key function's result for that item.
 */
package com.seltezo.control.presentation.products

internal class ItemKeyProvider(
    private val key: (WarehouseListItem) -> Any,
    private val items: List<WarehouseListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
