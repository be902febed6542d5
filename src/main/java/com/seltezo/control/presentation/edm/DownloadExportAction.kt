/*
 * On invoke, asks EdmListViewModel to export the bound document as "pdf", with a
 * ShareExportCallback that receives the resulting bytes.
 */
package com.seltezo.control.presentation.edm

import android.content.Context

import com.seltezo.control.domain.EdmDocument

internal class DownloadExportAction(
    private val viewModel: EdmListViewModel,
    private val doc: EdmDocument,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // "pdf" is fixed here and again inside ShareExportCallback, so changing the format means
        // changing both.
        viewModel.downloadExport(doc.id, "pdf", ShareExportCallback(context, doc))
    }
}
