/*
 * Writes each emitted online barcode lookup flag into the profile state's barcodeOnlineLookup
 * field, other fields unchanged.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BarcodeEnabledCollector(private val viewModel: ProfileViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._state.update { it.copy(barcodeOnlineLookup = enabled) }
    }
}
