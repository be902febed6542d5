/*
 * Keeps customer orders usable offline by treating the local order table as the working copy and
 * the server as the source it refreshes from. Reads return cached rows and, when a token is
 * available within the timeout, replace them with the server list. Writes change the local row at
 * once, then record a typed sync action with a JSON payload and schedule background sync to send
 * it later. Orders not yet known to the server carry negative ids, so item edits and completion
 * for them stay local. The mappers at the end convert between the network, domain and stored
 * forms, with items kept as a JSON string.
 */
package com.seltezo.control.data.repo

import android.content.Context

import com.seltezo.control.data.db.CustomerOrderDao
import com.seltezo.control.data.db.CustomerOrderEntity
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.CustomerOrderApi
import com.seltezo.control.data.network.CustomerOrderResponse
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.sync.CustomerOrderCompleteSyncPayload
import com.seltezo.control.data.sync.CustomerOrderItemsSyncPayload
import com.seltezo.control.data.sync.CustomerOrderSyncPayload
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.CustomerOrder
import com.seltezo.control.domain.CustomerOrderItem
import com.seltezo.control.domain.CustomerOrderRepository
import com.seltezo.control.sync.OfflineSyncCoordinator
import com.seltezo.control.work.SyncScheduler

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.seltezo.control.data.network.CustomerOrderItemDto

