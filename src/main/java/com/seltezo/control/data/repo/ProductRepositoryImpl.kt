/*
 * Keeps a per-organization local product table in step with a remote product API. Writes go to the
 * dao first. The code then either calls the api directly, using a token from tokenStore, or stores
 * a SyncActionEntity with a JSON payload and hands it to SyncScheduler. Reads come from the dao,
 * filtered by the active org id that orgStore holds; many methods read that id once and stop early
 * when it is null or blank. After a successful add, the server id replaces the local one. Product
 * documents combine a remote list, a synthetic receipt entry built from a file path and copies
 * cached on the device.
 */
package com.seltezo.control.data.repo

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.seltezo.control.data.db.ProductDao
import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.network.ProductResponse
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.sync.SyncProductPayload
import com.seltezo.control.data.sync.UploadProductDocumentPayload
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductDocument
import com.seltezo.control.domain.ProductDocumentCategory
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.sync.OfflineSyncCoordinator
import com.seltezo.control.utils.ProductDocumentStorage
import com.seltezo.control.work.SyncScheduler
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.seltezo.control.data.network.ProductDocumentDto

/**
 * Implements ProductRepository over a local dao, a sync-action queue and the remote api. dao is
 * internal, so other code in the module can reach it, while the other dependencies stay private.
 */
