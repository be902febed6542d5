/*
 * Maps document status and risk codes to Russian labels, and hands exported document bytes to
 * other apps. Both sharing functions take the same path: write the bytes into a subdirectory of
 * the app cache, turn that file into a content URI through the app's FileProvider, and start a
 * chooser with an intent that grants read access to the URI. Exceptions anywhere on that path are
 * caught and reported with a short toast rather than thrown to the caller.
 */
package com.seltezo.control.presentation.edm

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.seltezo.control.domain.EdmDocument
import java.io.File

/** Подписи статусов документа ЭДО; неизвестный код показывается как есть. */
fun edmStatusLabel(status: String): String = when (status) {
    "draft" -> "Черновик"
    "review" -> "На согласовании"
    "approved" -> "Утверждён"
    "signed" -> "Подписан"
    "sent" -> "Отправлен"
    "archived" -> "Архив"
    "rejected" -> "Отклонён"
    else -> status
}

/** Подпись уровня риска из анализа документа. */
fun edmRiskLabel(score: String): String = when (score) {
    "high" -> "высокий"
    "medium" -> "средний"
    "low" -> "низкий"
    else -> score
}

/**
 * Writes the export to cache/shared/edm_<id>.<ext> and opens the share sheet. Only "pdf" and
 * "docx" get their own MIME types; any other extension is sent as text/plain.
 */
fun shareEdmExport(
    context: Context,
    doc: EdmDocument,
    bytes: ByteArray,
    ext: String,
    recipients: String? = null,
    text: String? = null,
) {
    try {
        // The name depends only on the document id and extension, so exporting the same document
        // in the same format again overwrites the earlier file.
        val file = File(File(context.cacheDir, "shared"), "edm_${doc.id}.$ext")
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        // The authority must match a FileProvider declared for this package whose paths cover the
        // cache subdirectory; otherwise getUriForFile throws and the catch below shows the toast.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val mimeType = when (ext) {
            "pdf" -> "application/pdf"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            else -> "text/plain"
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // The whole recipients string becomes the single element of the address array.
            if (!recipients.isNullOrBlank()) putExtra(Intent.EXTRA_EMAIL, arrayOf(recipients))
            if (!text.isNullOrBlank()) putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, "${doc.title} № ${doc.documentNumber}")
            // Without this flag the receiving app could not read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Отправить документ"))
    } catch (e: Exception) {
        Toast.makeText(context, "Ошибка отправки: " + e.message, Toast.LENGTH_SHORT).show()
    }
}

/** Opens the PDF preview (cache/preview/edm_<id>.pdf) in an external viewer. */
fun openEdmPdfPreview(context: Context, doc: EdmDocument, bytes: ByteArray) {
    try {
        val file = File(File(context.cacheDir, "preview"), "edm_${doc.id}.pdf")
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Открыть PDF"))
    } catch (e: Exception) {
        // Any exception in the block lands here with this same message, including a failed write.
        Toast.makeText(context, "Нет приложения для просмотра PDF", Toast.LENGTH_SHORT).show()
    }
}
