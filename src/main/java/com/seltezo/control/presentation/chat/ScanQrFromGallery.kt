/*
 * Decodes a QR code from a picked image and always calls back once.
 */
package com.seltezo.control.presentation.chat

import android.content.Context
import android.net.Uri

private suspend fun scanQrFromGallery(
    context: Context,
    uri: Uri,
    onScanned: (String) -> Unit,
) {
    val result = decodeQrFromUri(context, uri)
    if (!result.isNullOrBlank()) {
        onScanned(result)
    } else {
        // An empty string signals that no readable code was found.
        onScanned("")
    }
}
