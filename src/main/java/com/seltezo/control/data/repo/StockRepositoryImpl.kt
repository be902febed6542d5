/*
 * Applies stock receipts and shipments to the local Room database first, then queues each one as a
 * sync action and asks the sync scheduler to run. For a receipt, each item is matched to a product
 * by id or by name, or a new product is created. Its quantity is then added and an operation row
 * is logged, after which the products are tagged with a shared batch and the source document is
 * queued. A shipment makes its stock changes, operation rows and sync entry inside one
 * transaction. Operations are refreshed from the server when a token arrives in time, and are then
 * returned from the local table.
 */
package com.seltezo.control.data.repo

import android.content.Context
import androidx.room.withTransaction
import com.seltezo.control.data.db.AppDatabase
import com.seltezo.control.data.db.OperationDao
import com.seltezo.control.data.db.OperationEntity
import com.seltezo.control.data.db.ProductDao
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.OperationResponse
import com.seltezo.control.data.network.StockApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductDocumentCategory
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.StockShipment
import com.seltezo.control.work.SyncScheduler
import java.io.File
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * The last id handed out is shared by every caller in the process. Each new id is the larger of
 * last+1 and the clock: with last 1000 and a clock of 995 the next id is 1001, and with a clock of
 * 2000 it is 2000.
 */
private val lastOperationId = java.util.concurrent.atomic.AtomicLong(0L)

/** Ids for local operation rows (receipts, shipments, inventory counts): rising, so no two collide. */
internal fun nextOperationId(): Long =
    lastOperationId.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

/**
 * Writes go to the local DAOs first; receipts and shipments reach the server only through the sync
 * actions queued here, apart from the immediate document upload.
 */
