/*
 * Describes one attached product document, with optional file metadata that defaults to null.
 */
package com.seltezo.control.domain

data class ProductDocument(
    val id: Long,
    val name: String,
    val url: String,
    val category: ProductDocumentCategory?,
    val mimeType: String? = null,
    val size: Long? = null,
    val uploadedAt: String? = null,
    val localPath: String? = null
) {
    /**
     * Set from localPath being non-null only; url is not checked.
     */
    val isLocalReceipt: Boolean get() = localPath != null
}
