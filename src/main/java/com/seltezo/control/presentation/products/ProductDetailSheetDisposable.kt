/*
 * Closes the held view model when Compose disposes the effect that returned this result.
 */
package com.seltezo.control.presentation.products

import androidx.compose.runtime.DisposableEffectResult

internal class ProductDetailSheetDisposable(
    private val vm: ProductDetailViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        vm.close()
    }
}