class StockRepositoryImpl(
    private val api: StockApi,
    private val syncDao: SyncActionDao,
    private val productDao: ProductDao,
    private val operationDao: OperationDao,
    private val db: AppDatabase,
    private val productRepository: ProductRepository,
    private val tokenStore: AuthTokenStore,
    private val context: Context
) : StockRepository {

    /**
     * This instance only encodes here, turning receipts and shipments into payloads for the sync
     * queue.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Runs after every queued sync action, so the scheduled work has the new row to pick up.
     */
    private fun scheduleSync() {
        SyncScheduler.enqueue(context)
    }

    override suspend fun submitReceipt(receipt: StockReceipt): Result<Unit> {
        return try {
            val orgKey = receipt.organizationId.toString()
            // A batch exists only for receipts with two or more items; a single-item receipt keeps
            // whatever batch id its product already had.
            val createBatch = receipt.items.size > 1
            val batchId = if (createBatch) {
                // Without a session id, the batch id falls back to one built from the current time
                // in milliseconds.
                receipt.sessionId ?: "receipt-${System.currentTimeMillis()}"
            } else {
                null
            }
            // buildBatchLabel never returns null, so batchLabel is always non-null, even for
            // single-item receipts.
            val batchLabel = receipt.sessionLabel ?: buildBatchLabel(receipt)
            // Holds one id per item in item order, with repeats when two items hit the same
            // product; later steps use distinct().
            val productIds = mutableListOf<String>()

            // A document path whose file no longer exists counts as absent, so no document is
            // attached or queued.
            val sourcePath = receipt.sourceDocumentPath?.takeIf { File(it).exists() }

            receipt.items.forEach { item ->
                val itemProductId = item.productId
                // Items with an explicit product id are matched by id; only items without one fall
                // back to a name lookup within the organization.
                val existing = if (itemProductId != null) {
                    productDao.getById(orgKey, itemProductId)
                } else {
                    productDao.getByName(orgKey, item.name)
                }

                // A blank supplier name or a non-positive price keeps the product's current value;
                // a price of 12.7 becomes buy price 12 through toLong truncation.
                if (existing != null) {
                    productDao.upsert(
                        existing.copy(
                            supplier = receipt.counterparty.name.ifBlank { existing.supplier },
                            buyPrice = item.price.takeIf { it > 0 }?.toLong() ?: existing.buyPrice,
                            receiptBatchId = batchId ?: existing.receiptBatchId,
                            receiptBatchLabel = batchLabel ?: existing.receiptBatchLabel,
                            receiptSourcePath = sourcePath ?: existing.receiptSourcePath
                        )
                    )
                    // After the upsert, which writes the row read before the receipt.
                    productDao.updateStock(orgKey, existing.id, item.quantity)
                    productIds += existing.id
                    // Each item logs its own receipt row. A blank document date is replaced by the
                    // current local time, formatted without a zone.
                    operationDao.insert(
                        OperationEntity(
                            id = nextOperationId(),
                            orgId = receipt.organizationId,
                            productName = item.name,
                            quantity = item.quantity,
                            type = "receipt",
                            date = receipt.documentDate.ifBlank {
                                java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(java.util.Date())
                            },
                            price = item.price,
                            total = item.total,
                            customer = receipt.counterparty.name
                        )
                    )
                } else {
                    // Negative prices are stored as 0, and the sell price starts equal to the buy
                    // price. The product starts empty: the received quantity is added below, as
                    // for an existing product, and reaches the server once, with the receipt.
                    val buyPrice = item.price.toLong().coerceAtLeast(0L)
                    // The local- prefix means the id never parses as an integer, which is how
                    // attachReceiptDocument tells local products apart. A vatRate of 20.5 becomes
                    // 20.
                    val newProduct = Product(
                        id = "local-${java.util.UUID.randomUUID()}",
                        name = item.name.trim(),
                        stock = 0f,
                        supplier = receipt.counterparty.name.ifBlank { null },
                        buyPrice = buyPrice,
                        sellPrice = buyPrice,
                        vatPercent = item.vatRate.toInt().coerceAtLeast(0),
                        receiptBatchId = batchId,
                        receiptBatchLabel = batchLabel,
                        receiptSourcePath = sourcePath
                    )
                    productRepository.addProduct(newProduct)
                    // The row is re-read by its trimmed name and the stored id is preferred; if
                    // the lookup finds nothing, the generated id is used.
                    val created = productDao.getByName(orgKey, item.name.trim())
                    productIds += created?.id ?: newProduct.id
                    // productIds.last() is the id just recorded for this item, so the received
                    // quantity lands on the new product.
                    productDao.updateStock(orgKey, productIds.last(), item.quantity)
                    operationDao.insert(
                        OperationEntity(
                            id = nextOperationId(),
                            orgId = receipt.organizationId,
                            productName = item.name,
                            quantity = item.quantity,
                            type = "receipt",
                            date = receipt.documentDate.ifBlank {
                                java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(java.util.Date())
                            },
                            price = item.price,
                            total = item.total,
                            customer = receipt.counterparty.name
                        )
                    )
                }
            }

            // The first distinct product owns the receipt document. For a receipt with no items
            // this is null, and no tagging or attachment below runs.
            val primaryProductId = productIds.distinct().firstOrNull()
            if (batchId != null && primaryProductId != null) {
                // Tag every product of a multi-item receipt with the shared batch
                productIds.distinct().forEach { productId ->
                    val entity = productDao.getById(orgKey, productId) ?: return@forEach
                    // Each row is re-read before writing, so the stock added above is kept. Every
                    // product points to the primary product as owner of the shared document.
                    productDao.upsert(
                        entity.copy(
                            receiptBatchId = batchId,
                            receiptBatchLabel = batchLabel,
                            receiptSourcePath = sourcePath ?: entity.receiptSourcePath,
                            receiptDocumentOwnerId = primaryProductId
                        )
                    )
                }
            } else if (primaryProductId != null && sourcePath != null) {
                // This branch handles a receipt without a batch that has a document: only the
                // primary product's source path is rewritten.
                val entity = productDao.getById(orgKey, primaryProductId)
                if (entity != null) {
                    productDao.upsert(entity.copy(receiptSourcePath = sourcePath))
                }
            }

            // One document per receipt is attached, under the primary product and the first item's
            // trimmed name.
            if (sourcePath != null && primaryProductId != null) {
                val primaryItem = receipt.items.firstOrNull()
                val docProductName = primaryItem?.name?.trim().orEmpty()
                attachReceiptDocument(primaryProductId, orgKey, docProductName, sourcePath)
            }

            // The whole receipt is queued as a single ADD_RECEIPT action, after all items are
            // written locally.
            syncDao.insert(SyncActionEntity(
                type = "ADD_RECEIPT",
                payloadJson = json.encodeToString(StockReceipt.serializer(), receipt)
            ))
            scheduleSync()
            Result.success(Unit)
        } catch (e: Exception) {
            // Errors are logged and returned as a failure; nothing is rethrown to the caller.
            android.util.Log.e("StockRepository", "submitReceipt failed", e)
            Result.failure(e)
        }
    }

    private suspend fun attachReceiptDocument(
        productId: String,
        orgId: String,
        productName: String,
        sourcePath: String
    ) {
        // The queued upload is always recorded first, so the immediate attempt below is only
        // extra, and its failure is just logged.
        productRepository.queueReceiptDocumentUpload(
            productId = productId,
            orgId = orgId,
            productName = productName,
            filePath = sourcePath,
            category = ProductDocumentCategory.UPD
        )
        // Only products already known to the server can be uploaded right away
        productId.toIntOrNull() ?: return
        productRepository.uploadProductDocument(
            productId = productId,
            category = ProductDocumentCategory.UPD,
            fileUri = sourcePath
        ).onFailure { err ->
            android.util.Log.w("StockRepository", "Immediate document upload failed for $productId: ${err.message}")
        }
    }

    /**
     * Each part appears only when non-blank. Number 15, a blank date and supplier S give "Приёмка
     * №15 — S"; with all three blank the label is just "Приёмка".
     */
    private fun buildBatchLabel(receipt: StockReceipt): String {
        val number = receipt.documentNumber.takeIf { it.isNotBlank() }?.let { " №$it" }.orEmpty()
        val date = receipt.documentDate.takeIf { it.isNotBlank() }?.let { " от $it" }.orEmpty()
        val supplier = receipt.counterparty.name.takeIf { it.isNotBlank() }?.let { " — $it" }.orEmpty()
        return "Приёмка$number$date$supplier"
    }

    /**
     * With allowNegative set, a shipment may take more than the stock on hand and leave it below
     * zero.
     */
    override suspend fun submitShipment(shipment: StockShipment, allowNegative: Boolean): Result<Unit> {
        return try {
            val orgKey = shipment.organizationId.toString()
            // The stock, operation rows and sync entry of a shipment are written together or not at all.
            db.withTransaction {
                // Each item re-reads its product inside the transaction, so two lines for the same
                // product are checked against the stock left after the first one.
                shipment.items.forEach { item ->
                    val itemProductId = item.productId
                    val prod = if (itemProductId != null) {
                        productDao.getById(orgKey, itemProductId)
                    } else {
                        productDao.getByName(orgKey, item.name)
                    }
                    // An item whose product is not found changes no stock, but it is still logged
                    // and queued with the shipment.
                    if (prod != null) {
                        // Unless allowNegative is set, an item above its product's stock refuses the
                        // whole shipment (the transaction rolls back), with the message the server gives.
                        if (!allowNegative && item.quantity > prod.stock) error("Недостаточно товара «${prod.name}»: осталось ${prod.stock}")
                        // With stock 5, quantity 3 leaves 2. Quantity 7 fails unless allowNegative
                        // is set, in which case it leaves -2.
                        productDao.updateStock(orgKey, prod.id, -item.quantity)
                    }
                    operationDao.insert(
                        OperationEntity(
                            id = nextOperationId(),
                            orgId = shipment.organizationId,
                            productName = item.name,
                            quantity = item.quantity,
                            type = "shipment",
                            date = shipment.documentDate.ifBlank {
                                java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(java.util.Date())
                            },
                            price = item.price,
                            total = item.total,
                            customer = shipment.counterparty.name
                        )
                    )
                }
                // The action is queued inside the transaction, so a refused shipment leaves no
                // sync action behind.
                syncDao.insert(SyncActionEntity(type = "ADD_SHIPMENT", payloadJson = json.encodeToString(StockShipment.serializer(), shipment)))
            }
            // The scheduler runs only once the transaction has committed.
            scheduleSync()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getOperations(orgId: Int): Result<List<OperationResponse>> {
        return try {
            // If no token arrives within 3 seconds, the network is skipped and only local rows are
            // served.
            val token = withTimeoutOrNull(3000) {
                FilteredTokenFlow(tokenStore.tokenFlow).first()
            }
            if (token != null) {
                val remote = api.getOperations(token, orgId)
                // Server rows are saved as synced, under their server ids.
                operationDao.insertAll(remote.map { it.toEntity(orgId) })
            }
            // The result always comes from the local table, so operations recorded here but not
            // yet synced are returned together with server ones.
            val entities = operationDao.getAll(orgId)
            Result.success(entities.map { it.toResponse() })
        } catch (e: Exception) {
            // On any failure, including a network error, cached rows are returned as success; a
            // failure is reported only when the table has no rows for the organization.
            val entities = operationDao.getAll(orgId)
            if (entities.isNotEmpty()) Result.success(entities.map { it.toResponse() })
            else Result.failure(e)
        }
    }
}

/**
 * createdAt is preferred over date; when both are null, the stored date is empty.
 */
private fun OperationResponse.toEntity(orgId: Int) = OperationEntity(
    id = id,
    orgId = orgId,
    productName = productName,
    quantity = quantity,
    type = type,
    date = createdAt ?: date.orEmpty(),
    price = price,
    total = total,
    customer = customer,
    remainingQuantity = remainingQuantity,
    isSynced = true,
)

/**
 * A local row carries one date, so it fills both date and createdAt.
 */
private fun OperationEntity.toResponse() = OperationResponse(
    id = id,
    productName = productName,
    quantity = quantity,
    type = type,
    date = date,
    createdAt = date,
    price = price,
    total = total,
    customer = customer,
    remainingQuantity = remainingQuantity,
)
