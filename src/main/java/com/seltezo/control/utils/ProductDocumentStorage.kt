/*
 * Caches product documents under filesDir/product-documents/<productId> as <apiValue>.<extension>,
 * and save leaves one file per category. findLocalPath only reads and never creates folders.
 */
package com.seltezo.control.utils

import android.content.Context
import com.seltezo.control.domain.ProductDocumentCategory
import java.io.File

/** Локальный кеш документов товаров во внутреннем хранилище приложения. */
object ProductDocumentStorage {

    private fun dir(context: Context, productId: String): File =
        File(context.filesDir, "product-documents/$productId").apply { mkdirs() }

    fun save(
        context: Context,
        productId: String,
        category: ProductDocumentCategory,
        bytes: ByteArray,
        fileName: String
    ): File {
        // The extension keeps its case and falls back to bin, so "act.PDF" yields <apiValue>.PDF.
        val ext = File(fileName).extension.ifBlank { "bin" }
        val file = File(dir(context, productId), "${category.apiValue}.$ext")
        file.writeBytes(bytes)
        // Other files of the same category with a different extension are deleted only after the
        // new write succeeds.
        file.parentFile?.listFiles()
            ?.filter { it.name.startsWith("${category.apiValue}.") && it.name != file.name }
            ?.forEach { it.delete() }
        return file
    }

    fun findLocalPath(
        context: Context,
        productId: String,
        category: ProductDocumentCategory
    ): String? {
        val dir = File(context.filesDir, "product-documents/$productId")
        if (!dir.exists()) return null
        // Returns the first file with the category prefix, or null when the folder or a match is
        // missing.
        return dir.listFiles()?.firstOrNull { it.name.startsWith("${category.apiValue}.") }?.absolutePath
    }
}
