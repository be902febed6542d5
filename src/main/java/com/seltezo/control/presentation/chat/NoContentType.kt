package com.seltezo.control.presentation.chat

/**
 * Content type function that returns null for every item.
 */
object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
