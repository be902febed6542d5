/*
 * Opens product documents in an external app and reports every outcome as a Result instead of
 * throwing. openBestDocument picks a source in a fixed order and hands off to openDocument or
 * openLocalFile. openDocument downloads a missing file through ProductRepository, writes it to
 * disk, then calls openLocalFile. openLocalFile wraps the path in a FileProvider URI and starts a
 * chooser. resolveMimeType supplies a type when none is declared, and cached files are read and
 * written through ProductDocumentStorage.
 */
package com.seltezo.control.utils

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.seltezo.control.domain.ProductDocument
import com.seltezo.control.domain.ProductDocumentCategory
import com.seltezo.control.domain.ProductRepository
import java.io.File

@Suppress("TooManyFunctions")
/**
 * Открывает документы товара внешним приложением.
 * Локальный кеш документов хранится в [ProductDocumentStorage].
 */
object ProductDocumentOpener {

    /**
     * True as soon as any category has a cached file for the product, without any network access.
     */
    fun hasLocalDocument(
        context: Context,
        productId: String
    ): Boolean = ProductDocumentCategory.entries.any { category ->
        ProductDocumentStorage.findLocalPath(context, productId, category) != null
    }

    /** Открывает локальный файл по пути через chooser. */
    fun openLocalFile(
        context: Context,
        path: String,
        mimeType: String? = null,
        displayName: String? = null
    ): Result<Unit> {
        // Any exception, including FileProvider rejecting a path outside its configured roots,
        // becomes a failure carrying its message.
        return try {
            val file = File(path)
            if (!file.exists()) {
                return Result.failure(Exception("Файл не найден"))
            }
            // The authority must match the FileProvider declared for this package as
            // <packageName>.provider.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                file
            )
            val resolvedMime = resolveMimeType(path, mimeType, displayName)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, resolvedMime)
                // Putting the URI in clipData lets the read grant travel through the chooser to
                // the chosen app.
                clipData = ClipData.newRawUri("", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            launchChooser(context, intent, "Открыть документ")
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(Exception("Не удалось открыть файл: ${e.localizedMessage}"))
        }
    }

    /**
     * Лучший документ для быстрого открытия: фото из скана → локальный кеш → UPD с сервера.
     */
    suspend fun openBestDocument(
        context: Context,
        repo: ProductRepository,
        productId: String,
        receiptSourcePath: String? = null
    ): Result<Unit> {
        if (!receiptSourcePath.isNullOrBlank()) {
            val resolved = receiptSourcePath.takeIf { it.isNotBlank() }
            if (resolved != null) {
                return openLocalFile(context, resolved)
            }
        }

        // Categories are tried in enum declaration order, and the first cached file wins.
        for (category in ProductDocumentCategory.entries) {
            val local = ProductDocumentStorage.findLocalPath(context, productId, category)
            if (local != null) {
                return openLocalFile(context, local)
            }
        }

        val documents = repo.getProductDocuments(productId).getOrElse { e ->
            return Result.failure(e)
        }
        // Prefers the UPD document, otherwise the first listed one; an empty list yields a
        // failure.
        val target = documents.firstOrNull { it.category == ProductDocumentCategory.UPD }
            ?: documents.firstOrNull()
            ?: return Result.failure(Exception("Документ не прикреплён"))

        return openDocument(context, repo, productId, target)
    }

    suspend fun openDocument(
        context: Context,
        repo: ProductRepository,
        productId: String,
        document: ProductDocument
    ): Result<Unit> {
        document.localPath?.let { path ->
            return openLocalFile(context, path, document.mimeType, document.name)
        }

        val category = document.category
        // The server file name is the last URL segment, so a URL ending in /docs/upd.pdf gives
        // upd.pdf.
        val filename = document.url.substringAfterLast('/')

        val bytes = repo.downloadProductDocument(productId, filename).getOrElse { e ->
            return Result.failure(e)
        }

        // A categorised document goes to the persistent per-product cache and replaces older files
        // of that category, while an uncategorised one goes to cacheDir/product_docs; a write
        // error becomes a failure.
        val path = runCatching { if (category != null) {
            ProductDocumentStorage.save(
                context,
                productId,
                category,
                bytes,
                document.name
            ).absolutePath
        } else {
            val dir = File(context.cacheDir, "product_docs").apply { mkdirs() }
            // Characters other than Latin and Cyrillic letters, digits, dot, underscore and hyphen
            // become underscores, so "Счёт №5.pdf" turns into "Счёт__5.pdf".
            val safeName = document.name.replace(
                Regex("[^a-zA-Z0-9._\\u0400-\\u04FF-]"),
                "_"
            )
            val file = File(dir, safeName)
            file.writeBytes(bytes)
            file.absolutePath
        } }.getOrElse { e ->
            return Result.failure(e)
        }

        return openLocalFile(context, path, document.mimeType, document.name)
    }

    /**
     * A non-blank declared type wins. Otherwise the lowercased extension of displayName, or of
     * path when displayName is null, is mapped, so "Report.XLSX" gives the spreadsheet type and an
     * unknown or missing extension gives application/pdf.
     */
    fun resolveMimeType(path: String, declared: String?, displayName: String?): String {
        declared?.takeIf { it.isNotBlank() }?.let { return it }
        return when (File(displayName ?: path).extension.lowercase()) {
            "pdf" -> "application/pdf"
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            "gif" -> "image/gif"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            else -> "application/pdf"
        }
    }

    private fun launchChooser(context: Context, intent: Intent, title: String) {
        val chooser = Intent.createChooser(intent, title)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
