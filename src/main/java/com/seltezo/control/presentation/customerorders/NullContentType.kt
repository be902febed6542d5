/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.seltezo.control.presentation.customerorders

internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
