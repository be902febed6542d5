package com.seltezo.control.presentation.support

// Default item key: null leaves keying to the list's own index-based keys.
object TicketListDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores the item and always returns null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
