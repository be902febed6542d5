/*
 * Calls closeSectionsSheet with no arguments on the receiver, cast to EdmDetailViewModel per call.
 */
package com.seltezo.control.presentation.edm

internal class EdmDetailCloseSectionsSheetRef(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (receiver as EdmDetailViewModel).closeSectionsSheet()
    }
}
