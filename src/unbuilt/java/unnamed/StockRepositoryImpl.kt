/*
 * Keeps stock operations in a local record store and queues receipts and shipments as sync actions
 * for the server. getOperations refreshes the local rows from the API when a token is available,
 * then answers from the local store. submitReceipt and submitShipment adjust the stock of known
 * products, write one operation row per item, then enqueue the whole document as JSON and schedule
 * a sync. The three methods catch exceptions and return them as Result failures instead of
 * throwing.
 */
package unnamed

import android.content.Context
import com.seltezo.control.data.db.OperationEntity
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.OperationResponse
import com.seltezo.control.data.network.StockApi
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.StockShipment
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StockRepositoryImpl(
    private val api: StockApi,
    private val syncQueue: SyncQueueService,
    private val productLookup: ProductCatalogService,
    private val operationDao: OperationRecordStore,
    private val localStore: AuthTokenStore,
    private val context: Context
) : StockRepository {

    /**
     * In the code shown, this is only used to encode receipts and shipments into sync action
     * payloads.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun getOperations(organizationId: Int): Result<List<OperationResponse>> {
        return try {
            // Without a token within 3 seconds only the local copy is returned
            val user = withTimeoutOrNull(3000L) { localStore.loadUser()?.token }
            if (user != null) {
                val remote = api.getOperations(user, organizationId)
                operationDao.insertAll(remote.map {
                    // Server rows take createdAt, then date when createdAt is null, then an empty
                    // string when both are null.
                    OperationEntity(it.id, organizationId, it.productName, it.quantity, it.type, it.createdAt ?: it.date ?: "", it.price, it.total, it.customer, it.remainingQuantity, true)
                })
            }
            Result.success(operationDao.getByOrg(organizationId).map {
                // The stored entity keeps a single date, so that value fills both date fields of
                // the response.
                OperationResponse(it.id, it.productName, it.quantity, it.type, it.date, it.date, it.price, it.total, it.customer, it.remainingQuantity)
            })
        } catch (e: Exception) {
            // If the fetch or the local read fails, cached rows are still returned when there are
            // any; the original exception becomes the result only when the cache for this
            // organization is empty.
            val cached = operationDao.getByOrg(organizationId)
            if (cached.isNotEmpty()) {
                Result.success(cached.map {
                    OperationResponse(it.id, it.productName, it.quantity, it.type, it.date, it.date, it.price, it.total, it.customer, it.remainingQuantity)
                })
            } else {
                Result.failure(e)
            }
        }
    }

    override suspend fun submitReceipt(receipt: StockReceipt): Result<Unit> {
        return try {
            val orgId = receipt.organizationId.toString()
            receipt.items.forEach { item ->
                val productId = item.productId
                // The product is matched by id when the item has one, otherwise by name; an
                // unmatched item is still recorded as an operation but adjusts no stock.
                val existing = if (productId != null) productLookup.find(orgId, productId)
                    else productLookup.findByName(orgId, item.name)
                
                if (existing != null) {
                    productLookup.adjustStock(item.quantity, orgId, existing.name)
                }
                // Ids are the current time in milliseconds plus a random offset of 0 to 1000, and
                // a blank document date is replaced by the current local time to the second.
                operationDao.insert(OperationEntity(
                    id = System.currentTimeMillis() + (0..1000).random(),
                    organizationId = receipt.organizationId,
                    productName = item.name, quantity = item.quantity, type = "receipt",
                    date = receipt.documentDate.ifBlank { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date()) },
                    price = item.price, total = item.total, customer = receipt.counterparty.name
                ))
            }
            // The document is queued only after every item has been written; if an item throws,
            // the method returns failure and nothing is queued, but rows already inserted stay.
            syncQueue.insertAction(SyncActionEntity("ADD_RECEIPT", json.encodeToString(StockReceipt.serializer(), receipt)))
            scheduleSync(context, false)
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun submitShipment(shipment: StockShipment, skipReserveCheck: Boolean): Result<Unit> {
        return try {
            val orgId = shipment.organizationId.toString()
            // Unless skipReserveCheck is set, an item above its product's stock refuses the whole
            // shipment before anything is written, with the message the server gives.
            if (!skipReserveCheck) shipment.items.forEach { item ->
                val productId = item.productId
                val existing = if (productId != null) productLookup.find(orgId, productId) else productLookup.findByName(orgId, item.name)
                // error throws, and the catch below turns it into a failure carrying this message;
                // for example, quantity 5 against stock 3 fails, while quantity 3 against stock 3
                // passes.
                if (existing != null && item.quantity > existing.stock) error("Недостаточно товара «${existing.name}»: осталось ${existing.stock}")
            }
            shipment.items.forEach { item ->
                val productId = item.productId
                val existing = if (productId != null) productLookup.find(orgId, productId)
                    else productLookup.findByName(orgId, item.name)
                
                if (existing != null) {
                    // A shipment passes the negated quantity, so stock drops by the amount
                    // shipped.
                    productLookup.adjustStock(-item.quantity, orgId, existing.name)
                }
                operationDao.insert(OperationEntity(
                    id = System.currentTimeMillis() + (0..1000).random(),
                    organizationId = shipment.organizationId,
                    productName = item.name, quantity = item.quantity, type = "shipment",
                    date = shipment.documentDate.ifBlank { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date()) },
                    price = item.price, total = item.total, customer = shipment.counterparty.name
                ))
            }
            // The queued payload is the whole shipment, not the per-item rows written above.
            syncQueue.insertAction(SyncActionEntity("ADD_SHIPMENT", json.encodeToString(StockShipment.serializer(), shipment)))
            scheduleSync(context, false)
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }
}
