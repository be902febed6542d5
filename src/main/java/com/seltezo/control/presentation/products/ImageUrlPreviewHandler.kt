/*
 * Stores the given image URL in the shared selected-URL state, replacing any earlier value.
 */
package com.seltezo.control.presentation.products

import androidx.compose.runtime.MutableState

internal class ImageUrlPreviewHandler(
    private val selectedImageUrl: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        selectedImageUrl.value = imageUrl
    }
}
