/*
 * Reconciles counted stock with stored stock for one organization. For each barcode, a known
 * product whose count differs gets its stock set to the count, an operation record for the
 * difference, and a queued sync action carrying the count as JSON. Products not found or already
 * matching are skipped. Any exception is returned as a failed Result instead of being thrown.
 */
package unnamed

import android.content.Context
import com.seltezo.control.data.db.OperationEntity
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.domain.InventoryRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class InventoryRepositoryImpl(
    private val productDao: ProductDao,
    private val operationDao: OperationDao,
    private val syncDao: SyncDao,
    private val context: Context
) : InventoryRepository {

    private val json = Json { ignoreUnknownKeys = true }
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    override suspend fun applyCounts(orgId: String, counts: Map<String, Number>): Result<Int> {
        return try {
            var processed = 0
            // One timestamp is shared by every operation written in this call.
            val timestamp = dateFormat.format(Date())
            for ((barcode, actualRaw) in counts) {
                val actualCount = actualRaw.toFloat()
                val product = productDao.getProduct(orgId, barcode) ?: continue
                // Example: stock 10 and count 7 give diff -3, recorded as a shipment of 3 valued
                // at 3 times the buy price.
                val diff = actualCount - product.stock
                if (diff == 0f) continue
                productDao.adjustStock(orgId, barcode, actualCount)
                // An orgId that does not parse as Int is stored as 0.
                operationDao.insert(
                    OperationEntity(
                        id = System.currentTimeMillis() + processed,
                        orgId = orgId.toIntOrNull() ?: 0,
                        productName = product.name,
                        quantity = abs(diff),
                        type = if (diff > 0) "receipt" else "shipment",
                        datetime = timestamp,
                        price = product.buyPrice.toFloat(),
                        total = abs(diff) * product.buyPrice.toFloat(),
                        comment = "Инвентаризация"
                    )
                )
                // The count is sent as a string, so 7 becomes "7.0".
                val payload = json.encodeToString(
                    mapOf(
                        "orgId" to orgId,
                        "productId" to barcode,
                        "actualCount" to actualCount.toString()
                    )
                )
                syncDao.insertAction(SyncActionEntity(type = "INVENTORY_ADJUST", payload = payload))
                processed++
            }
            ConnectivityChecker.closeConnection(context, false)
            // Only products whose stock was adjusted are counted.
            Result.success(processed)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
