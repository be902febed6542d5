/*
 * Content-type function that ignores its item and always returns null.
 */
package com.seltezo.control.presentation.tenders

internal object TemplatesNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
