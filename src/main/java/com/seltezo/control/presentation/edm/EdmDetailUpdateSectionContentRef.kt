package com.seltezo.control.presentation.edm

/**
 * Arity 2; sectionId and content reach updateSectionContent in the order they arrive, so keep
 * callers' argument order.
 */
internal class EdmDetailUpdateSectionContentRef(private val receiver: Any?) :
    Function2<String, String, Unit> {
    override fun invoke(sectionId: String, content: String) {
        (this.receiver as EdmDetailViewModel).updateSectionContent(sectionId, content)
    }
}
