/*
 * Wraps ProfileViewModel.updateConfirmPinForBiometricDraft as a String callback, passing each
 * entered value unchanged.
 */
package com.seltezo.control.presentation.profile

internal class UpdateConfirmPinForBiometricDraftRef(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.updateConfirmPinForBiometricDraft(value)
}
