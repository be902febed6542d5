/*
 * Stores each emitted barcode catalog count in the profile state, keeping all other fields as they
 * were.
 */
package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BarcodeCountCollector(private val viewModel: ProfileViewModel) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        viewModel._state.update { it.copy(barcodeCatalogCount = count) }
    }
}