class CustomerOrderRepositoryImpl(
    private val api: CustomerOrderApi,
    private val dao: CustomerOrderDao,
    private val syncDao: SyncActionDao,
    private val tokenStore: AuthTokenStore,
    private val orgStore: ActiveOrgStore,
    private val context: Context
) : CustomerOrderRepository {

    /**
     * Shared by the item-list mappers and the sync payload encoding; ignoreUnknownKeys lets stored
     * or queued JSON that has extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Waits up to 3000 ms for the first value of FilteredTokenFlow over the token flow; on timeout
     * it yields null, which callers treat as having no authorization.
     */
    private suspend fun getToken(): String? =
        withTimeoutOrNull(3000) {
            FilteredTokenFlow(tokenStore.tokenFlow).first()
        }

    private fun scheduleSync() {
        SyncScheduler.enqueue(context)
    }

    /**
     * Needs an organization id that parses as an Int; a blank or non-numeric value fails before
     * any cache or network access.
     */
    override suspend fun getOrders(assignedToMe: Boolean): Result<List<CustomerOrder>> {
        val orgId = orgStore.orgId.value.toIntOrNull()
            ?: return Result.failure(Exception("Организация не выбрана"))
        // Read before the network call so it can be returned when there is no token or the request
        // throws.
        val cached = dao.getOrders(orgId).map { it.toDomain(json) }
        // Queued on every call, whether or not the direct fetch below succeeds.
        OfflineSyncCoordinator.enqueueBackgroundPull(context)
        return try {
            // With no token, the cached list is returned as a success, even if it is empty.
            val token = getToken() ?: return Result.success(cached)
            val list = api.getOrders(token, orgId, assignedToMe).map { it.toDomain() }
            // Server rows overwrite matching local rows; deleteMissing then removes this
            // organization's rows whose ids the server did not return.
            dao.upsertAll(list.map { it.toEntity(json) })
            val ids = list.map { it.id }
            // An empty server list skips the delete, so an empty response never clears the cache.
            if (ids.isNotEmpty()) {
                dao.deleteMissing(orgId, ids)
            }
            Result.success(list)
        } catch (e: Exception) {
            // Errors are hidden only when there is cached data; with an empty cache the caller
            // gets the exception.
            if (cached.isNotEmpty()) Result.success(cached) else Result.failure(e)
        }
    }

    override suspend fun getOrder(id: Int): Result<CustomerOrder> {
        // Cache first: a cached order is returned without contacting the server, so the network is
        // used only on a cache miss.
        dao.getById(id)?.let { return Result.success(it.toDomain(json)) }
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет авторизации"))
            val order = api.getOrder(token, id).toDomain()
            dao.upsert(order.toEntity(json))
            Result.success(order)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun createOrder(
        order: CustomerOrder,
        localDocumentPath: String?
    ): Result<CustomerOrder> {
        val orgId = orgStore.orgId.value.toIntOrNull()
            ?: return Result.failure(Exception("Организация не выбрана"))
        // Negative local id for an order not yet known to the server
        val placeholderId = -(System.currentTimeMillis() and 0x7fffffffL).toInt().coerceAtLeast(1)
        // Stored locally as pending under the active organization before any server call.
        val created = order.copy(id = placeholderId, organizationId = orgId, status = "pending")
        dao.upsert(created.toEntity(json))
        val payload = CustomerOrderSyncPayload(
            localId = placeholderId,
            order = created,
            documentPath = localDocumentPath
        )
        // The queued payload carries the placeholder id, the full order snapshot and the optional
        // local document path.
        syncDao.insert(
            SyncActionEntity(
                type = "CREATE_CUSTOMER_ORDER",
                payloadJson = json.encodeToString(CustomerOrderSyncPayload.serializer(), payload)
            )
        )
        scheduleSync()
        return Result.success(created)
    }

    /**
     * Replaces the whole item list; a missing local row fails even if the server has the order.
     */
    override suspend fun updateItems(orderId: Int, items: List<CustomerOrderItem>): Result<CustomerOrder> {
        val current = dao.getById(orderId)?.toDomain(json) ?: return Result.failure(Exception("Заказ не найден"))
        val updated = current.copy(items = items)
        dao.upsert(updated.toEntity(json))
        // Only positive, server-assigned ids queue an update; for a placeholder order the change
        // is saved only in the local row.
        if (orderId > 0) {
            // The items are encoded into a JSON string that is then nested inside the payload's
            // own JSON.
            syncDao.insert(
                SyncActionEntity(
                    type = "UPDATE_CUSTOMER_ORDER_ITEMS",
                    payloadJson = json.encodeToString(
                        CustomerOrderItemsSyncPayload.serializer(),
                        CustomerOrderItemsSyncPayload(
                            orderId = orderId,
                            itemsJson = json.encodeToString(ListSerializer(CustomerOrderItem.serializer()), items)
                        )
                    )
                )
            )
            scheduleSync()
        }
        return Result.success(updated)
    }

    /**
     * Refuses to complete until allCollected holds, and leaves the stored order unchanged in that
     * case.
     */
    override suspend fun completeOrder(orderId: Int): Result<CustomerOrder> {
        val current = dao.getById(orderId)?.toDomain(json) ?: return Result.failure(Exception("Заказ не найден"))
        if (!current.allCollected) return Result.failure(Exception("Отметьте все позиции как собранные"))
        val done = current.copy(status = "collected")
        dao.upsert(done.toEntity(json))
        // As in updateItems, completion of a negative-id order is recorded only locally.
        if (orderId > 0) {
            syncDao.insert(
                SyncActionEntity(
                    type = "COMPLETE_CUSTOMER_ORDER",
                    payloadJson = json.encodeToString(
                        CustomerOrderCompleteSyncPayload.serializer(),
                        CustomerOrderCompleteSyncPayload(orderId = orderId)
                    )
                )
            )
            scheduleSync()
        }
        return Result.success(done)
    }
}

/**
 * Null client details and comment become empty strings; the server's documentFile fills
 * documentFileName, and documentPath is not set here.
 */
private fun CustomerOrderResponse.toDomain(): CustomerOrder = CustomerOrder(
    id = id,
    organizationId = organizationId,
    clientName = clientName,
    clientInn = clientInn ?: "",
    clientKpp = clientKpp ?: "",
    clientAddress = clientAddress ?: "",
    items = items.map { it.toDomain() },
    comment = comment ?: "",
    createdAt = createdAt,
    updatedAt = updatedAt,
    documentFileName = documentFile,
    createdByUserId = createdByUserId,
    createdByUserName = createdByUserName,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    status = status,
)

private fun CustomerOrderItemDto.toDomain(): CustomerOrderItem = CustomerOrderItem(
    id = id,
    name = name,
    quantity = quantity,
    unit = unit,
    price = price,
    collected = collected,
)

// ─── Entity → Domain ───────────────────────────────────────────────────

internal fun CustomerOrderEntity.toDomain(json: Json): CustomerOrder = CustomerOrder(
    id = id,
    organizationId = organizationId,
    clientName = clientName,
    clientInn = clientInn,
    clientKpp = clientKpp,
    clientAddress = clientAddress,
    // Unreadable stored JSON yields an empty item list
    items = try {
        json.decodeFromString(
            kotlinx.serialization.builtins.ListSerializer(CustomerOrderItem.serializer()),
            itemsJson
        )
    } catch (e: Exception) {
        emptyList()
    },
    comment = comment,
    createdAt = createdAt,
    updatedAt = updatedAt,
    documentPath = documentPath,
    documentFileName = documentFileName,
    createdByUserId = createdByUserId,
    createdByUserName = createdByUserName,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    status = status,
)

internal fun CustomerOrder.toEntity(json: Json): CustomerOrderEntity = CustomerOrderEntity(
    id = id,
    organizationId = organizationId,
    clientName = clientName,
    clientInn = clientInn,
    clientKpp = clientKpp,
    clientAddress = clientAddress,
    itemsJson = json.encodeToString(
        kotlinx.serialization.builtins.ListSerializer(CustomerOrderItem.serializer()),
        items
    ),
    comment = comment,
    createdAt = createdAt,
    updatedAt = updatedAt,
    documentPath = documentPath,
    documentFileName = documentFileName,
    createdByUserId = createdByUserId,
    createdByUserName = createdByUserName,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    status = status,
)
