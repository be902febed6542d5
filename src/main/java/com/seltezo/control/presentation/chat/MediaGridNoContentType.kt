package com.seltezo.control.presentation.chat

/**
 * Content type selector that gives every item a null content type, whatever the item.
 */
object MediaGridNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
