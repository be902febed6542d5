/*
 * Replays actions that were queued in the local sync table, sending each one to the server when a
 * WorkManager run starts. doWork reads the queue, waits briefly for an auth token, and passes each
 * action to one sync method chosen by its type string. That method decodes the JSON payload, calls
 * the matching API and, for several creates, moves the local row from its placeholder id to the
 * server id. Each method answers with a SyncOutcome. doWork deletes the action on success or on a
 * permanent failure, and otherwise raises its attempt count through recordAttemptFailure.
 * handleHttpResponse and isNotFoundError turn status codes and exception messages into outcomes,
 * and the extension functions at the end map domain objects to request DTOs and an order response
 * back to an entity.
 */
package com.seltezo.control.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.hilt.work.HiltWorker
import com.seltezo.control.data.db.CustomerOrderDao
import com.seltezo.control.data.db.CustomerOrderEntity
import com.seltezo.control.data.db.EdmDocumentDao
import com.seltezo.control.data.db.EdmDocumentEntity
import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.db.ProductDao
import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.db.TaskDao
import com.seltezo.control.data.db.TaskEntity
import com.seltezo.control.data.network.CounterpartyRequest
import com.seltezo.control.data.network.CustomerOrderApi
import com.seltezo.control.data.network.CustomerOrderItemDto
import com.seltezo.control.data.network.CustomerOrderRequest
import com.seltezo.control.data.network.CustomerOrderResponse
import com.seltezo.control.data.network.EdmApi
import com.seltezo.control.data.network.EdmGenerateRequestDto
import com.seltezo.control.data.network.EdmInvoiceItemDto
import com.seltezo.control.data.network.InventoryAdjustRequest
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.network.ReceiptItemRequest
import com.seltezo.control.data.network.ReceiptRequest
import com.seltezo.control.data.network.ShipmentRequest
import com.seltezo.control.data.network.StockApi
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.sync.CustomerOrderCompleteSyncPayload
import com.seltezo.control.data.sync.CustomerOrderItemsSyncPayload
import com.seltezo.control.data.sync.CustomerOrderSyncPayload
import com.seltezo.control.data.sync.EdmSyncPayload
import com.seltezo.control.data.sync.SyncProductPayload
import com.seltezo.control.data.sync.TaskSyncPayload
import com.seltezo.control.data.sync.UploadProductDocumentPayload
import com.seltezo.control.domain.CustomerOrder
import com.seltezo.control.domain.CustomerOrderItem
import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.domain.StockShipment
import com.seltezo.control.utils.ErrorMessages
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** Outcome of one replayed action: [ok] removes it; otherwise [retry] keeps it for a later pass. */
data class SyncOutcome(val ok: Boolean, val retry: Boolean)

/**
 * Hilt builds the worker through assisted injection: WorkManager supplies the context and
 * parameters, and Hilt supplies the DAOs, APIs and token store. Between runs the worker keeps
 * nothing of its own except what the DAOs persist and the companion's syncedTaskIds map.
 */
