package com.seltezo.control.presentation.support

// Default content type: null for every ticket, so all rows share one content type.
object TicketListDefaultContentType : (Any?) -> Nothing? {
    /**
     * Ignores the item and always returns null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
