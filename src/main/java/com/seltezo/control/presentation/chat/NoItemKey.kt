package com.seltezo.control.presentation.chat

/**
 * Key selector that gives every item a null key, whatever the item.
 */
object NoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
