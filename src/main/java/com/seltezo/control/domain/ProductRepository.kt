package com.seltezo.control.domain

import kotlinx.coroutines.flow.Flow

/**
 * Контракт репозитория товаров.
 */
interface ProductRepository {

    /** Поток товаров. */
    fun observeProducts(): Flow<List<Product>>

    /** Поток товаров с низким остатком. */
    fun observeLowStock(): Flow<List<Product>>

    /**
     * Обновляет список товаров.
     */
    suspend fun refresh()

    /**
     * Добавляет новый товар.
     */
    suspend fun addProduct(p: Product): String

    suspend fun getProduct(id: String): Product?

    /**
     * Отгрузка товара.
     */
    suspend fun shipmentProduct(id: String, quantity: Float): Result<Unit>

    /**
     * Устанавливает минимальный остаток (порог дефицита).
     */
    suspend fun updateMinStock(id: String, minStock: Float)

    /**
     * Блокирует/разблокирует товар.
     */
    suspend fun toggleLock(id: String, lock: Boolean)

    /**
     * Заменяет ставку НДС у всех товаров организации.
     */
    suspend fun updateVatForAll(orgId: String, newVat: Int)

    /**
     * Удаляет товар по [id].
     */
    suspend fun delete(id: String)

    /**
     * Возвращает товар по штрихкоду.
     */
    suspend fun getProductByBarcode(orgId: String, barcode: String): Product?

    /**
     * Загружает изображение товара.
     */
    suspend fun uploadImage(productId: String, imageUri: String): Result<String>

    suspend fun updateProduct(
        id: String,
        name: String?,
        sellPrice: Long?,
        unit: String?,
        vatPercent: Int?,
    ): Result<Product>

    suspend fun getProductDocuments(productId: String): Result<List<ProductDocument>>

    suspend fun queueReceiptDocumentUpload(
        productId: String,
        orgId: String,
        productName: String,
        filePath: String,
        category: ProductDocumentCategory,
    )

    suspend fun uploadProductDocument(
        productId: String,
        category: ProductDocumentCategory,
        fileUri: String,
    ): Result<ProductDocument>

    suspend fun deleteProductDocument(productId: String, documentId: Long): Result<Unit>

    suspend fun downloadProductDocument(productId: String, fileName: String): Result<ByteArray>
}
