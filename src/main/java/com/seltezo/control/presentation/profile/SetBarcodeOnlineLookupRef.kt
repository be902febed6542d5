/*
 * Wraps ProfileViewModel.setBarcodeOnlineLookup as a Boolean callback, passing the flag straight
 * through.
 */
package com.seltezo.control.presentation.profile

internal class SetBarcodeOnlineLookupRef(private val viewModel: ProfileViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = viewModel.setBarcodeOnlineLookup(enabled)
}
