package com.seltezo.control.presentation.edm

/**
 * Key function that ignores its argument and always returns null.
 */
private object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
