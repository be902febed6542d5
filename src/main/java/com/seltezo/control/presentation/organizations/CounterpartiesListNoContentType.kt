package com.seltezo.control.presentation.organizations

/**
 * Default lambda for lazy list items: yields no value for any item.
 */
internal object CounterpartiesListNoContentType : (Any?) -> Nothing? {
    /**
     * Returns null for any item; the Nothing? type permits only null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
