/*
 * Builds the document as plain text lines, draws them onto A4 pages (595×842 points), and writes
 * the PDF to cacheDir/documents. It returns a chooser intent with a FileProvider URI, and any
 * exception along the way becomes a failed Result.
 */
package com.seltezo.control.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.core.content.FileProvider
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.ReceiptItem
import java.io.File
import java.util.Locale

/**
 * Writes a receipt or shipment as a one-column A4 PDF into the cache and returns a share intent
 * for it.
 */
object DocumentPdfExporter {

    fun exportAndShare(
        context: Context,
        documentType: String,
        documentNumber: String,
        documentDate: String,
        counterparty: Counterparty,
        items: List<ReceiptItem>,
        totalAmount: Float
    ): Result<Intent> = runCatching {
        // Any type other than "receipt" gets the shipment title.
        val title = if (documentType == "receipt") "Приемка товара" else "Отгрузка товара"
        val lines = buildList {
            // Number and date are appended only when non-blank. For example, number "15" with a
            // blank date gives the title plus " №15".
            add(title + documentNumber.takeIf { it.isNotBlank() }?.let { " №$it" }.orEmpty() +
                documentDate.takeIf { it.isNotBlank() }?.let { " от $it" }.orEmpty())
            // The INN part is added only when inn is non-null.
            add("Контрагент: ${counterparty.name}" + counterparty.inn?.let { ", ИНН $it" }.orEmpty())
            add("")
            // Items are numbered from 1, and item.total is printed as given, not recomputed.
            // Quantity 2, price 3.5 and total 7 print as "2.00 … × 3.50 = 7.00".
            items.forEachIndexed { index, item ->
                add("${index + 1}. ${item.name}: ${format(item.quantity)} ${item.unit} × ${format(item.price)} = ${format(item.total)}")
            }
            add("")
            add("Итого: ${format(totalAmount)}")
        }

        val pdf = PdfDocument()
        val paint = Paint().apply { textSize = 11f }
        val pageWidth = 595
        val pageHeight = 842
        val lineHeight = 16f
        var pageNumber = 1
        var page = pdf.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
        var y = 48f
        for (line in lines) {
            // The break is checked before drawing. Baselines run 48, 64, … 784, and the next
            // value, 800, exceeds 794, so each page holds 47 lines.
            if (y > pageHeight - 48) {
                pdf.finishPage(page)
                pageNumber++
                page = pdf.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
                y = 48f
            }
            page.canvas.drawText(line, 40f, y, paint)
            y += lineHeight
        }
        // The last page must be finished before writeTo.
        pdf.finishPage(page)

        val dir = File(context.cacheDir, "documents").apply { mkdirs() }
        // The timestamp keeps repeated exports of one type from overwriting each other.
        val file = File(dir, "${documentType}_${System.currentTimeMillis()}.pdf")
        try {
            file.outputStream().use { pdf.writeTo(it) }
        } finally {
            // The document is closed even when writing fails, and the exception still turns the
            // Result into a failure.
            pdf.close()
        }

        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            clipData = ClipData.newRawUri("", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Locale.US keeps a decimal point on every device, so 1234.5 gives "1234.50".
     */
    private fun format(value: Float): String = String.format(Locale.US, "%.2f", value)
}