class ProductRepositoryImpl(
    private val api: ProductApi,
    internal val dao: ProductDao,
    private val syncDao: SyncActionDao,
    private val orgStore: ActiveOrgStore,
    private val tokenStore: AuthTokenStore,
    private val context: Context,
) : ProductRepository {
    /**
     * Scope on the IO dispatcher. SupervisorJob keeps one failing child coroutine from cancelling
     * its siblings or the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * With replay = 1, tryEmit succeeds here even with no collector, and the last Unit is replayed
     * to anyone who collects later. refresh and a successful online add emit into it again.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1).apply {
        tryEmit(Unit) // Initial refresh
    }
    
    /**
     * The same instance encodes every queued sync payload in this class. ignoreUnknownKeys only
     * matters when this instance decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Waits at most 5000 ms for the first value from the filtering wrapper around tokenFlow. On
     * timeout it returns null, which callers treat as having no token.
     */
    private suspend fun getToken(): String? {
        return withTimeoutOrNull(5000) {
            ProductRepositoryImplGetTokenFilterFlow(tokenStore.tokenFlow).first()
        }
    }

    /**
     * Each method here that inserts a SyncActionEntity calls this right after the insert, so the
     * new action gets scheduled.
     */
    private fun scheduleSync() {
        SyncScheduler.enqueue(context)
    }

    /**
     * The org id may be null or blank here. It is passed unchanged, with this repository, to
     * emitProducts.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeProducts(): Flow<List<Product>> {
        // transformLatest drops the previous org's database stream whenever the active org changes.
        return orgStore.orgId.transformLatest { orgId -> emitProducts(this@ProductRepositoryImpl, orgId) }
    }

    /**
     * Pulls the server list only when an org is selected. The trigger emit and the background pull
     * run every time, even without an org or a network.
     */
    override suspend fun refresh() {
        val orgId = orgStore.orgId.value
        if (!orgId.isNullOrBlank()) {
            refreshProducts(orgId = orgId)
        }
        refreshTrigger.emit(Unit)
        OfflineSyncCoordinator.enqueueBackgroundPull(context)
    }

    /**
     * A missing token or a non-numeric org id makes this return quietly. A network or database
     * exception is logged and swallowed, so the cached rows stay as they were.
     */
    private suspend fun refreshProducts(orgId: String) {
        try {
            val token = getToken() ?: return
            // Org ids are strings locally, but the API takes an Int. For example, "12" becomes 12,
            // while "abc" stops here before any request.
            val orgIdInt = orgId.toIntOrNull() ?: return
            val response = api.getProducts(token, orgIdInt)
            val entities = response.map { dto ->
                dto.toEntity(orgId)
            }
            // Each entity id is the server id as a string, so ids 7 and 9 in the response become
            // rows "7" and "9".
            dao.replaceAllForOrg(orgId, entities, entities.map { it.id })
        } catch (e: Exception) {
            Log.e("REPO_PRODUCT", "Offline mode: using cached data", e)
        }
    }

    /**
     * Returns the id the caller should use from now on. That is the server id as a string after a
     * successful online add, and the original p.id otherwise. With no org selected, nothing is
     * stored.
     */
    override suspend fun addProduct(p: Product): String {
        val orgId = orgStore.orgId.value
        if (orgId.isNullOrBlank()) {
            return p.id
        }
        
        // 1. Save to Local DB (Optimistic)
        dao.upsert(p.toEntity(orgId))
        
        // 2. Sync with Server (Direct attempt if online, otherwise pending sync)
        val orgIdInt = orgId.toIntOrNull() ?: return p.id
        // A null token skips the direct call and goes straight to the queue below.
        val token = getToken()
        
        if (token != null) {
            try {
                val response = api.addProduct(
                    token = token,
                    organizationId = orgIdInt,
                    request = ProductRequest(
                        organizationId = orgIdInt,
                        name = p.name,
                        stock = p.stock,
                        sellPrice = p.sellPrice,
                        buyPrice = p.buyPrice,
                        vatPercent = p.vatPercent,
                        supplier = p.supplier,
                    ),
                )
                // An id of zero or less is not treated as created. Execution falls through to
                // queueing, while the optimistic row stays.
                if (response.id > 0) {
                    // Example: local id "tmp-1" and server id 42. The "tmp-1" row is deleted, a
                    // "42" row is written, and "42" is returned.
                    replaceLocalProductId(orgId, p.id, response.id.toString(), p, response)
                    refreshTrigger.emit(Unit)
                    return response.id.toString()
                }
            } catch (e: Exception) {
                // Any exception, network errors included, is logged as a warning and falls through
                // to the queue.
                Log.w("REPO_PRODUCT", "Online add failed, queued for sync: ${e.message}")
            }
        }

        // 3. Enqueue for Background Sync if online attempt failed or no token
        val payload = SyncProductPayload(orgId = orgId, product = p)
        // The payload carries the whole domain Product with its local id, so the queued action
        // holds everything needed to send it later.
        val payloadJson = json.encodeToString(SyncProductPayload.serializer(), payload)
        syncDao.insert(
            SyncActionEntity(
                type = "ADD_PRODUCT",
                payloadJson = payloadJson
            )
        )
        scheduleSync()

        return p.id
    }

    /**
     * Answers from the local cache only, for the active org.
     */
    override suspend fun getProduct(id: String): Product? {
        val orgId = orgStore.orgId.value
        if (orgId.isNullOrBlank()) {
            return null
        }
        return dao.getById(orgId, id)?.toDomain()
    }

    /**
     * Rewrites a local product under its server id. Stock and sell price come from the response.
     * Buy price comes from the response, falling back to the local value. Receipt fields come from
     * product, falling back to the row stored under localId. That row is read before the delete;
     * otherwise existing would be null whenever the ids differ.
     */
    private suspend fun replaceLocalProductId(
        orgId: String,
        localId: String,
        remoteId: String,
        product: Product,
        response: ProductResponse,
    ) {
        val existing = dao.getById(orgId, localId)
        // When the ids are equal, the delete is skipped and the upsert overwrites that same row.
        if (localId != remoteId) {
            dao.delete(orgId, localId)
        }
        val remoteStock = response.stock
        val remoteSellPrice = response.sellPrice
        val remoteBuyPrice = response.buyPrice ?: product.buyPrice
        dao.upsert(
            product.copy(
                id = remoteId,
                stock = remoteStock,
                sellPrice = remoteSellPrice,
                buyPrice = remoteBuyPrice,
                receiptSourcePath = product.receiptSourcePath ?: existing?.receiptSourcePath,
                receiptBatchId = product.receiptBatchId ?: existing?.receiptBatchId,
                receiptBatchLabel = product.receiptBatchLabel ?: existing?.receiptBatchLabel,
                receiptDocumentOwnerId = product.receiptDocumentOwnerId ?: existing?.receiptDocumentOwnerId,
            ).toEntity(orgId),
        )
    }

    /**
     * Changes local stock only and queues nothing. Example: stock 10 and quantity 2.5 give 7.5. An
     * id that is not found still returns success with no change.
     */
    override suspend fun shipmentProduct(id: String, quantity: Float): Result<Unit> {
        return try {
            val orgId = orgStore.orgId.value
            if (orgId.isNullOrBlank()) {
                return Result.failure(Exception("Org not selected"))
            }
            // first() takes one snapshot of the org's rows rather than observing them.
            val products = dao.observeAll(orgId).first()
            products.find { it.id == id }?.let { existing ->
                dao.upsert(existing.copy(stock = existing.stock - quantity))
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Deletes locally first, then queues DELETE_PRODUCT. No direct API call is made.
     */
    override suspend fun delete(id: String) {
        val orgId = orgStore.orgId.value
        if (orgId.isNullOrBlank()) {
            return
        }
        dao.delete(orgId, id)
        
        // Encodes a Map<String, String>, giving an object such as {"id":"42","orgId":"12"}.
        val payloadJson = json.encodeToString(mapOf("id" to id, "orgId" to orgId))
        syncDao.insert(
            SyncActionEntity(
                type = "DELETE_PRODUCT",
                payloadJson = payloadJson
            )
        )
        scheduleSync()
    }

    /**
     * Uses the orgId argument rather than the active org, and changes only local rows.
     */
    override suspend fun updateVatForAll(orgId: String, newVat: Int) {
        dao.updateVatForOrg(orgId, newVat)
    }

    /**
     * Local-only change for the active org; nothing is queued.
     */
    override suspend fun toggleLock(id: String, lock: Boolean) {
        val orgId = orgStore.orgId.value
        if (orgId.isNullOrBlank()) {
            return
        }
        dao.updateLock(orgId, id, lock)
    }

    /**
     * Needs a token and reads the whole image into memory before uploading. Nothing is queued, so
     * an offline attempt just returns a failure. On success, the image of the matching local row
     * is patched.
     */
    override suspend fun uploadImage(productId: String, imageUri: String): Result<String> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("No token"))
            val uri = Uri.parse(imageUri)
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: return Result.failure(Exception("Failed to read image"))
            // The name depends only on the id: product "42" gives "product_42.jpg".
            val name = "product_$productId.jpg"
            
            // 1. Try network upload (this will fail if offline)
            val response = api.uploadProductImage(token, productId, bytes, name)
            
            // Both success and a non-null image are required before the local row changes.
            if (response.success && response.image != null) {
                val orgId = orgStore.orgId.value
                
                // 2. Update local DB with the server image URL
                val existing = dao.observeAll(orgId).first().find { it.id == productId }
                existing?.let { p -> 
                    dao.upsert(p.copy(image = response.image)) 
                }
                
                return Result.success(response.image)
            } else {
                Result.failure(Exception("Upload failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Local lookup only, with an explicit org id.
     */
    override suspend fun getProductByBarcode(orgId: String, barcode: String): Product? {
        return dao.getByBarcode(orgId, barcode)?.toDomain()
    }

    override suspend fun updateMinStock(id: String, minStock: Float) {
        val orgId = orgStore.orgId.value
        if (orgId.isNullOrBlank()) {
            return
        }
        dao.updateMinStock(orgId, id, minStock)
    }

    /**
     * Null arguments keep the existing values, and the local row is written before any network
     * work. A request is made only when id parses as an Int. On any failure an UPDATE_PRODUCT
     * action is queued. Every path after the local write returns success with the updated local
     * product.
     */
    override suspend fun updateProduct(
        id: String,
        name: String?,
        sellPrice: Long?,
        unit: String?,
        vatPercent: Int?,
    ): Result<Product> {
        val orgId = orgStore.orgId.value
        if (orgId.isNullOrBlank()) {
            return Result.failure(Exception("Org not selected"))
        }
        val existing = dao.getById(orgId, id)
            ?: return Result.failure(Exception("Product not found locally"))
        val updatedLocal = existing.copy(
            name = name ?: existing.name,
            sellPrice = sellPrice ?: existing.sellPrice,
            vatPercent = vatPercent ?: existing.vatPercent,
        )
        dao.upsert(updatedLocal)

        val token = getToken()
        // A non-numeric id gets no request and no queued action; only the local write happens.
        if (id.toIntOrNull() != null) {
            try {
                // Server field names differ from the local ones, and only non-null arguments are
                // included. For example, only sellPrice = 1500 gives {"price":1500}.
                val body = buildMap<String, Any> {
                    name?.let { put("name", it) }
                    sellPrice?.let { put("price", it) }
                    unit?.let { put("unit", it) }
                    vatPercent?.let { put("vat_percent", it) }
                }
                // A missing token throws inside the try, so it is queued like any other failure.
                val response = api.updateProduct(token ?: throw Exception("No token"), id, body)
                if (response.status.isSuccess()) {
                    return Result.success(updatedLocal.toDomain())
                }
                // A non-2xx status becomes an exception, so the catch queues the update.
                throw Exception("Update failed: ${response.status.value}")
            } catch (e: Exception) {
                // The queued payload uses camelCase keys. Null arguments are written as JSON
                // nulls, not left out.
                syncDao.insert(
                    SyncActionEntity(
                        type = "UPDATE_PRODUCT",
                        payloadJson = json.encodeToString(
                            JsonObject.serializer(),
                            buildJsonObject {
                                put("orgId", orgId)
                                put("id", id)
                                put("name", name)
                                put("sellPrice", sellPrice)
                                put("unit", unit)
                                put("vatPercent", vatPercent)
                            },
                        ),
                    ),
                )
                scheduleSync()
                return Result.success(updatedLocal.toDomain())
            }
        }
        return Result.success(updatedLocal.toDomain())
    }

    /**
     * Same org-switching pattern as observeProducts, delegating to emitLowStock.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeLowStock(): Flow<List<Product>> {
        return orgStore.orgId.transformLatest { orgId -> emitLowStock(this@ProductRepositoryImpl, orgId) }
    }

    /**
     * Builds the list in three steps. First come remote documents, when there is a token and the
     * id is numeric. Next comes the synthetic receipt, unless a remote UPD document exists. Last,
     * a cached local path is filled in by category. If an exception escapes, the receipt alone is
     * returned when one can be built.
     */
    override suspend fun getProductDocuments(productId: String): Result<List<ProductDocument>> {
        return try {
            val documents = mutableListOf<ProductDocument>()
            val token = getToken()
            if (token != null && productId.toIntOrNull() != null) {
                // Remote failures are ignored so that local documents can still be shown
                runCatching {
                    documents.addAll(api.getProductDocuments(token, productId).map { it.toDomain() })
                }
            }
            val sourcePath = resolveReceiptSourcePath(productId)
            val receipt = sourcePath?.let { syntheticReceiptDocument(it) }
            // Example: a remote UPD document already listed means the local receipt is not added,
            // so the UPD category does not appear twice.
            if (receipt != null && documents.none { it.category == ProductDocumentCategory.UPD }) {
                documents.add(receipt)
            }

            val withLocalCache = documents.map { document ->
                val category = document.category ?: return@map document
                val localPath = document.localPath
                    ?: ProductDocumentStorage.findLocalPath(context, productId, category)
                if (localPath != null) {
                    document.copy(localPath = localPath)
                } else {
                    document
                }
            }
            Result.success(withLocalCache)
        } catch (e: Exception) {
            // Fallback when an exception escaped the steps above.
            val receipt = resolveReceiptSourcePath(productId)?.let { syntheticReceiptDocument(it) }
            if (receipt != null) {
                Result.success(listOf(receipt))
            } else {
                Result.failure(e)
            }
        }
    }

    /**
     * Queues an upload without reading the file. The payload stores the file path and the
     * category's API value.
     */
    override suspend fun queueReceiptDocumentUpload(
        productId: String,
        orgId: String,
        productName: String,
        filePath: String,
        category: ProductDocumentCategory,
    ) {
        syncDao.insert(
            SyncActionEntity(
                type = "UPLOAD_PRODUCT_DOCUMENT",
                payloadJson = json.encodeToString(
                    UploadProductDocumentPayload.serializer(),
                    UploadProductDocumentPayload(
                        orgId = orgId,
                        productId = productId,
                        productName = productName,
                        category = category.apiValue,
                        filePath = filePath,
                    ),
                ),
            ),
        )
        scheduleSync()
    }

    /**
     * Returns the product's own receipt path if it is non-blank. Otherwise it follows
     * receiptDocumentOwnerId one step to the owner's path. Example: product "5" has owner "3",
     * whose path is "/r/a.pdf", so the result is "/r/a.pdf". The owner's own owner is not
     * followed.
     */
    private suspend fun resolveReceiptSourcePath(productId: String): String? {
        val orgId = orgStore.orgId.value
        if (orgId.isNullOrBlank()) {
            return null
        }
        val product = dao.getById(orgId, productId) ?: return null
        product.receiptSourcePath?.takeIf { it.isNotBlank() }?.let { return it }
        val ownerId = product.receiptDocumentOwnerId?.takeIf { it.isNotBlank() } ?: return null
        // A product that names itself as owner has no other path to try.
        if (ownerId == productId) {
            return null
        }
        return dao.getById(orgId, ownerId)?.receiptSourcePath?.takeIf { it.isNotBlank() }
    }

    /**
     * Reads the file, caches it locally, then uploads it. On success the remote document comes
     * back with the cached local path attached.
     */
    override suspend fun uploadProductDocument(
        productId: String,
        category: ProductDocumentCategory,
        fileUri: String,
    ): Result<ProductDocument> {
        return try {
            val bytes = readDocumentBytes(fileUri)
                ?: return Result.failure(Exception("Не удалось прочитать файл"))
            val fileName = documentFileName(fileUri)
            val mimeType = receiptDocumentMimeType(fileUri)
            // The copy is saved before the id and token checks, so it stays on the device even
            // when those checks fail.
            ProductDocumentStorage.save(context, productId, category, bytes, fileName)
            // The parsed value is used only as a check that the product already has a server id.
            val productIdInt = productId.toIntOrNull()
                ?: return Result.failure(Exception("Товар ещё не синхронизирован с сервером"))
            val token = getToken()
                ?: return Result.failure(Exception("Нет авторизации"))
            val response = api.uploadProductDocument(
                token = token,
                productId = productId,
                category = category.apiValue,
                fileBytes = bytes,
                fileName = fileName,
                mimeType = mimeType,
            )
            // A response without a document counts as failure.
            val remote = response.document?.toDomain()
                ?: return Result.failure(Exception("Загрузка не удалась"))
            val localPath = ProductDocumentStorage.findLocalPath(context, productId, category)
            Result.success(if (localPath != null) remote.copy(localPath = localPath) else remote)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Remote only: a local cached copy is left in place, and there is no queueing when offline.
     */
    override suspend fun deleteProductDocument(productId: String, documentId: Long): Result<Unit> {
        return try {
            val token = getToken()
                ?: return Result.failure(Exception("Нет авторизации"))
            api.deleteProductDocument(token, productId, documentId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the raw bytes without caching them locally.
     */
    override suspend fun downloadProductDocument(productId: String, fileName: String): Result<ByteArray> {
        return try {
            val token = getToken()
                ?: return Result.failure(Exception("Нет авторизации"))
            Result.success(api.downloadProductDocument(token, productId, fileName))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun readDocumentBytes(fileUri: String): ByteArray? {
        val file = when {
            fileUri.startsWith("file://") -> File(fileUri.removePrefix("file://"))
            fileUri.startsWith("/") -> File(fileUri)
            else -> null
        }
        if (file != null && file.exists()) {
            return file.readBytes()
        }
        return runCatching {
            context.contentResolver.openInputStream(Uri.parse(fileUri))?.use { it.readBytes() }
        }.getOrNull()
    }

    /**
     * For content URIs, the provider's display name is preferred. Next comes the last path segment
     * after its last ':', so "doc:1234" gives "1234". The final fallback is "document". Other
     * inputs use the file name, or "receipt-document" when that is blank.
     */
    private fun documentFileName(fileUri: String): String {
        if (fileUri.startsWith("content://")) {
            val uri = Uri.parse(fileUri)
            context.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) {
                        // Returning from inside use still closes the cursor.
                        cursor.getString(index)?.takeIf { it.isNotBlank() }?.let { return it }
                    }
                }
            }
            return uri.lastPathSegment?.substringAfterLast(':')?.takeIf { it.isNotBlank() } ?: "document"
        }
        val path = fileUri.removePrefix("file://")
        return File(path).name.ifBlank { "receipt-document" }
    }
}

/**
 * Field-by-field copy; the entity's orgId is dropped.
 */
internal fun ProductEntity.toDomain() = Product(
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

/**
 * The reverse copy, adding the org the row belongs to.
 */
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
 * Missing values get defaults: buy price 0, VAT 20, unlocked and minStock 0. Receipt fields are
 * left at the ProductEntity defaults.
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

/**
 * The server's type field becomes mimeType. Categories that fromApi does not recognize come
 * through however fromApi reports them.
 */
private fun ProductDocumentDto.toDomain() = ProductDocument(
    id = id,
    name = name,
    url = url,
    category = ProductDocumentCategory.fromApi(category),
    mimeType = type,
    size = size,
    uploadedAt = uploadedAt,
)

/**
 * Matched on the lowercased extension, so "scan.JPG" gives image/jpeg. No extension or an unknown
 * one gives application/octet-stream.
 */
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
        // The name is chosen by extension. Another non-blank extension, such as "heic", is
        // appended to the generic name, and no extension falls back to jpg.
        File(path).extension.equals("pdf", ignoreCase = true) -> "Накладная приёмки.pdf"
        File(path).extension.equals("png", ignoreCase = true) -> "Фото приёмки.png"
        File(path).extension.isNotBlank() -> "Документ приёмки.${File(path).extension}"
        else -> "Документ приёмки.jpg"
    },
    url = "local://receipt",
    category = category,
    mimeType = receiptDocumentMimeType(path),
    size = File(path).takeIf { it.exists() }?.length(),
    uploadedAt = null,
    localPath = path,
)

/**
 * Shared id of every synthetic receipt document built above.
 */
private const val LOCAL_RECEIPT_DOCUMENT_ID = -1L
