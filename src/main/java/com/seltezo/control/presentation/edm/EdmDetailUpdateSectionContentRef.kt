package com.seltezo.control.presentation.edm

/**
 * Arity 2; p1 and p2 reach updateSectionContent in the order they arrive, so keep callers'
 * argument order.
 */
internal class EdmDetailUpdateSectionContentRef(private val receiver: Any?) :
    Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        (this.receiver as EdmDetailViewModel).updateSectionContent(p1, p2)
    }
}
