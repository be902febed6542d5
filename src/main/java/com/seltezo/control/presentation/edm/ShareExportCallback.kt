/*
 * Receives exported bytes and hands them, with the stored context and document, to shareEdmExport
 * with the format "pdf".
 */
package com.seltezo.control.presentation.edm

import android.content.Context

import com.seltezo.control.domain.EdmDocument

internal class ShareExportCallback(
    private val context: Context,
    private val doc: EdmDocument
) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        shareEdmExport(context, doc, bytes, "pdf")
    }
}
