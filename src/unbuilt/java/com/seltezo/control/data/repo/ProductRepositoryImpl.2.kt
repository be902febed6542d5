package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.network.ProductDocumentDto
import com.seltezo.control.data.network.ProductResponse
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductDocument
import com.seltezo.control.domain.ProductDocumentCategory
import java.io.File

private fun ProductEntity.toDomain() = Product(
    id = id,
    name = name,
    stock = stock,
    buyPrice = buyPrice,
    sellPrice = sellPrice,
    vatPercent = vatPercent,
    supplier = supplier,
    isLocked = isLocked,
    image = image,
    barcode = barcode,
    minStock = minStock,
    receiptBatchId = receiptBatchId,
    receiptBatchLabel = receiptBatchLabel,
    receiptSourcePath = receiptSourcePath,
    receiptDocumentOwnerId = receiptDocumentOwnerId,
)

private fun Product.toEntity(orgId: String) = ProductEntity(
    id = id,
    orgId = orgId,
    name = name,
    stock = stock,
    buyPrice = buyPrice,
    sellPrice = sellPrice,
    vatPercent = vatPercent,
    supplier = supplier,
    isLocked = isLocked,
    image = image,
    barcode = barcode,
    minStock = minStock,
    receiptBatchId = receiptBatchId,
    receiptBatchLabel = receiptBatchLabel,
    receiptSourcePath = receiptSourcePath,
    receiptDocumentOwnerId = receiptDocumentOwnerId,
)

/**
 * Fields the server may omit get fixed defaults: buyPrice 0, vatPercent 20, minStock 0, unlocked.
 * Receipt batch fields are not passed, so server data never sets them.
 */
private fun ProductResponse.toEntity(orgId: String) = ProductEntity(
    id = id.toString(),
    orgId = orgId,
    name = name,
    stock = stock,
    sellPrice = sellPrice,
    buyPrice = buyPrice ?: 0L,
    vatPercent = vatPercent ?: 20,
    isLocked = false,
    image = image,
    barcode = barcode,
    minStock = 0f,
    supplier = supplier,
)

private fun ProductDocumentDto.toDomain() = ProductDocument(
    id = id,
    name = name,
    url = url,
    category = ProductDocumentCategory.fromApi(category),
    type = type,
    size = size,
    uploadedAt = uploadedAt,
)

private fun receiptDocumentMimeType(fileUri: String): String =
    when (File(fileUri.removePrefix("file://")).extension.lowercase()) {
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        else -> "application/octet-stream"
    }

private fun syntheticReceiptDocument(
    path: String,
    category: ProductDocumentCategory = ProductDocumentCategory.UPD,
    displayName: String? = null,
) = ProductDocument(
    id = LOCAL_RECEIPT_DOCUMENT_ID,
    name = displayName ?: when {
        File(path).extension.equals("pdf", ignoreCase = true) -> "Накладная приёмки.pdf"
        File(path).extension.equals("png", ignoreCase = true) -> "Фото приёмки.png"
        // Other extensions keep their own suffix, e.g. "scan.xlsx" gives "Документ приёмки.xlsx".
        // A path with no extension is named as a jpg.
        File(path).extension.isNotBlank() -> "Документ приёмки.${File(path).extension}"
        else -> "Документ приёмки.jpg"
    },
    url = "local://receipt",
    category = category,
    type = receiptDocumentMimeType(path),
    size = File(path).takeIf { it.exists() }?.length(),
    uploadedAt = null,
    localPath = path,
)

/**
 * Negative, so it cannot clash with server-assigned document ids.
 */
private const val LOCAL_RECEIPT_DOCUMENT_ID = -1L