@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val syncDao: SyncActionDao,
    private val productDao: ProductDao,
    private val organizationDao: OrganizationDao,
    private val stockApi: StockApi,
    private val organizationApi: OrganizationApi,
    private val productApi: ProductApi,
    private val taskApi: TaskApi,
    private val taskDao: TaskDao,
    private val customerOrderApi: CustomerOrderApi,
    private val customerOrderDao: CustomerOrderDao,
    private val edmApi: EdmApi,
    private val edmDocumentDao: EdmDocumentDao,
    private val tokenStore: AuthTokenStore
) : CoroutineWorker(appContext, workerParams) {

    /**
     * ignoreUnknownKeys lets payloads carry keys that the target classes do not declare. toEntity
     * below uses the default Json instead, but only for encoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Always reports success to WorkManager, even when actions fail. Failed actions stay in the
     * table with a higher attempt count and are read again by the next run.
     */
    override suspend fun doWork(): Result {
        // The queue is read once, so actions queued while this loop runs wait for a later run.
        val pendingActions = syncDao.getAll()
        if (pendingActions.isEmpty()) return Result.success()

        // Waits at most 5 seconds for the first token the store emits. A null, blank or late token
        // skips the whole pass and leaves the queue and every attempt count untouched.
        val token = withTimeoutOrNull(5000L) { tokenStore.tokenFlow.first()?.takeIf { it.isNotBlank() } } ?: run {
            Log.w("SyncWorker", "No auth token — sync skipped")
            return Result.success()
        }

        // Actions are replayed one at a time, in the order getAll returns them. A step that needs
        // an earlier one, such as a stock action needing its product's server id, succeeds only
        // once the earlier action has gone through in this pass or a prior one.
        for (action in pendingActions) {
            try {
                val payload = action.payloadJson
                // Each type string maps to exactly one sync method, and every method receives the
                // raw payload string and the same token.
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
                    "UPDATE_PRODUCT" -> syncUpdateProduct(payload, token)
                    "UPLOAD_PRODUCT_DOCUMENT" -> syncUploadProductDocument(payload, token)
                    "CREATE_CUSTOMER_ORDER" -> syncCreateCustomerOrder(payload, token)
                    "UPDATE_CUSTOMER_ORDER_ITEMS" -> syncUpdateCustomerOrderItems(payload, token)
                    "COMPLETE_CUSTOMER_ORDER" -> syncCompleteCustomerOrder(payload, token)
                    "GENERATE_EDM" -> syncGenerateEdm(payload, token)
                    else -> {
                        // An unknown type counts as done, so the queue cannot stall on a type that
                        // has no branch here.
                        Log.w("SyncWorker", "Unknown sync action type: ${action.type}, removing from queue")
                        SyncOutcome(true, false)
                    }
                }
                // ok deletes the action. ok=false with retry=true goes through the attempt
                // counter. ok=false with retry=false is permanent, and the action is deleted at
                // once without being counted.
                if (outcome.ok) {
                    syncDao.delete(action)
                } else if (outcome.retry) {
                    recordAttemptFailure(action)
                } else {
                    Log.e("SyncWorker", "Permanent sync failure for ${action.type}, dropping action ${action.id}")
                    syncDao.delete(action)
                }
            } catch (e: Exception) {
                // Exceptions that escape a sync method land here, for example payload decoding
                // errors, or network errors from methods that have no try of their own.
                Log.e("SyncWorker", "Failed to sync action ${action.id} (${action.type})", e)
                // A message that isNotFoundError recognises drops the action immediately; any
                // other exception costs one attempt.
                if (isNotFoundError(e.message)) {
                    syncDao.delete(action)
                } else {
                    recordAttemptFailure(action)
                }
            }
        }
        return Result.success()
    }

    /**
     * Shared by the retry branch and the exception handler of doWork.
     */
    suspend fun recordAttemptFailure(action: SyncActionEntity) {
        syncDao.incrementAttempt(action.id)
        // action.attemptCount is the value read before this pass, so adding 1 matches the stored
        // increment. With MAX_SYNC_ATTEMPTS = 5, an action already at 4 is dropped on this
        // failure.
        val attempts = action.attemptCount + 1
        if (attempts >= MAX_SYNC_ATTEMPTS) {
            Log.e("SyncWorker", "Dropping ${action.type} after $attempts failed attempts (id=${action.id})")
            syncDao.delete(action)
        }
    }

    /**
     * Turns a raw Ktor response into an outcome for the sync methods that do not inspect the body
     * themselves.
     */
    suspend fun handleHttpResponse(response: HttpResponse): SyncOutcome {
        val code = response.status.value
        // Any 2xx code counts as done, and the body is never read in that case.
        if (response.status.isSuccess()) return SyncOutcome(true, true)

        // The body is read only for the log line, and a failure to read it gives an empty string
        // instead of an exception.
        val body = try {
            response.bodyAsText()
        } catch (_: Throwable) {
            ""
        }
        Log.w("SyncWorker", "HTTP $code: ${ErrorMessages.parseServerError(body)}")
        // Example: 422 is in PERMANENT_ERROR_CODES and gives (false, false), so the action is
        // dropped. 409 or 429 gives (false, true) and costs an attempt. 500 and every other
        // non-2xx code outside 400..499 also retry.
        return when {
            code in 400..499 -> SyncOutcome(false, code !in PERMANENT_ERROR_CODES)
            else -> SyncOutcome(false, true)
        }
    }

    /**
     * Maps a product reference to the integer id that the stock and product endpoints take, and
     * returns 0 when nothing usable is found. The id path is tried before the name path. With
     * productId "17" and no local row, the raw "17" parses and 17 is returned. With productId
     * "abc" and a name, the name lookup decides.
     */
    suspend fun resolveLocalProductId(orgId: String, productId: String?, productName: String?): Int {
        if (!productId.isNullOrBlank()) {
            val product = productDao.getById(orgId, productId)
            // When a local row exists its id is used; otherwise the given string is parsed as it
            // is.
            val localId = product?.id ?: productId
            val parsed = localId.toIntOrNull()
            // Only ids in 1..999999999 pass, so zero, negative and non-numeric ids fall through to
            // the name lookup, or to 0 when no name is given.
            if (parsed != null && parsed in 1..999999999) return parsed
        }
        if (!productName.isNullOrBlank()) {
            val byName = productDao.getByName(orgId, productName)
            // A name match whose id is not numeric also gives 0.
            return byName?.id?.toIntOrNull() ?: 0
        }
        return 0
    }

    // --- Action sync methods ---

    suspend fun syncAddCounterparty(payload: String, token: String): SyncOutcome {
        // Decoded outside the try, so a malformed payload reaches the exception handler in doWork
        // instead of the catch below.
        val partner = json.decodeFromString<com.seltezo.control.domain.Counterparty>(payload)
        // A counterparty id of 0 and an organization id of 0 are both sent as null.
        val req = com.seltezo.control.data.network.CounterpartyApiRequest(
            id = if (partner.id == 0) null else partner.id,
            organizationId = partner.organizationId.takeIf { it != 0 },
            name = partner.name,
            inn = partner.inn,
            kpp = partner.kpp,
            address = partner.address,
            phone = partner.phone,
            email = partner.email
        )
        return try {
            // A positive id updates the existing counterparty; zero or a negative id creates a new
            // one.
            val response = if (partner.id > 0) {
                organizationApi.updateCounterparty(token, partner.id, req)
            } else {
                organizationApi.addCounterparty(token, req)
            }
            // A response without a positive id is retried, not dropped.
            if (response.id > 0) SyncOutcome(true, true) else SyncOutcome(false, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "ADD_COUNTERPARTY failed: ${e.message}")
            // Every method with its own catch uses this pattern. A message that isNotFoundError
            // recognises gives (false, false), and doWork drops the action; any other exception is
            // retried.
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncAddProduct(payload: String, token: String): SyncOutcome {
        // The payload is read first as a SyncProductPayload. If that fails, it is decoded as a
        // bare Product and the pair is built from that.
        val syncPayload = try {
            json.decodeFromString<SyncProductPayload>(payload)
        } catch (_: Exception) {
            val flatProduct = json.decodeFromString<Product>(payload)
            SyncProductPayload(flatProduct.unit, flatProduct.copy(unit = "шт"))
        }
        val orgId = syncPayload.orgId
        val product = syncPayload.product
        // A non-numeric org id is sent to the server as 0, while the local DAO calls keep the
        // original string.
        val orgIdInt = orgId.toIntOrNull() ?: 0

        val req = ProductRequest(
            organizationId = orgIdInt,
            name = product.name,
            stock = product.stock,
            sellPrice = product.sellPrice,
            buyPrice = product.buyPrice,
            vatPercent = product.vatPercent,
            supplier = product.supplier
        )
        return try {
            val response = productApi.addProduct(token, orgIdInt, req)
            // Without a positive server id the local row is left unchanged and the action is
            // retried.
            val mappedId = response.id.takeIf { it > 0 }?.toString() ?: return SyncOutcome(false, true)

            // The local row under a different id is removed before the server copy is stored, so
            // the product does not appear twice.
            if (product.id != mappedId) {
                productDao.delete(orgId, product.id)
            }

            // Stock and sell price come from the server. Buy price and VAT fall back to the local
            // values when the server omits them, and all other fields are kept from the local
            // product.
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
            productDao.upsert(entity)
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "ADD_PRODUCT failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncCreateOrganization(payload: String, token: String): SyncOutcome {
        // There is no try here, so network errors propagate to doWork and are judged there by
        // isNotFoundError.
        val org = json.decodeFromString<com.seltezo.control.domain.Organization>(payload)
        val response = organizationApi.createOrganization(token, org.toRequest())
        return handleHttpResponse(response)
    }

    suspend fun syncCreateTask(payload: String, token: String): SyncOutcome {
        val taskPayload = json.decodeFromString<TaskSyncPayload>(payload)
        val task = taskPayload.task
        // Local status names are translated for the server: done becomes completed, not_started
        // becomes pending, and any other value is sent unchanged.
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
            organizationId = task.organizationId ?: 0,
            assignedToUserId = task.assignedToUserId
        )
        return try {
            val response = taskApi.createTask(token, request)
            // A response without a positive id keeps the local placeholder and retries.
            if (response.id <= 0) return SyncOutcome(false, true)
            // The row kept under the temporary negative id is replaced by the server's task; a
            // screen still listing the temporary id reaches it through syncedTaskIds.
            syncedTaskIds[taskPayload.localId] = response.id
            taskDao.deleteById(taskPayload.localId)
            // Server values win, and the local due date and organization fill in whatever the
            // response leaves null.
            taskDao.upsert(
                TaskEntity(
                    id = response.id,
                    title = response.title,
                    description = response.description,
                    dueDate = response.due_date ?: task.dueDate,
                    status = response.status,
                    organizationId = response.organizationId ?: task.organizationId ?: 0,
                    assignedToUserId = response.assignedToUserId,
                    assignedToUserName = response.assignedToUserName,
                )
            )
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "CREATE_TASK failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncDeleteCounterparty(payload: String, token: String): SyncOutcome {
        // The payload must be a map of integers. Any other value type throws during decoding,
        // before the try, and is handled in doWork.
        val map = json.decodeFromString<Map<String, Int>>(payload)
        // A payload without an id has nothing to delete and counts as done.
        val partnerId = map["id"] ?: return SyncOutcome(true, true)
        return try {
            val response = organizationApi.deleteCounterparty(token, partnerId)
            val code = response.status.value
            when {
                // 404 counts as done because the counterparty is already gone. Other 4xx codes
                // drop the action without counting an attempt, while 5xx and any other code retry.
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
        // As in syncCreateOrganization, a thrown network error goes to the handler in doWork.
        val response = organizationApi.deleteOrganization(token, deletePayload.id)
        return handleHttpResponse(response)
    }

    suspend fun syncDeleteProduct(payload: String, token: String): SyncOutcome {
        val map = json.decodeFromString<Map<String, String>>(payload)
        // A missing id counts as done; a missing or non-numeric orgId is sent as 0.
        val productId = map["id"] ?: return SyncOutcome(true, true)
        val orgId = map["orgId"]?.toIntOrNull() ?: 0
        // Unlike the counterparty delete, this call has no try of its own.
        val response = productApi.deleteProduct(token, orgId, productId)
        val code = response.status.value
        return when {
            // Follows the same code rules as the counterparty delete, with 404 also counting as
            // done.
            response.status.isSuccess() || code == 404 -> SyncOutcome(true, true)
            code in 400..499 -> SyncOutcome(false, false)
            else -> SyncOutcome(false, true)
        }
    }

    suspend fun syncInventoryAdjust(payload: String, token: String): SyncOutcome {
        val map = json.decodeFromString<Map<String, String>>(payload)
        val orgIdInt = map["orgId"]?.toIntOrNull() ?: 0
        val productId = map["productId"] ?: return SyncOutcome(true, true)
        // A missing or non-numeric actualCount is sent as 0f.
        val actualCount = (map["actualCount"]?.toFloatOrNull()) ?: 0f
        // Only the id is used for resolution. A product without a resolvable id gives 0 and the
        // action is retried, costing one attempt per pass until an id is found or the attempts run
        // out.
        val productIdInt = resolveLocalProductId(map["orgId"] ?: "", productId, null)
        if (productIdInt <= 0) return SyncOutcome(false, true)

        val response = stockApi.adjustInventory(
            token,
            InventoryAdjustRequest(
                organizationId = orgIdInt,
                productId = productIdInt,
                actualQuantity = actualCount
            )
        )
        return handleHttpResponse(response)
    }

    suspend fun syncAddReceipt(payload: String, token: String): SyncOutcome {
        val receipt = json.decodeFromString<StockReceipt>(payload)
        // Only the counterparty's name, INN, KPP and address are sent. For this API the token is
        // the last argument.
        val response = stockApi.addReceipt(
            ReceiptRequest(
                organizationId = receipt.organizationId,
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
        // The numeric organization id is turned into the string form that the product lookup
        // expects.
        val orgId = shipment.organizationId.toString()

        // Each line item is sent as a separate shipment request.
        for (item in shipment.items) {
            // An item that cannot be resolved is still sent, with product id 0 and its name.
            val productIdInt = resolveLocalProductId(orgId, item.productId, item.name)
            val response = stockApi.addShipment(
                ShipmentRequest(
                    productId = productIdInt,
                    productName = item.name,
                    quantity = item.quantity.toDouble(),
                    price = item.price.toDouble(),
                    customer = shipment.counterparty.name,
                    allowNegative = shipment.allowNegative,
                    comment = shipment.documentNumber
                ),
                token
            )
            val result = handleHttpResponse(response)
            // The first item that is not ok ends the loop, and its outcome becomes the action's
            // outcome. Items after it are not sent in this pass.
            if (!result.ok) return result
        }
        return SyncOutcome(true, true)
    }

    suspend fun syncUpdateOrganization(payload: String, token: String): SyncOutcome {
        val org = json.decodeFromString<com.seltezo.control.domain.Organization>(payload)
        // An organization without a positive id cannot be addressed on the server, so the action
        // is dropped without an attempt being counted.
        if (org.id <= 0) return SyncOutcome(false, false)
        val response = organizationApi.updateOrganization(token, org.id, org.toRequest())
        return handleHttpResponse(response)
    }

    suspend fun syncUpdateTaskStatus(payload: String, token: String): SyncOutcome {
        val map = json.decodeFromString<Map<String, String>>(payload)
        // A missing or non-numeric id counts as done. A missing status is sent as an empty string,
        // after the same translation as in syncCreateTask.
        val taskId = map["id"]?.toIntOrNull() ?: return SyncOutcome(true, true)
        val status = when (val raw = map["status"] ?: "") {
            "done" -> "completed"
            "not_started" -> "pending"
            else -> raw
        }
        return try {
            // The return value is not checked, so any call that does not throw counts as done.
            taskApi.updateStatus(token, taskId, status)
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "UPDATE_TASK_STATUS failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    /**
     * Unchanged fields are JSON null in the payload and are left out of the request, as in the
     * online path of ProductRepositoryImpl.updateProduct (keys "price" and "vat_percent").
     */
    suspend fun syncUpdateProduct(payload: String, token: String): SyncOutcome {
        val fields = json.decodeFromString<JsonObject>(payload)
        // Gives null for a missing key, a JSON null or a non-primitive value, so each of these
        // leaves the field out of the body.
        fun text(key: String) = (fields[key] as? JsonPrimitive)?.contentOrNull
        // Without an id there is nothing to update, so the action counts as done.
        val id = text("id") ?: return SyncOutcome(true, true)
        // Example: {"id":"12","name":null,"sellPrice":1500,"vatPercent":20} gives the body
        // {price=1500, vat_percent=20}. A fractional sellPrice such as 1500.5 is not a long, so it
        // is left out.
        val body = buildMap<String, Any> {
            text("name")?.let { put("name", it) }
            (fields["sellPrice"] as? JsonPrimitive)?.longOrNull?.let { put("price", it) }
            text("unit")?.let { put("unit", it) }
            (fields["vatPercent"] as? JsonPrimitive)?.intOrNull?.let { put("vat_percent", it) }
        }
        val response = productApi.updateProduct(token, id, body)
        return handleHttpResponse(response)
    }

    suspend fun syncUploadProductDocument(payload: String, token: String): SyncOutcome {
        val upload = json.decodeFromString<UploadProductDocumentPayload>(payload)
        val file = File(upload.filePath)
        // A file that is gone can never be sent, so the action is dropped.
        if (!file.isFile) return SyncOutcome(false, false)
        // Resolution tries the stored product id first and the product name second.
        val productIdInt = resolveLocalProductId(upload.orgId, upload.productId, upload.productName)
        // An unsynced product waits for its ADD_PRODUCT to give it a server id.
        if (productIdInt <= 0) return SyncOutcome(false, true)
        // The whole file is read into memory before the call.
        return try {
            val response = productApi.uploadProductDocument(
                token = token,
                productId = productIdInt.toString(),
                category = upload.category,
                fileBytes = file.readBytes(),
                fileName = file.name,
                mimeType = mimeTypeOf(file),
            )
            // A response that does not report success is retried.
            if (response.success) SyncOutcome(true, true) else SyncOutcome(false, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "UPLOAD_PRODUCT_DOCUMENT failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncCreateCustomerOrder(payload: String, token: String): SyncOutcome {
        val orderPayload = json.decodeFromString<CustomerOrderSyncPayload>(payload)
        val order = orderPayload.order
        return try {
            // This value is reassigned below when the upload returns the updated order.
            var created = customerOrderApi.createOrder(token, order.toRequest())
            // Without a positive server id nothing local changes, and the action retries.
            if (created.id <= 0) return SyncOutcome(false, true)
            // The attached document goes up once the order has a server id. A missing file or a
            // failed upload leaves the order without it rather than blocking the order.
            val document = orderPayload.documentPath?.let { File(it) }?.takeIf { it.isFile }
            if (document != null) {
                created = try {
                    customerOrderApi.uploadDocument(token, created.id, document, mimeTypeOf(document))
                } catch (e: Exception) {
                    Log.e("SyncWorker", "CREATE_CUSTOMER_ORDER document upload failed: ${e.message}")
                    created
                }
            }
            // The row kept under the negative placeholder id is replaced by the server's order.
            customerOrderDao.deleteById(orderPayload.localId)
            // The entity is built from the server response, with the organization id taken from
            // the local order.
            customerOrderDao.upsert(created.toEntity(order.organizationId))
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "CREATE_CUSTOMER_ORDER failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncUpdateCustomerOrderItems(payload: String, token: String): SyncOutcome {
        val itemsPayload = json.decodeFromString<CustomerOrderItemsSyncPayload>(payload)
        // The items travel as a second JSON string inside the payload and are decoded in a
        // separate step. Both decodes run before the try, so bad JSON goes to the handler in
        // doWork.
        val items = json.decodeFromString(ListSerializer(CustomerOrderItem.serializer()), itemsPayload.itemsJson)
        return try {
            // The order id from the payload is sent as it is.
            customerOrderApi.updateItems(token, itemsPayload.orderId, items)
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "UPDATE_CUSTOMER_ORDER_ITEMS failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    suspend fun syncCompleteCustomerOrder(payload: String, token: String): SyncOutcome {
        val completePayload = json.decodeFromString<CustomerOrderCompleteSyncPayload>(payload)
        return try {
            // Any call that does not throw counts as done.
            customerOrderApi.completeOrder(token, completePayload.orderId)
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "COMPLETE_CUSTOMER_ORDER failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    /**
     * The server generates the document from the pinned request; the local draft (negative id) is
     * then stored under the server id with the server's number, status and version, and is no
     * longer pending.
     */
    suspend fun syncGenerateEdm(payload: String, token: String): SyncOutcome {
        val edmPayload = json.decodeFromString<EdmSyncPayload>(payload)
        return try {
            val remote = edmApi.generate(token, edmPayload.request.toDto()).document
            // Server generation happens first. If the local draft is gone, the server document
            // still exists and the action counts as done.
            val local = edmDocumentDao.getById(edmPayload.localDocumentId)
            if (local != null) {
                // The draft keeps its own content; only the id, number, status, version and
                // timestamps are taken from the server.
                val draft = json.decodeFromString(EdmDocument.serializer(), local.documentJson)
                val synced = draft.copy(
                    id = remote.id,
                    documentNumber = remote.documentNumber,
                    status = remote.status,
                    version = remote.version,
                    createdAt = remote.createdAt,
                    updatedAt = remote.updatedAt,
                )
                // replaceId receives the old local id together with the rewritten row, which has
                // the server id and pendingSync cleared.
                edmDocumentDao.replaceId(
                    edmPayload.localDocumentId,
                    local.copy(
                        id = remote.id,
                        documentJson = json.encodeToString(EdmDocument.serializer(), synced),
                        pendingSync = false,
                    )
                )
            }
            SyncOutcome(true, true)
        } catch (e: Exception) {
            Log.e("SyncWorker", "GENERATE_EDM failed: ${e.message}")
            SyncOutcome(false, !isNotFoundError(e.message))
        }
    }

    companion object {
        @JvmField
        val PERMANENT_ERROR_CODES = setOf(400, 401, 403, 404, 422)

        /**
         * The attempt cap that recordAttemptFailure compares against.
         */
        private const val MAX_SYNC_ATTEMPTS = 5

        /** Server ids of the tasks replayed in this process, by their temporary negative id. */
        val syncedTaskIds = java.util.concurrent.ConcurrentHashMap<Int, Int>()

        @JvmStatic
        fun isNotFoundError(message: String?): Boolean {
            if (message.isNullOrBlank()) return false
            val lower = message.lowercase()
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

/**
 * Guesses the type from the file name alone. A name the platform does not recognise is sent as
 * application/octet-stream.
 */
private fun mimeTypeOf(file: File): String =
    URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"

/**
 * An id of 0 is sent as null. The single address field takes the actual address, else the legal
 * address, else the plain address. With actualAddress null and legalAddress set, the legal address
 * is sent in both address and legalAddress.
 */
private fun Organization.toRequest(): OrganizationRequest =
    OrganizationRequest(
        id = id.takeIf { it != 0 },
        name = name,
        inn = inn,
        address = actualAddress ?: legalAddress ?: address,
        phone = phone,
        email = email,
        legalForm = legalForm,
        kpp = kpp,
        ogrn = ogrn,
        taxSystem = taxSystem,
        vatRegistered = vatRegistered,
        vatRate = vatRate,
        employeesCount = employeesCount,
        legalAddress = legalAddress,
        actualAddress = actualAddress,
        bankAccount = bankAccount,
        bankName = bankName,
        bik = bik,
        contact = contact,
        directorPosition = directorPosition,
        registrationDate = registrationDate,
    )

/** Blank client details are sent as absent. */
private fun CustomerOrder.toRequest(): CustomerOrderRequest =
    CustomerOrderRequest(
        organizationId = organizationId,
        clientName = clientName,
        clientInn = clientInn.ifBlank { null },
        clientKpp = clientKpp.ifBlank { null },
        clientAddress = clientAddress.ifBlank { null },
        items = items.map {
            // Item fields are copied one to one, including the collected flag.
            CustomerOrderItemDto(
                id = it.id,
                name = it.name,
                quantity = it.quantity,
                unit = it.unit,
                price = it.price,
                collected = it.collected,
            )
        },
        comment = comment.ifBlank { null },
        assignedToUserId = assignedToUserId,
        assignedToUserName = assignedToUserName,
    )

/** The same mapping as OfflineDataSyncService's customer-order pull. */
private fun CustomerOrderResponse.toEntity(orgId: Int): CustomerOrderEntity =
    CustomerOrderEntity(
        id = id,
        organizationId = orgId,
        clientName = clientName,
        clientInn = clientInn ?: "",
        clientKpp = clientKpp ?: "",
        clientAddress = clientAddress ?: "",
        itemsJson = Json.encodeToString(
            ListSerializer(CustomerOrderItem.serializer()),
            items.map { item ->
                CustomerOrderItem(
                    id = item.id,
                    name = item.name,
                    quantity = item.quantity,
                    unit = item.unit,
                    price = item.price,
                    collected = item.collected,
                )
            },
        ),
        comment = comment ?: "",
        documentFileName = documentFile,
        assignedToUserId = assignedToUserId,
        assignedToUserName = assignedToUserName,
        createdByUserId = createdByUserId,
        createdByUserName = createdByUserName,
        status = status,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

/**
 * Copies the request field by field. An empty variables map is sent as null, and invoice items
 * keep only their name, quantity, unit and price.
 */
private fun EdmGenerateRequest.toDto(): EdmGenerateRequestDto =
    EdmGenerateRequestDto(
        organizationId = organizationId,
        counterpartyId = counterpartyId,
        counterpartyName = counterpartyName,
        documentType = documentType,
        templateVariant = templateVariant,
        prompt = prompt,
        subject = subject,
        totalAmount = totalAmount,
        deliveryTerms = deliveryTerms,
        parentDocumentId = parentDocumentId,
        dealParams = dealParams,
        variables = variables.takeIf { it.isNotEmpty() },
        documentNumber = documentNumber,
        documentDate = documentDate,
        paymentDueDate = paymentDueDate,
        comment = comment,
        bankAccount = bankAccount,
        bankName = bankName,
        bankBik = bankBik,
        items = items.map {
            EdmInvoiceItemDto(
                name = it.name,
                quantity = it.quantity,
                unit = it.unit,
                price = it.price
            )
        },
        structured = structured
    )
