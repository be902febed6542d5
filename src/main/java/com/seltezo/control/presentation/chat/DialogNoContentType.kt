/*
 * Content-type function that ignores its item and returns null for every item.
 */
package com.seltezo.control.presentation.chat

object DialogNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
