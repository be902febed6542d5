/*
 * Copies the data behind a content Uri into the app's private receipt-docs folder and returns the
 * copy's absolute path, or null if the stream won't open or any step throws. Each copy gets a
 * random UUID name, so saving the same Uri twice makes separate files.
 */
package com.seltezo.control.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID

object ReceiptDocumentStorage {
    fun persist(context: Context, uri: Uri, mimeType: String): String? {
        return try {
            val extension = extensionForMime(mimeType)
            val targetDir = File(context.filesDir, "receipt-docs")
            targetDir.mkdirs()
            val targetFile = File(targetDir, "${UUID.randomUUID()}.$extension")

            context.contentResolver.openInputStream(uri)?.use { input ->
                targetFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            } ?: return null

            targetFile.absolutePath
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Checks run in order, and any unmatched type, such as image/webp, falls through to jpg.
     */
    private fun extensionForMime(mimeType: String): String = when {
        mimeType == "application/pdf" -> "pdf"
        mimeType.contains("excel") || mimeType.contains("spreadsheet") -> "xlsx"
        mimeType.contains("word") -> "docx"
        mimeType.contains("png") -> "png"
        else -> "jpg"
    }
}
