package com.seltezo.control.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.CounterpartyRequest
import com.seltezo.control.data.network.InventoryAdjustRequest
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.network.ReceiptItemRequest
import com.seltezo.control.data.network.ReceiptRequest
import com.seltezo.control.data.network.ShipmentRequest
import com.seltezo.control.data.network.StockApi
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.sync.SyncProductPayload
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.domain.StockShipment
import com.seltezo.control.utils.ErrorMessages
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import unnamed.AuthSession
import unnamed.LocalDataSource
import unnamed.SyncOutcome
import unnamed.SyncQueue
import unnamed.toOrganizationRequest

class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncQueue: SyncQueue,
    private val productDao: LocalDataSource,
    private val stockApi: StockApi,
    private val organizationApi: OrganizationApi,
    private val productApi: ProductApi,
    private val taskApi: TaskApi,
    private val database: AuthSession
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Payloads with fields the current models do not declare still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun doWork(): Result {
        val pendingActions = syncQueue.getPending()
        if (pendingActions.isEmpty()) return Result.success()

        // A missing token or a lookup slower than 5000 ms ends the run with success without
        // touching the queue. Pending actions stay as they are and no attempts are counted.
        val token = withTimeoutOrNull(5000L) { database.authToken } ?: run {
            Log.w("SyncWorker", "No auth token — sync skipped")
            return Result.success()
        }

        // Actions run one at a time in queue order. A throw from one action is caught per action,
        // so later actions still run in the same pass.
        for (action in pendingActions) {
            try {
                val payload = action.payloadJson
                val outcome = when (action.type) {
                    "ADD_PRODUCT" -> syncAddProduct(payload, token)
                    "DELETE_PRODUCT" -> syncDeleteProduct(payload, token)
                    "CREATE_ORG" -> syncCreateOrganization(payload, token)
                    "UPDATE_ORG" -> syncUpdateOrganization(payload, token)
                    "DELETE_ORG" -> syncDeleteOrganization(payload, token)
                    "CREATE_TASK" -> syncCreateTask(payload, token)
                    "UPDATE_TASK_STATUS" -> syncUpdateTaskStatus(payload, token)
                    "ADD_RECEIPT" -> syncAddReceipt(payload, token)
                    "ADD_SHIPMENT" -> syncAddShipment(payload, token)
                    "ADD_COUNTERPARTY" -> syncAddCounterparty(payload, token)
                    "DELETE_COUNTERPARTY" -> syncDeleteCounterparty(payload, token)
                    "INVENTORY_ADJUST" -> syncInventoryAdjust(payload, token)
                    else -> {
                        Log.w("SyncWorker", "Unknown sync action type: ${action.type}, removing from queue")
                        // With ok set, the caller removes unknown types at once instead of
                        // retrying them forever.
                        SyncOutcome(true, false)
                    }
                }
                if (outcome.ok) {
                    syncQueue.removeProcessed(action)
                } else if (outcome.retry) {
                    recordAttemptFailure(action)
                } else {
                    Log.e("SyncWorker", "Permanent sync failure for ${action.type}, dropping action ${action.id}")
                    syncQueue.removeProcessed(action)
                }
            } catch (e: Exception) {
                Log.e("SyncWorker", "Failed to sync action ${action.id} (${action.type})", e)
                // An exception whose message looks like not-found is dropped without counting an
                // attempt. Any other exception counts toward MAX_SYNC_ATTEMPTS.
                if (isNotFoundError(e.message)) {
                    syncQueue.removeProcessed(action)
                } else {
                    recordAttemptFailure(action)
                }
            }
        }
        // Success is returned even when actions failed. Retries rely on failed actions staying
        // queued with their attempt count, not on WorkManager backoff.
        return Result.success()
    }

    suspend fun recordAttemptFailure(action: SyncActionEntity) {
        syncQueue.incrementAttempts(action.id)
        // action.attempts is the value read before this pass, so adding 1 matches the stored
        // increment. With MAX_SYNC_ATTEMPTS = 5, an action already at 4 is dropped on this
        // failure.
        val attempts = action.attempts + 1
        if (attempts >= MAX_SYNC_ATTEMPTS) {
            Log.e("SyncWorker", "Dropping ${action.type} after $attempts failed attempts (id=${action.id})")
            syncQueue.removeProcessed(action)
        }
    }

    suspend fun handleHttpResponse(response: HttpResponse): SyncOutcome {
        val code = response.status.value
        if (response.status.isSuccess()) return SyncOutcome(true, true)

        // The body is read only for the log line. If reading it fails, an empty string is used so
        // the status code still decides the outcome.
        val body = try {
            response.bodyAsText()
        } catch (_: Throwable) {
            ""
        }
        Log.w("SyncWorker", "HTTP $code: ${ErrorMessages.parseServerError(body)}")
        return when {
            // A 4xx listed in PERMANENT_ERROR_CODES is not retried, so the caller drops the
            // action. Other 4xx (such as 409 or 429) and all 5xx are retried.
            code in 400..499 -> SyncOutcome(false, code !in PERMANENT_ERROR_CODES)
            else -> SyncOutcome(false, true)
        }
    }

    suspend fun resolveLocalProductId(orgId: String, productId: String?, productName: String?): Int {
        if (!productId.isNullOrBlank()) {
            val product = productDao.findProduct(orgId, productId)
            // The stored product's id is preferred. If none is found, the given productId is tried
            // as a number itself.
            val localId = product?.id ?: productId
            val parsed = localId.toIntOrNull()
            // Only ids in 1..999999999 count. Anything non-numeric, zero, negative or larger falls
            // through to the name lookup.
            if (parsed != null && parsed in 1..999999999) return parsed
        }
        if (!productName.isNullOrBlank()) {
            val byName = productDao.findProductByName(orgId, productName)
            return byName?.id?.toIntOrNull() ?: 0
        }
        // 0 means the product could not be resolved. Callers must treat values <= 0 as unresolved.
        return 0
    }

    // --- Action sync methods ---

    suspend fun syncAddCounterparty(payload: String, token: String): SyncOutcome {
        val partner = json.decodeFromString<com.seltezo.control.domain.Counterparty>(payload)
        val req = com.seltezo.control.data.network.CounterpartyApiRequest(
            id = if (partner.id == 0) null else partner.id,
            orgId = partner.organizationId.takeIf { it != 0 },
            name = partner.name,
            inn = partner.inn,
            kpp = partner.kpp,
            address = partner.address,
            phone = partner.phone,
            email = partner.email
        )
        return try {
            // A positive id means the counterparty already exists on the server, so it is updated
            // rather than added.
            val response = if (partner.id > 0) {
                organizationApi.updateCounterparty(token, partner.id, req)
            } else {
                organizationApi.addCounterparty(token, req)
            }
            if (response.id > 0) SyncOutcome(true, true) else SyncOutcome(false, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "ADD_COUNTERPARTY failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncAddProduct(payload: String, token: String): SyncOutcome {
        val syncPayload = try {
            json.decodeFromString<SyncProductPayload>(payload)
        } catch (_: Exception) {
            // This handles payloads stored as a bare Product instead of the wrapped form. The
            // product's unit value becomes the first payload field, and its unit is reset to a
            // fixed value.
            val flatProduct = json.decodeFromString<Product>(payload)
            SyncProductPayload(flatProduct.unit, flatProduct.copy(unit = "шт"))
        }
        val orgId = syncPayload.orgId
        val product = syncPayload.product
        val orgIdInt = orgId.toIntOrNull() ?: 0

        val req = ProductRequest(
            orgId = orgIdInt,
            name = product.name,
            quantity = product.stock,
            price = product.sellPrice,
            buyPrice = product.buyPrice,
            vatPercent = product.vatPercent,
            supplier = product.supplier
        )
        return try {
            val response = productApi.addProduct(token, orgIdInt, req)
            // A missing or non-positive server id is retried rather than stored, so a local row is
            // never keyed by an invalid id.
            val mappedId = response.id.takeIf { it > 0 }?.toString() ?: return SyncOutcome(false, true)

            // When the server id differs from the local one, the old local id is relinked before
            // the row is upserted under the server id.
            if (product.id != mappedId) {
                productDao.relinkProduct(orgId, product.id)
            }

            val entity = ProductEntity(
                id = mappedId,
                orgId = orgId,
                name = product.name,
                stock = response.stock,
                buyPrice = response.buyPrice ?: product.buyPrice,
                sellPrice = response.sellPrice,
                vatPercent = response.vatPercent ?: product.vatPercent,
                supplier = product.supplier,
                isLocked = product.isLocked,
                image = product.image,
                barcode = product.barcode,
                minStock = product.minStock
            )
            productDao.upsertProduct(entity)
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "ADD_PRODUCT failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncCreateOrganization(payload: String, token: String): SyncOutcome {
        val org = json.decodeFromString<com.seltezo.control.domain.Organization>(payload)
        val response = organizationApi.createOrganization(token, org.toOrganizationRequest())
        return handleHttpResponse(response)
    }

    suspend fun syncCreateTask(payload: String, token: String): SyncOutcome {
        val task = json.decodeFromString<com.seltezo.control.domain.AccountingTask>(payload)
        // Local status names are mapped to server names. Any other value is sent unchanged.
        // syncUpdateTaskStatus uses the same mapping.
        val status = when (task.status) {
            "done" -> "completed"
            "not_started" -> "pending"
            else -> task.status
        }
        val request = com.seltezo.control.data.network.TaskRequest(
            title = task.title,
            description = task.description,
            dueDate = task.dueDate,
            status = status,
            orgId = task.organizationId ?: 0
        )
        return try {
            val response = taskApi.createTask(token, request)
            if (response.id > 0) SyncOutcome(true, true) else SyncOutcome(false, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "CREATE_TASK failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncDeleteCounterparty(payload: String, token: String): SyncOutcome {
        val map = json.decodeFromString<Map<String, Int>>(payload)
        // A payload without an id cannot be sent, so it is treated as done and removed.
        val partnerId = map["id"] ?: return SyncOutcome(true, true)
        return try {
            val response = organizationApi.deleteCounterparty(token, partnerId)
            val code = response.status.value
            when {
                // 404 counts as success because the counterparty is already gone. Other 4xx are
                // dropped and 5xx are retried.
                response.status.isSuccess() || code == 404 -> SyncOutcome(true, true)
                code in 400..499 -> SyncOutcome(false, false)
                else -> SyncOutcome(false, true)
            }
        } catch (e: Exception) {
            Log.e("SyncWorker", "DELETE_COUNTERPARTY failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncDeleteOrganization(payload: String, token: String): SyncOutcome {
        val deletePayload = json.decodeFromString<DeleteOrgSyncPayload>(payload)
        val response = organizationApi.deleteOrganization(token, deletePayload.id)
        return handleHttpResponse(response)
    }

    suspend fun syncDeleteProduct(payload: String, token: String): SyncOutcome {
        val map = json.decodeFromString<Map<String, String>>(payload)
        val productId = map["id"] ?: return SyncOutcome(true, true)
        val orgId = map["orgId"]?.toIntOrNull() ?: 0
        // There is no try here, so a network exception reaches doWork's handler and is classified
        // there by message.
        val response = productApi.deleteProduct(token, orgId, productId)
        val code = response.status.value
        return when {
            response.status.isSuccess() || code == 404 -> SyncOutcome(true, true)
            code in 400..499 -> SyncOutcome(false, false)
            else -> SyncOutcome(false, true)
        }
    }

    suspend fun syncInventoryAdjust(payload: String, token: String): SyncOutcome {
        val map = json.decodeFromString<Map<String, String>>(payload)
        val orgIdInt = map["orgId"]?.toIntOrNull() ?: 0
        val productId = map["productId"] ?: return SyncOutcome(true, true)
        // An unparsable or missing count is sent as 0f.
        val actualCount = (map["actualCount"]?.toFloatOrNull()) ?: 0f
        val productIdInt = resolveLocalProductId(map["orgId"] ?: "", productId, null)
        // An unresolved product is retried, in case an earlier ADD_PRODUCT gives it a server id
        // later.
        if (productIdInt <= 0) return SyncOutcome(false, true)

        val response = stockApi.adjustInventory(
            token,
            InventoryAdjustRequest(
                orgId = orgIdInt,
                productId = productIdInt,
                actualCount = actualCount
            )
        )
        return handleHttpResponse(response)
    }

    suspend fun syncAddReceipt(payload: String, token: String): SyncOutcome {
        val receipt = json.decodeFromString<StockReceipt>(payload)
        val response = stockApi.addReceipt(
            ReceiptRequest(
                orgId = receipt.organizationId,
                counterparty = CounterpartyRequest(
                    name = receipt.counterparty.name,
                    inn = receipt.counterparty.inn,
                    kpp = receipt.counterparty.kpp,
                    address = receipt.counterparty.address
                ),
                documentNumber = receipt.documentNumber,
                documentDate = receipt.documentDate,
                totalAmount = receipt.totalAmount,
                items = receipt.items.map {
                    ReceiptItemRequest(
                        name = it.name,
                        quantity = it.quantity,
                        price = it.price,
                        total = it.total,
                        vatRate = it.vatRate,
                        unit = it.unit
                    )
                }
            ),
            token
        )
        return handleHttpResponse(response)
    }

    suspend fun syncAddShipment(payload: String, token: String): SyncOutcome {
        val shipment = json.decodeFromString<StockShipment>(payload)
        val orgId = shipment.organizationId.toString()

        // One request is sent per item, and the loop stops at the first item that is not ok. A
        // retry of the action sends every item again, including items already accepted.
        for (item in shipment.items) {
            val productIdInt = resolveLocalProductId(orgId, item.productId, item.name)
            val response = stockApi.addShipment(
                ShipmentRequest(
                    orgId = productIdInt,
                    productName = item.name,
                    quantity = item.quantity,
                    price = item.price,
                    clientName = shipment.counterparty.name,
                    isNegative = shipment.allowNegative,
                    documentNumber = shipment.documentNumber
                ),
                token
            )
            val result = handleHttpResponse(response)
            if (!result.ok) return result
        }
        return SyncOutcome(true, true)
    }

    suspend fun syncUpdateOrganization(payload: String, token: String): SyncOutcome {
        val org = json.decodeFromString<com.seltezo.control.domain.Organization>(payload)
        // Without a server id there is nothing to update, so the action is dropped without retry.
        if (org.id <= 0) return SyncOutcome(false, false)
        val response = organizationApi.updateOrganization(token, org.id, org.toOrganizationRequest())
        return handleHttpResponse(response)
    }

    suspend fun syncUpdateTaskStatus(payload: String, token: String): SyncOutcome {
        val map = json.decodeFromString<Map<String, String>>(payload)
        val taskId = map["id"]?.toIntOrNull() ?: return SyncOutcome(true, true)
        val status = when (val raw = map["status"] ?: "") {
            "done" -> "completed"
            "not_started" -> "pending"
            else -> raw
        }
        return try {
            // Any call that returns without throwing counts as success. The response is not
            // inspected.
            taskApi.updateStatus(token, taskId, status)
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "UPDATE_TASK_STATUS failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    companion object {
        @JvmField
        val PERMANENT_ERROR_CODES = setOf(400, 401, 403, 404, 422)

        private const val MAX_SYNC_ATTEMPTS = 5

        @JvmStatic
        fun isNotFoundError(message: String?): Boolean {
            // A null or blank message is never treated as not-found.
            if (message.isNullOrBlank()) return false
            val lower = message.lowercase()
            // Matching is a case-insensitive substring test. Any message containing "404" or "400"
            // anywhere, or one of the listed phrases, counts as not-found.
            return "404" in lower ||
                "400" in lower ||
                "endpoint not found" in lower ||
                "not found" in lower ||
                "неверный статус" in lower ||
                "не найден" in lower ||
                "нет доступа" in lower
        }
    }
}
