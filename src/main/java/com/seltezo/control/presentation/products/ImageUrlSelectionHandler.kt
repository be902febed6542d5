/*
 * Writes the received image URL into the shared selected-URL state, overwriting whatever was
 * there.
 */
package com.seltezo.control.presentation.products

import androidx.compose.runtime.MutableState

internal class ImageUrlSelectionHandler(
    private val selectedImageUrl: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        selectedImageUrl.value = imageUrl
    }
}
