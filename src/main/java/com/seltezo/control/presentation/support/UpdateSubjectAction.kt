/*
 * Passes each subject text change to the view model's updateSubject as given.
 */
package com.seltezo.control.presentation.support

class UpdateSubjectAction(private val viewModel: SupportViewModel) : (String) -> Unit {
    override fun invoke(subject: String) {
        viewModel.updateSubject(subject)
    }
}
