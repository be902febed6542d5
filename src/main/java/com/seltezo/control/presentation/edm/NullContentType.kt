package com.seltezo.control.presentation.edm

/**
 * Content-type function that ignores its argument and always returns null.
 */
internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
