/*
 * Copies server data into the local database for offline use. A pull first waits for an auth
 * token, then replaces the whole organization table. Next it loops over the organizations now
 * stored locally and refreshes products, tasks, customer orders, counterparties and org users for
 * each one, then hands off to the chat repository. Every step has its own try/catch, so one
 * failing request or decode only logs and the rest still run. Each entity type reconciles stale
 * rows in its own way: upsert then delete missing, delete-all then insert, or delete only synced
 * rows.
 */
package com.seltezo.control.data.sync

import android.util.Log
import com.seltezo.control.data.db.CounterpartyDao
import com.seltezo.control.data.db.CustomerOrderDao
import com.seltezo.control.data.db.CustomerOrderEntity
import com.seltezo.control.data.db.OrgUserDao
import com.seltezo.control.data.db.OrgUserEntity
import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.db.ProductDao
import com.seltezo.control.data.db.TaskDao
import com.seltezo.control.data.db.TaskEntity
import com.seltezo.control.data.network.CustomerOrderApi
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.data.network.OrganizationUsersResponse
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.network.UserResponse
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.domain.CustomerOrderItem
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.seltezo.control.data.db.CounterpartyEntity
import com.seltezo.control.data.db.OrganizationEntity
import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.network.CounterpartyResponse
import com.seltezo.control.data.network.ProductResponse

/**
 * Background data sync service for offline mode.
 * Pulls organizations, products, tasks, customer orders, counterparties,
 * and org users from server into local Room database.
 */
