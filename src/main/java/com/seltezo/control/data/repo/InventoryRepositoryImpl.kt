/*
 * Applies physical inventory counts to stored stock in one Room transaction, writing a corrective
 * operation and a queued sync action for each product whose stock changes, then calls
 * SyncScheduler.enqueue. Each count loads the product, compares the counted value with its stock,
 * and skips unknown or unchanged products. The result carries the number of adjusted products; any
 * exception other than cancellation becomes a failure result.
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
import com.seltezo.control.domain.InventoryRepository
import com.seltezo.control.work.SyncScheduler
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class InventoryRepositoryImpl @Inject constructor(
    private val productDao: ProductDao,
    private val operationDao: OperationDao,
    private val syncDao: SyncActionDao,
    private val db: AppDatabase,
    @ApplicationContext private val context: Context,
) : InventoryRepository {

    /**
     * Encodes the sync payload map as a flat JSON object of strings, which is why actualCount is
     * converted to text first.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * SimpleDateFormat is not thread-safe, so every use locks on this instance; it sets no time
     * zone, so the device default applies.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    override suspend fun applyCounts(
        orgId: String,
        counts: Map<String, Float>,
    ): Result<Int> {
        return try {
            var adjusted = 0
            // One timestamp is taken before the transaction and shared by every operation written
            // in this call.
            val now = synchronized(dateFormat) { dateFormat.format(Date()) }

            // The stock, operation and sync entry of every count are written together or not at all.
            db.withTransaction {
                for ((productId, actualCount) in counts) {
                    // A product not found for this org is skipped and not counted.
                    val product = productDao.getById(orgId, productId) ?: continue
                    // Stock 10 and count 7 give -3, so a shipment of 3; count 12 gives +2, so a
                    // receipt of 2, both priced at buyPrice.
                    val delta = actualCount - product.stock

                    // Exact float equality: a matching count writes nothing and is not counted.
                    if (delta == 0f) continue

                    // Обновляем остаток
                    productDao.setStock(orgId, productId, actualCount)

                    // Записываем операцию корректировки
                    operationDao.insert(
                        OperationEntity(
                            id = nextOperationId(),
                            orgId = orgId.toIntOrNull() ?: 0,
                            productName = product.name,
                            quantity = kotlin.math.abs(delta),
                            type = if (delta > 0) "receipt" else "shipment",
                            date = now,
                            price = product.buyPrice.toFloat(),
                            total = kotlin.math.abs(delta) * product.buyPrice,
                            customer = "Инвентаризация",
                            isSynced = false,
                        )
                    )

                    // Очередь синхронизации
                    syncDao.insert(
                        SyncActionEntity(
                            type = "INVENTORY_ADJUST",
                            payloadJson = json.encodeToString(
                                mapOf(
                                    "orgId" to orgId,
                                    "productId" to productId,
                                    "actualCount" to actualCount.toString(),
                                )
                            ),
                        )
                    )

                    // The counter advances only after a real change.
                    adjusted++
                }
            }

            // Runs only after the transaction has committed, and also when no product changed.
            scheduleSync()
            Result.success(adjusted)
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be caught first and rethrown
            // rather than turned into a failure result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun scheduleSync() {
        SyncScheduler.enqueue(context)
    }
}
