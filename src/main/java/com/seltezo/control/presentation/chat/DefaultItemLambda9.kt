package com.seltezo.control.presentation.chat

object DefaultItemLambda9 : (Any?) -> Nothing? {
    /**
     * Always returns null, whatever argument it receives.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