@Singleton
class OfflineDataSyncService @Inject constructor(
    private val tokenStore: AuthTokenStore,
    private val orgApi: OrganizationApi,
    private val productApi: ProductApi,
    private val taskApi: TaskApi,
    private val customerOrderApi: CustomerOrderApi,
    private val organizationDao: OrganizationDao,
    private val productDao: ProductDao,
    private val taskDao: TaskDao,
    private val customerOrderDao: CustomerOrderDao,
    private val counterpartyDao: CounterpartyDao,
    private val chatRepository: ChatRepository,
    private val orgUserDao: OrgUserDao,
) {
    companion object {
        private const val TAG = "OfflineDataSync"
    }

    /**
     * Shared lenient parser used by pullOrgUsers; ignoreUnknownKeys lets server fields absent from
     * the response classes pass instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Full background pull: orgs, products, tasks, orders, counterparties, org users.
     * Safe to call — network errors are logged but not thrown.
     */
    suspend fun pullAllFromServer(): Boolean {
        // With no usable token within the timeout, nothing is fetched and the local database is
        // left as it is.
        val token = getToken() ?: return false
        // Every step catches its own Throwable, so this outer catch mainly sees an exception from
        // organizationDao.getAll. A true result means the pass ran, not that each step succeeded.
        return try {
            // 1. Pull organizations first (everything else depends on org IDs)
            try { pullOrganizations(token) } catch (e: Throwable) { Log.w(TAG, "pullOrganizations failed", e) }

            // 2. Get all local orgs
            val orgs = organizationDao.getAll()

            // 3. Pull per-org data
            for (org in orgs) {
                // Products take the organization id as text, matching the product table's string
                // key; pullProducts parses it back to Int for the API call.
                try { pullProducts(token, org.id.toString()) } catch (e: Throwable) { Log.w(TAG, "pullProducts org=${org.id}", e) }
                try { pullTasks(token, org.id) } catch (e: Throwable) { Log.w(TAG, "pullTasks org=${org.id}", e) }
                try { pullCustomerOrders(token, org.id) } catch (e: Throwable) { Log.w(TAG, "pullCustomerOrders org=${org.id}", e) }
                try { pullCounterparties(token, org.id) } catch (e: Throwable) { Log.w(TAG, "pullCounterparties org=${org.id}", e) }
                try { pullOrgUsers(token, org.id) } catch (e: Throwable) { Log.w(TAG, "pullOrgUsers org=${org.id}", e) }
            }

            // 4. Pull chat messages
            try { pullChatMessages() } catch (e: Throwable) { Log.w(TAG, "pullChatMessages failed", e) }

            Log.d(TAG, "Background pull completed for ${orgs.size} org(s)")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Background pull failed", e)
            false
        }
    }

    /**
     * Suspends until the token flow emits its first non-null, non-blank value, or returns null
     * once 5,000 ms pass without one.
     */
    private suspend fun getToken(): String? {
        return withTimeoutOrNull(5_000L) {
            tokenStore.tokenFlow.first { !it.isNullOrBlank() }
        }
    }

    private suspend fun pullOrganizations(token: String) {
        val response = orgApi.getOrganizations(token)
        // A non-success status returns before any delete, so the cached organizations survive a
        // failed request.
        if (!response.status.isSuccess()) return
        // The body is decoded before deleteAll, so a decode failure also leaves the old rows in
        // place.
        val remote = response.body<List<OrganizationResponse>>()
        organizationDao.deleteAll()
        organizationDao.insertAll(remote.map { it.toEntity() })
    }

    private suspend fun pullProducts(token: String, orgId: String) {
        // A non-numeric id ends the product pull silently without touching local products.
        val orgIdInt = orgId.toIntOrNull() ?: return
        val remote = productApi.getProducts(token, orgIdInt)
        val entities = remote.map { it.toEntity(orgId) }
        val remoteIds = entities.map { it.id }
        productDao.replaceAllForOrg(orgId, entities, remoteIds)
    }

    private suspend fun pullTasks(token: String, orgId: Int) {
        val remote = taskApi.getTasks(token, orgId)
        // The due date prefers due_date and falls back to deadline when that is null.
        val entities = remote.map { r ->
            TaskEntity(
                id = r.id,
                title = r.title,
                description = r.description,
                dueDate = r.due_date ?: r.deadline,
                status = r.status,
                organizationId = orgId,
                assignedToUserId = r.assignedToUserId,
                assignedToUserName = r.assignedToUserName,
            )
        }
        taskDao.upsertAll(entities)
        val ids = entities.map { it.id }
        // An empty remote list skips deleteMissing. If the server returns no tasks, the existing
        // local tasks for the org are kept rather than cleared.
        if (ids.isEmpty()) return
        taskDao.deleteMissing(orgId, ids)
    }

    private suspend fun pullCustomerOrders(token: String, orgId: Int) {
        val remote = customerOrderApi.getOrders(token, orgId)
        // Built per call with the same setting as the shared json field; it only encodes the items
        // list.
        val serializationJson = Json { ignoreUnknownKeys = true }
        // Line items are converted to domain CustomerOrderItem objects and stored as one JSON
        // string in itemsJson. Null INN, KPP, address and comment become empty strings.
        val entities = remote.map { r ->
            CustomerOrderEntity(
                id = r.id,
                organizationId = orgId,
                clientName = r.clientName,
                clientInn = r.clientInn ?: "",
                clientKpp = r.clientKpp ?: "",
                clientAddress = r.clientAddress ?: "",
                itemsJson = serializationJson.encodeToString(
                    r.items.map { item ->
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
                comment = r.comment ?: "",
                documentFileName = r.documentFile,
                assignedToUserId = r.assignedToUserId,
                assignedToUserName = r.assignedToUserName,
                createdByUserId = r.createdByUserId,
                createdByUserName = r.createdByUserName,
                status = r.status,
                createdAt = r.createdAt,
                updatedAt = r.updatedAt,
            )
        }
        customerOrderDao.upsertAll(entities)
        val ids = entities.map { it.id }
        // As with tasks, an empty order list leaves the existing local orders untouched.
        if (ids.isEmpty()) return
        customerOrderDao.deleteMissing(orgId, ids)
    }

    private suspend fun pullCounterparties(token: String, orgId: Int) {
        val remote = orgApi.getCounterparties(token, orgId)
        // Inserted rows carry isSynced = true from toLocalEntity, so after this call every remote
        // counterparty counts as synced for the cleanup below.
        counterpartyDao.insertAll(remote.map { it.toLocalEntity() })
        // Synced rows missing from the remote list are removed; unsynced local rows stay.
        val remoteIds = remote.map { it.id }.toSet()
        // For example, with remote ids {1, 2} and local rows 1, 2, 3 (synced) and 4 (unsynced),
        // only row 3 is deleted. An empty remote list removes every synced row for the org.
        counterpartyDao.getAll(orgId)
            .filter { it.isSynced && it.id !in remoteIds }
            .forEach { counterpartyDao.deleteById(it.id) }
    }

    private suspend fun pullOrgUsers(token: String, orgId: Int) {
        val response = orgApi.getOrganizationUsers(token, orgId)
        if (!response.status.isSuccess()) return
        val rawBody = response.bodyAsText()
        // The body is either a plain user list or a wrapper object with a users field
        val usersList = try {
            // The first attempt decodes the body as a bare JSON array of users.
            json.decodeFromString(
                kotlinx.serialization.builtins.ListSerializer(UserResponse.serializer()),
                rawBody,
            )
        } catch (_: Throwable) {
            try {
                // The second attempt decodes the body as the wrapper object and takes its users
                // list.
                val wrapped = json.decodeFromString(OrganizationUsersResponse.serializer(), rawBody)
                wrapped.users
            } catch (_: Throwable) {
                // If both shapes fail, the list is empty, and the check below then deletes every
                // stored user of this org.
                emptyList()
            }
        }
        // One timestamp is taken per pull, so every user row written here gets the same updatedAt.
        val now = System.currentTimeMillis()
        // A user without an organizationId is assigned to the org being pulled. A blank name falls
        // back to the email, and if that is blank too it becomes "Пользователь 42" for id 42. A
        // blank role becomes "editor".
        val entities = usersList.map { user ->
            OrgUserEntity(
                id = user.id,
                organizationId = user.organizationId ?: orgId,
                email = user.email,
                name = user.name.takeIf { it.isNotBlank() } ?: user.email.ifBlank { "Пользователь ${user.id}" },
                phone = user.phone,
                role = user.role.ifBlank { "editor" },
                createdAt = user.createdAt,
                updatedAt = now,
            )
        }
        // Unlike tasks and orders, an empty user list clears the org's users instead of keeping
        // them.
        if (entities.isEmpty()) {
            orgUserDao.deleteByOrg(orgId)
            return
        }
        orgUserDao.upsertAll(entities)
        // Runs after the upsert, so only users absent from this response are removed for the org.
        orgUserDao.deleteMissing(orgId, entities.map { it.id })
    }

    private suspend fun pullChatMessages() {
        // Chat sync is delegated entirely to the repository; its own error handling decides what
        // reaches the catch in pullAllFromServer.
        chatRepository.syncRemoteInBackground()
    }
}

/**
 * A field-for-field copy with no defaults. Null handling depends only on the entity's own field
 * types.
 */
private fun OrganizationResponse.toEntity() = OrganizationEntity(
    id = id,
    userId = userId,
    name = name,
    inn = inn,
    address = address,
    createdAt = createdAt,
    legalForm = legalForm,
    kpp = kpp,
    ogrn = ogrn,
    taxSystem = taxSystem,
    inviteCode = inviteCode,
    phone = phone,
    email = email,
    usersCount = usersCount,
    vatRegistered = vatRegistered,
    vatRate = vatRate,
    employeesCount = employeesCount,
    legalAddress = legalAddress,
    actualAddress = actualAddress,
    bankAccount = bankAccount,
    bankName = bankName,
    bik = bik,
    contact = contact
)

/**
 * Missing prices and VAT get defaults here, e.g. a null buyPrice becomes 0 and a null vatPercent
 * becomes 20. The id is stored as text; a pulled product starts unlocked with no minimum stock.
 */
private fun ProductResponse.toEntity(orgId: String) = ProductEntity(
    id = id.toString(),
    orgId = orgId,
    name = name,
    stock = stock,
    buyPrice = buyPrice ?: 0L,
    sellPrice = sellPrice,
    vatPercent = vatPercent ?: 20,
    supplier = supplier,
    isLocked = false,
    image = image,
    barcode = barcode,
    minStock = 0.0f
)

/**
 * A counterparty pulled from the server is stored as synced.
 */
private fun CounterpartyResponse.toLocalEntity() = CounterpartyEntity(
    id = id,
    organizationId = organizationId,
    name = name,
    inn = inn,
    kpp = kpp,
    address = address,
    phone = phone,
    email = email,
    isSynced = true
)
