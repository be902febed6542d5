/*
 * Adapts the view model's save-template-dialog call into a no-argument function.
 */
package com.seltezo.control.presentation.tenders

internal class SaveTemplateDialogAction(
    private val receiver: TendersViewModel,
) : () -> Unit {
    override fun invoke() = receiver.showSaveTemplateDialog()
}
