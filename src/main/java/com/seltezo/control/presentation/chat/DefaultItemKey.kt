package com.seltezo.control.presentation.chat

/**
 * Key function that returns null for every item.
 */
object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
