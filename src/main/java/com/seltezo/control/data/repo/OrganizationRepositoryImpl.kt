/*
 * Implements the organization repository on top of a remote API, several local DAOs and a table of
 * pending sync actions. Reads of organizations, users and counterparties use a token from getToken
 * to call the network. When the token is missing or the call fails, they fall back to cached rows.
 * Organization and counterparty writes also update the local tables. When no token is available,
 * these writes are serialized to JSON, stored as SyncActionEntity rows and followed by
 * scheduleSync. Member management, statistics, lookups, warehouses and verification report a
 * missing token as a failure. Private extension functions at the end convert between network
 * responses, domain models and database entities.
 */
package com.seltezo.control.data.repo

import android.content.Context
import com.seltezo.control.data.db.CounterpartyDao
import com.seltezo.control.data.db.OrgUserDao
import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.sync.OfflineSyncCoordinator
import com.seltezo.control.work.SyncScheduler
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import android.util.Log
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.StatisticsResponse
import com.seltezo.control.domain.Statistics
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.encodeToString
import com.seltezo.control.data.network.OrganizationUsersResponse
import com.seltezo.control.data.network.UserResponse
import com.seltezo.control.domain.User
import kotlinx.coroutines.flow.Flow
import com.seltezo.control.data.network.InviteCodeResponse
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrgWarehouse
import com.seltezo.control.data.network.BikBankData
import com.seltezo.control.data.network.InnCompanyData
import com.seltezo.control.domain.OrgVerificationInfo
import com.seltezo.control.data.network.OrganizationWrappedResponse
import io.ktor.client.statement.HttpResponse
import com.seltezo.control.data.db.CounterpartyEntity
import com.seltezo.control.data.db.OrgUserEntity
import com.seltezo.control.data.db.OrganizationEntity
import com.seltezo.control.data.network.CounterpartyApiRequest
import com.seltezo.control.data.network.CounterpartyResponse
import com.seltezo.control.data.network.OrgVerificationInfoDto
import com.seltezo.control.data.network.OrgWarehouseDto
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.domain.OrgVerificationRequisites

/**
 * Every public method returns a Result and turns thrown exceptions into failures instead of
 * letting them escape. The only exception is the observe methods, which return DAO-backed flows
 * directly.
 */
class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val dao: OrganizationDao,
    private val counterpartyDao: CounterpartyDao,
    private val orgUserDao: OrgUserDao,
    private val syncDao: SyncActionDao,
    private val tokenStore: AuthTokenStore,
    private val context: Context,
) : OrganizationRepository {
    /**
     * One shared Json instance is used to decode user lists and error bodies and to encode sync
     * payloads. Because ignoreUnknownKeys is set, extra fields in server JSON do not make decoding
     * fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // Waits up to 5 seconds for a usable token; null when none arrives in time.
    private suspend fun getToken(): String? {
        // On timeout, withTimeoutOrNull returns null instead of throwing. Every caller treats that
        // null as being offline. first() suspends until FilteredTokenFlow emits its first value.
        return withTimeoutOrNull(5000) {
            FilteredTokenFlow(tokenStore.tokenFlow).first()
        }
    }

    /**
     * Called after each insert into syncDao, so a queued action always comes with a request to run
     * the sync worker.
     */
    private fun scheduleSync() {
        SyncScheduler.enqueue(context)
    }

    // Serves the local cache when offline or when the request fails; otherwise replaces the cache with the remote list.
    override suspend fun getOrganizations(): Result<List<Organization>> {
        // The cache is read before any network work, so every fallback branch below returns this
        // same snapshot. These cached rows come back in DAO order and are not re-sorted.
        val cached = dao.getAll().map { it.toLocalDomain() }
        // A background pull is requested on every call, whether or not a token is available.
        OfflineSyncCoordinator.enqueueBackgroundPull(context)
        return try {
            val token = getToken()
            if (token == null) {
                if (cached.isNotEmpty()) {
                    Result.success(cached)
                } else {
                    Result.failure(Exception("Нет данных. Подключитесь к интернету для первой загрузки."))
                }
            } else {
                val response = api.getOrganizations(token)
                if (response.status.isSuccess()) {
                    val orgs = response.body<List<OrganizationResponse>>().map { it.toDomain() }
                    // Clearing the table before inserting means that organizations missing from
                    // the remote list are also removed from the cache.
                    dao.deleteAll()
                    dao.insertAll(orgs.map { it.toEntity() })
                    // Only the remote path sorts by ascending id. For example, remote ids 7, 2, 5
                    // are returned as 2, 5, 7.
                    Result.success(orgs.sortedWith(Comparator { a, b -> compareValues(a.id, b.id) }))
                } else {
                    if (cached.isNotEmpty()) {
                        Result.success(cached)
                    } else {
                        Result.failure(Exception("Нет данных. Подключитесь к интернету для первой загрузки."))
                    }
                }
            }
        } catch (e: Exception) {
            // This catch receives failures from the request, from body decoding and from the DAO
            // writes. Whenever a cached list exists, the error is hidden and the cached list is
            // returned.
            if (cached.isNotEmpty()) Result.success(cached) else Result.failure(e)
        }
    }

    // Remote entries win; cached-only entries are kept, and a cached userId fills in a missing remote one.
    private fun mergeOrganizations(
        remote: List<Organization>,
        cached: List<Organization>
    ): List<Organization> {
        val merged = remote.associateBy { it.id }.toMutableMap()
        cached.forEach { org ->
            if (!merged.containsKey(org.id)) {
                merged[org.id] = org
            } else if (org.userId != null && merged[org.id]?.userId == null) {
                merged[org.id] = merged[org.id]!!.copy(userId = org.userId)
            }
        }
        return merged.values.sortedBy { it.id }
    }

    /**
     * With a token, the result of handleOrgResponse is returned as is, even when it is a server
     * error. Only a thrown exception falls through to the offline path below.
     */
    override suspend fun createOrganization(org: Organization): Result<Organization> {
        val token = getToken()
        if (token != null) {
            try {
                val res = api.createOrganization(token, org.toRequest())
                return handleOrgResponse(res)
            } catch (e: Exception) {
                Log.w("ORG_REPO", "Create org online failed, queue offline: ${e.message}")
            }
        }
        
        // Offline: store locally with a temporary id and queue the creation for a later sync
        return try {
            // The temporary id is the current time in whole seconds, truncated to Int. For
            // example, 1_234_567_890 ms gives id 1_234_567.
            val local = org.copy(id = (System.currentTimeMillis() / 1000).toInt())
            dao.insert(local.toEntity())
            // The payload is the full organization, including its temporary id, so the queued
            // CREATE_ORG action carries everything needed to recreate it.
            val payload = json.encodeToString(Organization.serializer(), local)
            syncDao.insert(SyncActionEntity(type = "CREATE_ORG", payloadJson = payload))
            scheduleSync()
            Result.success(local)
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * An id of exactly 0 marks a new organization. Any other id, negative ones included, goes to
     * updateOrganization.
     */
    override suspend fun upsertOrganization(org: Organization): Result<Organization> =
        if (org.id == 0) createOrganization(org) else updateOrganization(org.id, org)

    override suspend fun updateOrganization(id: Int, org: Organization): Result<Organization> {
        val updated = org.copy(id = id)
        try {
            // The previous row is read before the local write, so it can be put back if the server
            // rejects the change.
            val previous = dao.getAll().find { it.id == id }
            // Save locally first
            dao.insert(updated.toEntity())

            // Without a token, the locally saved copy is reported as a success, and the change is
            // left to the queued UPDATE_ORG action.
            val token = getToken() ?: run {
                queueUpdateOrg(updated)
                return Result.success(updated) 
            }
            val res = api.updateOrganization(token, id, updated.toRequest())
            val result = handleOrgResponse(res)
            // On success, handleOrgResponse has already cached the server's version, which
            // replaces the local guess.
            if (result.isSuccess) return result

            // A client error will not succeed on retry: restore the previous cached row instead
            if (res.status.value in 400..499) {
                if (previous != null) dao.insert(previous) else dao.deleteById(id)
                return result
            }

            // Any other failed response: queue it for a later sync
            queueUpdateOrg(updated)
            return result
        } catch (e: Exception) {
            // Exceptions from the network or from the local write both queue the update, yet the
            // caller still gets the failure.
            queueUpdateOrg(updated)
            return Result.failure(e)
        }
    }

    /**
     * UPDATE_ORG payloads hold the whole organization with its final id, encoded with the same
     * serializer that createOrganization uses.
     */
    private suspend fun queueUpdateOrg(org: Organization) {
        val payload = json.encodeToString(Organization.serializer(), org)
        syncDao.insert(SyncActionEntity(type = "UPDATE_ORG", payloadJson = payload))
        scheduleSync()
    }

    /**
     * Shares an organization with another user by email.
     *
     * @param id The organization ID.
     * @param email The email of the user to share with.
     * @return Result indicating success or failure.
     */
    override suspend fun shareOrganization(id: Int, email: String): Result<Unit> = try {
        // The thrown exception is caught below, so a missing token becomes a failed Result with
        // the message Offline.
        val token = getToken() ?: throw Exception("Offline")  // Auth token required

        val response = api.shareOrganization(token, id, email)

        if (response.status.isSuccess()) {
            Result.success(Unit)
        } else {
            // Failure messages come from the response body through parseErrorMessage, so a JSON
            // error field is shown instead of the raw body.
            Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Retrieves statistics for an organization.
     *
     * @param id The organization ID.
     * @return Result containing the statistics object or an error.
     */
    override suspend fun getOrganizationStats(id: Int): Result<Statistics> = try {
        // Statistics are never cached, so this call needs both a token and a successful response.
        val token = getToken() ?: throw Exception("Offline")

        val response = api.getStatistics(token, id)

        if (response.status.isSuccess()) {
            val statsDto = response.body<StatisticsResponse>()
            Result.success(statsDto.toDomain())  // Convert DTO to domain model
        } else {
            Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Deletes an organization from server and local DB.
     * If offline, marks the delete as a pending sync action.
     *
     * @param id The organization ID to delete.
     * @return Result indicating success or failure.
     */
    override suspend fun deleteOrganization(id: Int): Result<Unit> = try {
        // The order matters. An online delete that the server rejects returns early and keeps the
        // local row. An accepted delete, or an offline one, removes the local row afterwards.
        val token = getToken()

        if (token != null) {
            // Online: send delete to server
            val response = api.deleteOrganization(token, id)
            if (!response.status.isSuccess()) {
                return Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
            }
        } else {
            // Offline: queue deletion for sync later
            syncDao.insert(
                SyncActionEntity(
                    type = "DELETE_ORG",
                    payloadJson = json.encodeToString(DeleteOrgPayload(id))
                )
            )
            scheduleSync()
        }

        // Delete organization from local DB regardless of network status
        dao.deleteById(id)
        // Reached only after the local delete, so success means the row is gone from the local
        // table.
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Retrieves a single organization from local DB.
     *
     * @param id The organization ID.
     * @return Result containing the organization or an error.
     */
    override suspend fun getOrganization(id: Int): Result<Organization> = try {
        // Query all organizations from local DB and find by ID
        val entity = dao.getAll().find { it.id == id }
        // The lookup scans all cached organizations in memory. A row that was never cached gives a
        // Not found failure even when it exists on the server.
        if (entity != null) Result.success(entity.toLocalDomain())
        else Result.failure(Exception("Not found"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The cached snapshot is taken before refreshUsers runs. If the refresh fails and this
     * snapshot is non-empty, it is returned instead of the refresh error.
     */
    override suspend fun getUsers(orgId: Int): Result<List<User>> {
        val cached = orgUserDao.getByOrg(orgId)
        val cachedUsers = cached.map { it.toDomain() }
        val refreshed = refreshUsers(orgId)
        if (refreshed.isSuccess) return refreshed
        return when {
            cachedUsers.isNotEmpty() -> Result.success(cachedUsers)
            else -> refreshed
        }
    }

    override fun observeUsers(orgId: Int): Flow<List<User>> {
        // Wraps the DAO flow, so collectors see the rows that refreshUsers writes and deletes.
        return UsersMappingFlow(orgUserDao.observeByOrg(orgId))
    }

    override suspend fun refreshUsers(orgId: Int): Result<List<User>> {
        return try {
            // run is returned straight away, so without a token nothing is requested. The result
            // is a failure only when the cache for this organization is empty.
            val token = getToken() ?: return run {
                val cached = orgUserDao.getByOrg(orgId)
                if (cached.isEmpty()) {
                    Result.failure(Exception("Нет сети для загрузки сотрудников"))
                } else {
                    Result.success(orgUserDao.getByOrg(orgId).map { it.toDomain() })
                }
            }
            val response = api.getOrganizationUsers(token, orgId)
            if (response.status.isSuccess()) {
                val responseText = response.bodyAsText()
                // Parsing can throw; that exception goes to the catch below, which prefers cached
                // users.
                val parsed = parseOrganizationUsers(responseText)
                val now = System.currentTimeMillis()
                // All rows from one refresh share the same updatedAt timestamp.
                val entities = parsed.map { it.toEntity(orgId, now) }
                // The list from the server is made authoritative. For example, cached ids 1, 2, 3
                // and returned ids 2, 4 end as 2 and 4: ids 2 and 4 are upserted, then 1 and 3 are
                // deleted. An empty response clears the organization's users.
                orgUserDao.upsertAll(entities)
                val ids = entities.map { it.id }
                if (ids.isNotEmpty()) {
                    orgUserDao.deleteMissing(orgId, ids)
                } else {
                    orgUserDao.deleteByOrg(orgId)
                }
                Result.success(parsed)
            } else {
                // A non-success status still prefers cached users. The error body is read only
                // when there is nothing cached to return.
                val cached = orgUserDao.getByOrg(orgId)
                if (cached.isNotEmpty()) {
                    Result.success(cached.map { it.toDomain() })
                } else {
                    val errorBody = response.bodyAsText()
                    Result.failure(Exception(parseErrorMessage(errorBody)))
                }
            }
        } catch (e: Exception) {
            // This fallback also covers the parse failure thrown by parseOrganizationUsers.
            val cached = orgUserDao.getByOrg(orgId)
            val cachedUsers = cached.map { it.toDomain() }
            if (cachedUsers.isNotEmpty()) Result.success(cachedUsers) else Result.failure(e)
        }
    }

    // Accepts either a bare array of users or an object wrapping them in a users field.
    private fun parseOrganizationUsers(responseText: String): List<User> {
        // The bare array form is tried first. recoverCatching then tries the wrapped form. If both
        // fail, getOrElse replaces the decode errors with one fixed message.
        return runCatching {
            json.decodeFromString<List<UserResponse>>(responseText).map { it.toDomain() }
        }.recoverCatching {
            json.decodeFromString<OrganizationUsersResponse>(responseText).users.map { it.toDomain() }
        }.getOrElse {
            throw Exception("Не удалось разобрать список сотрудников")
        }
    }

    override suspend fun regenerateInviteCode(orgId: Int): Result<String> {
        return try {
            val token = getToken() ?: throw Exception("Offline")
            val response = api.regenerateInviteCode(token, orgId)
            if (response.status.isSuccess()) {
                val data: InviteCodeResponse = response.body()
                // Only the new code is returned. The invite code stored on the cached organization
                // is not touched here.
                Result.success(data.invite_code)
            } else {
                Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * Role changes, removals and additions go to the server only. A missing token and an HTTP
     * error both produce a failed Result, with no local or queued change.
     */
    override suspend fun updateUserRole(orgId: Int, userId: Int, role: String): Result<Unit> {
        return try {
            val token = getToken() ?: throw Exception("Offline")
            val response = api.changeUserRole(token, orgId, userId, role)
            if (response.status.isSuccess()) Result.success(Unit)
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * Like updateUserRole, this is online only and reports a rejected request with the parsed
     * server message.
     */
    override suspend fun removeUser(orgId: Int, userId: Int): Result<Unit> {
        return try {
            val token = getToken() ?: throw Exception("Offline")
            val response = api.deleteUser(token, orgId, userId)
            if (response.status.isSuccess()) Result.success(Unit)
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * Adds a user by id with the given role. A missing token gives an Offline failure and nothing
     * is queued.
     */
    override suspend fun addUserToOrganization(orgId: Int, userId: Int, role: String): Result<Unit> {
        return try {
            val token = getToken() ?: throw Exception("Offline")
            val response = api.addUser(token, orgId, userId, role)
            if (response.status.isSuccess()) Result.success(Unit)
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun exportAnalytics(orgId: Int, period: String): Result<String> {
        return try {
            // The early return gives a failure directly, without going through the catch.
            val token = getToken() ?: return Result.failure(Exception("Offline"))
            val response = api.exportAnalytics(token, orgId, period)
            // On success the whole response body text is the exported content, returned as is.
            if (response.status.isSuccess()) Result.success(response.bodyAsText())
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun getWarehouses(orgId: Int): Result<List<OrgWarehouse>> {
        return try {
            // api.getWarehouses returns the decoded object directly, so there is no status check
            // here. Any error surfaces as an exception and becomes a failure.
            Result.success(api.getWarehouses(getToken() ?: return Result.failure(Exception("Offline")), orgId).warehouses.map { it.toDomain() })
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun createWarehouse(orgId: Int, name: String): Result<List<OrgWarehouse>> {
        return try {
            // A missing token goes through the same error parsing as a failed request
            val res = api.createWarehouse(getToken() ?: throw Exception("Offline"), orgId, name)
            Result.success(res.warehouses.map { it.toDomain() })
        } catch (e: Exception) {
            // The exception message is passed through parseErrorMessage, so a message holding a
            // JSON error body is reduced to its error field. A null message is replaced by a fixed
            // fallback text.
            Result.failure(Exception(parseErrorMessage(e.message ?: "Ошибка")))
        }
    }

    override suspend fun getCounterparties(orgId: Int): Result<List<Counterparty>> {
        return try {
            val token = getToken()
            if (token == null) {
                // Without a token, a background pull is requested and the method still returns
                // whatever is cached for the organization.
                OfflineSyncCoordinator.enqueueBackgroundPull(context)
            } else {
                try {
                    val remote = api.getCounterparties(token, orgId)
                    // Remote rows are stored with isSynced set to true, because toLocalEntity on a
                    // response always marks them as synced.
                    counterpartyDao.insertAll(remote.map { it.toLocalEntity() })
                    // Synced rows missing from the remote list are removed; unsynced local rows stay.
                    val remoteIds = remote.map { it.id }.toSet()
                    // For example, with cached rows 5 (synced), 6 (unsynced) and 7 (synced) and a
                    // remote list of only 5, row 7 is deleted while row 6 is kept.
                    counterpartyDao.getAll(orgId)
                        .filter { it.isSynced && it.id !in remoteIds }
                        .forEach { counterpartyDao.deleteById(it.id) }
                } catch (e: Exception) {
                    // Remote failures are swallowed here after requesting a background pull, so
                    // the cached list below is still returned as a success.
                    OfflineSyncCoordinator.enqueueBackgroundPull(context)
                }
            }
            // The result is always read back from the DAO, so it includes unsynced local rows as
            // well as the freshly stored remote ones.
            Result.success(counterpartyDao.getAll(orgId).map { it.toLocalDomain() })
        } catch (e: Exception) {
            // Reached only when a DAO call itself throws. In that case, a non-empty cache is still
            // preferred over the error.
            val cached = counterpartyDao.getAll(orgId).map { it.toLocalDomain() }
            if (cached.isNotEmpty()) Result.success(cached) else Result.failure(e)
        }
    }

    override fun observeCounterparties(orgId: Int): Flow<List<Counterparty>> {
        return CounterpartiesMappingFlow(counterpartyDao.observeAll(orgId))
    }

    /**
     * Adding and updating are the same operation: both delegate to upsertCounterparty, which
     * decides between create and update from the id.
     */
    override suspend fun addCounterparty(cp: Counterparty): Result<Counterparty> {
        return upsertCounterparty(cp)
    }

    override suspend fun upsertCounterparty(cp: Counterparty): Result<Counterparty> {
        return try {
            // 1) Подбираем id существующей записи (если обновляем)
            val innDigits = cp.inn?.filter(Char::isDigit)?.takeIf { it.length == 10 || it.length == 12 }
            val nameNorm = cp.name.trim().takeIf { it.isNotBlank() }
            // Existing rows are matched only for ids of 0 or less. A valid INN takes priority, and
            // the trimmed name is tried only when there is no usable INN.
            val resolvedId: Int? = if (cp.id <= 0) {
                when {
                    !innDigits.isNullOrBlank() -> counterpartyDao.findByInn(cp.organizationId, innDigits)?.id
                    !nameNorm.isNullOrBlank() -> counterpartyDao.findByName(cp.organizationId, nameNorm)?.id
                    else -> null
                }
            } else null

            // A match turns the request into an update of the existing row, which prevents a
            // second local copy of the same counterparty.
            val normalized = if (resolvedId != null && resolvedId > 0) cp.copy(id = resolvedId) else cp
            val token = getToken()
            if (token == null) {
                // A new offline counterparty gets the current time in seconds as a temporary id. A
                // known id is kept as is.
                val localId = if (normalized.id > 0) normalized.id else (System.currentTimeMillis() / 1000).toInt()
                val offlineEntity = normalized.copy(id = localId)
                // Stored with isSynced set to false, so getCounterparties will not delete it while
                // it is missing from the server list.
                counterpartyDao.insert(offlineEntity.toLocalEntity(isSynced = false))
                // Creates and updates are both queued as ADD_COUNTERPARTY. The payload is the full
                // counterparty, encoded with the reified serializer.
                val payload = json.encodeToString(offlineEntity)
                val action = SyncActionEntity(type = "ADD_COUNTERPARTY", payloadJson = payload)
                syncDao.insert(action)
                scheduleSync()
                Result.success(offlineEntity)
            } else {
                val req = normalized.toApiRequest()
                // A positive id means an update of that id. Otherwise the server creates a new
                // record and assigns its id.
                val response = if (normalized.id > 0) {
                    api.updateCounterparty(token, normalized.id, req)
                } else {
                    api.addCounterparty(token, req)
                }
                // The response object is returned already decoded. If the server sends an
                // organizationId of 0 or less, the organizationId of the request is used instead.
                val saved = response.toDomain(normalized.organizationId)
                // The server's version is cached as synced, replacing any row that has the same
                // id.
                counterpartyDao.insert(saved.toLocalEntity(isSynced = true))
                Result.success(saved)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateCounterparty(cp: Counterparty): Result<Counterparty> {
        return upsertCounterparty(cp)
    }

    override suspend fun deleteCounterparty(id: Int): Result<Unit> {
        return try {
            val token = getToken()
            if (token != null) {
                val resp = api.deleteCounterparty(token, id)
                if (!resp.status.isSuccess()) {
                    // A rejected online delete returns early and leaves the local row in place.
                    return Result.failure(Exception(parseErrorMessage(resp.bodyAsText())))
                }
            } else {
                // Оффлайн: ставим удаление в локальную очередь синхронизации
                val payload = json.encodeToString(
                    kotlinx.serialization.serializer<Map<String, Int>>(),
                    mapOf("id" to id),
                )
                syncDao.insert(
                    SyncActionEntity(
                        type = "DELETE_COUNTERPARTY",
                        payloadJson = payload,
                    ),
                )
                scheduleSync()
            }
            // The local row is removed after an accepted online delete and after queuing an
            // offline one.
            counterpartyDao.deleteById(id)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun lookupInn(inn: String): Result<InnCompanyData> = try {
        val token = getToken() ?: throw Exception("Offline")
        val resp = api.lookupInn(token, inn)
        // Both a success flag and non-null data are needed. Anything else becomes a fixed
        // not-found failure.
        if (resp.success && resp.data != null) Result.success(resp.data)
        else Result.failure(Exception("Организация не найдена"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun lookupBik(bik: String): Result<BikBankData> = try {
        val token = getToken() ?: throw Exception("Нет подключения к интернету")
        // Only the digits are sent to the server. For example, 12-34 56 becomes 123456.
        val cleaned = bik.filter { it.isDigit() }
        val resp = api.lookupBik(token, cleaned)
        if (resp.success && resp.data != null) Result.success(resp.data)
        else Result.failure(Exception("Банк не найден"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getOrgVerification(orgId: Int): Result<OrgVerificationInfo> = try {
        val token = getToken() ?: throw Exception("Нет подключения к интернету")
        val resp = api.getOrgVerification(token, orgId)
        // A response without a verification block becomes a failure, even if it contains an
        // organization.
        val dto = resp.verification ?: throw Exception("Нет данных подтверждения")
        val info = dto.toDomain(resp.ticketId) ?: throw Exception("Нет данных подтверждения")
        // Кэшируем организацию в БД, если пришла
        resp.organization?.toDomain()?.let { dao.insert(it.toEntity()) }
        Result.success(info)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun requestOrgVerification(orgId: Int): Result<Pair<Organization, OrgVerificationInfo>> {
        return try {
            // The missing-token case returns before calling the server, so nothing is sent and
            // nothing is cached.
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.requestOrgVerification(token, orgId)
            // The organization is checked first. The server's error text is used only when the
            // organization is missing, and a fixed message covers a missing error.
            val org = response.organization?.toDomain()
                ?: return Result.failure(Exception(response.error ?: "Ошибка запроса подтверждения"))
            val info = response.verification?.toDomain(response.ticketId)
                ?: return Result.failure(Exception("Нет данных подтверждения"))
            // The organization is cached only after both the organization and the verification
            // info are present, so a partial response leaves the local row unchanged.
            dao.insert(org.toEntity())
            Result.success(org to info)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Follows the same steps as requestOrgVerification: check the organization, then the
     * verification info, then cache. Only the API call and the fallback text differ.
     */
    override suspend fun markOrgVerificationPaid(orgId: Int): Result<Pair<Organization, OrgVerificationInfo>> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.markOrgVerificationPaid(token, orgId)
            val org = response.organization?.toDomain()
                ?: return Result.failure(Exception(response.error ?: "Ошибка отметки оплаты"))
            val info = response.verification?.toDomain(response.ticketId)
                ?: return Result.failure(Exception("Нет данных подтверждения"))
            dao.insert(org.toEntity())
            Result.success(org to info)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Only an organization is expected back. If it is present it is cached and returned, without
     * any verification info.
     */
    override suspend fun adminConfirmOrgVerification(orgId: Int): Result<Organization> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.adminConfirmOrgVerification(token, orgId)
            val org = response.organization?.toDomain()
                ?: return Result.failure(Exception(response.error ?: "Ошибка подтверждения"))
            dao.insert(org.toEntity())
            Result.success(org)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** Извлекает message из тела ошибки {"error":"..."}, иначе возвращает само тело. */
    private fun parseErrorMessage(body: String): String {
        // For example, {"error":"Denied"} gives Denied. Plain text that is not JSON is returned
        // unchanged. A null error field also returns the whole body.
        return try {
            json.decodeFromString<OrgErrorBody>(body).error ?: body
        } catch (_: Exception) {
            body
        }
    }

    /**
     * Shared by createOrganization and updateOrganization. A failed status gives a failure with
     * the parsed message. A successful one caches the decoded organization before returning it.
     */
    private suspend fun handleOrgResponse(response: io.ktor.client.statement.HttpResponse): Result<Organization> {
        if (!response.status.isSuccess()) {
            val body = response.bodyAsText()
            return Result.failure(Exception(parseErrorMessage(body)))
        }
        // Ответ может прийти как сама организация или обёрнутым в {"organization": ...}
        val orgResponse: OrganizationResponse = try {
            // The body is decoded first as a bare OrganizationResponse. Only when that throws is
            // the wrapped form tried.
            response.body()
        } catch (e: Exception) {
            val wrapped: OrganizationWrappedResponse = response.body()
            // If the wrapper holds no organization, the first decode error is rethrown rather than
            // a new one.
            wrapped.organization ?: throw e
        }
        val org = orgResponse.toDomain()
        dao.insert(org.toEntity())
        return Result.success(org)
    }
}

/**
 * Blank fields get fallbacks. A blank name falls back to the email, then to a fixed label with the
 * id; for example, an empty name with email a@b gives a@b. A blank role becomes editor.
 */
private fun UserResponse.toDomain() = User(
    id = id,
    email = email,
    name = name.ifBlank { email.ifBlank { "Пользователь $id" } },
    phone = phone,
    role = role.ifBlank { "editor" },
    organizationId = organizationId,
    createdAt = createdAt,
)

internal fun OrgUserEntity.toDomain() = User(
    id = id,
    email = email,
    name = name,
    phone = phone,
    role = role,
    organizationId = organizationId,
    createdAt = createdAt,
)

/**
 * A user without its own organizationId is stored under the orgId that was requested, so
 * deleteMissing and getByOrg still find it.
 */
private fun User.toEntity(orgId: Int, updatedAt: Long = System.currentTimeMillis()): OrgUserEntity =
    OrgUserEntity(
        id = id,
        organizationId = organizationId ?: orgId,
        email = email,
        name = name,
        phone = phone,
        role = role,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

private fun UserResponse.toEntity(orgId: Int, updatedAt: Long): OrgUserEntity =
    toDomain().toEntity(orgId, updatedAt)

/**
 * directorPosition, registrationDate and warehouses are not stored. Only the fields listed here
 * survive a trip through the cache.
 */
private fun Organization.toEntity(): OrganizationEntity =
    OrganizationEntity(
        id = id,
        userId = userId,
        name = name,
        legalForm = legalForm,
        inn = inn,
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
        corrAccount = corrAccount,
        contact = contact,
        address = address,
        createdAt = created_at,
        verified = verified,
        verificationStatus = verificationStatus,
    )

/**
 * Organizations read from the cache always have directorPosition and registrationDate set to null,
 * because the entity does not store them.
 */
private fun OrganizationEntity.toLocalDomain(): Organization =
    Organization(
        id = id,
        userId = userId,
        name = name,
        inn = inn,
        address = address,
        created_at = createdAt,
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
        corrAccount = corrAccount,
        contact = contact,
        directorPosition = null,
        registrationDate = null,
        verified = verified,
        verificationStatus = verificationStatus,
    )

/**
 * When verified is true, the status is forced to verified, whatever status text the server sent.
 */
private fun OrganizationResponse.toDomain() = Organization(
    id = id,
    userId = userId,
    name = name,
    inn = inn,
    address = address,
    created_at = createdAt,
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
    corrAccount = corrAccount,
    contact = contact,
    directorPosition = directorPosition,
    registrationDate = registrationDate,
    warehouses = warehouses.map { OrgWarehouse(it.id, it.name, it.createdAt) },
    verified = verified,
    verificationStatus = if (verified) "verified" else verificationStatus,
)

/**
 * A non-null ticketIdFallback wins, and verificationTicketId is used only when it is null. Callers
 * pass the ticketId from the top level of the response.
 */
private fun OrgVerificationInfoDto.toDomain(
    ticketIdFallback: Int? = null,
) = OrgVerificationInfo(
    verified = verified,
    verificationStatus = verificationStatus,
    paymentPurpose = paymentPurpose,
    amount = amount,
    requisites = requisites?.let {
        OrgVerificationRequisites(
            amount = it.amount,
            currency = it.currency,
            bankAccount = it.bankAccount,
            bankName = it.bankName,
            bik = it.bik,
            corrAccount = it.corrAccount,
            recipientName = it.recipientName,
            inn = it.inn,
        )
    },
    canRequest = canRequest,
    canMarkPaid = canMarkPaid,
    ticketId = ticketIdFallback ?: verificationTicketId,
)

private fun OrgWarehouseDto.toDomain() = OrgWarehouse(
    id = id,
    name = name,
    createdAt = createdAt,
)

private fun StatisticsResponse.toDomain() = Statistics(
    totalProducts = totalProducts,
    totalItems = totalItems,
    totalValue = totalValue,
    operationsCount = operationsCount,
)

/**
 * The default fallback is the response's own organizationId. The value is replaced only when it is
 * 0 or less; for example, 0 with a fallback of 12 gives 12.
 */
private fun CounterpartyResponse.toDomain(
    fallbackOrgId: Int = organizationId,
) = Counterparty(
    id = id,
    organizationId = organizationId.takeIf { it > 0 } ?: fallbackOrgId,
    name = name,
    inn = inn,
    kpp = kpp,
    address = address,
    phone = phone,
    email = email,
    bik = bik,
    bankName = bankName,
    corrAccount = corrAccount,
    bankAccount = bankAccount,
    verified = verified,
)

/**
 * Always marked as synced, because these rows come from the server.
 */
private fun CounterpartyResponse.toLocalEntity(): CounterpartyEntity =
    CounterpartyEntity(
        id = id,
        organizationId = organizationId,
        name = name,
        inn = inn,
        kpp = kpp,
        address = address,
        phone = phone,
        email = email,
        bik = bik,
        bankName = bankName,
        corrAccount = corrAccount,
        bankAccount = bankAccount,
        isSynced = true,
        verified = verified,
    )

/**
 * isSynced defaults to true. Only the offline branch of upsertCounterparty passes false.
 */
private fun Counterparty.toLocalEntity(isSynced: Boolean = true): CounterpartyEntity =
    CounterpartyEntity(
        id = id,
        organizationId = organizationId,
        name = name,
        inn = inn,
        kpp = kpp,
        address = address,
        phone = phone,
        email = email,
        bik = bik,
        bankName = bankName,
        corrAccount = corrAccount,
        bankAccount = bankAccount,
        isSynced = isSynced,
        verified = verified,
    )

/**
 * isSynced is dropped, so domain counterparties do not show whether they are waiting for a sync.
 */
internal fun CounterpartyEntity.toLocalDomain(): Counterparty =
    Counterparty(
        id = id,
        organizationId = organizationId,
        name = name,
        inn = inn,
        kpp = kpp,
        address = address,
        phone = phone,
        email = email,
        bik = bik,
        bankName = bankName,
        corrAccount = corrAccount,
        bankAccount = bankAccount,
        verified = verified,
    )

/**
 * An id of 0 is sent as null. The single address field takes actualAddress first, then
 * legalAddress, then address; for example, a null actual address with legal address X sends X.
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
        corrAccount = corrAccount,
        contact = contact,
        directorPosition = directorPosition,
        registrationDate = registrationDate,
    )

/**
 * An id or organizationId of exactly 0 is sent as null. Negative values are passed through
 * unchanged.
 */
private fun Counterparty.toApiRequest(): CounterpartyApiRequest =
    CounterpartyApiRequest(
        id = id.takeIf { it != 0 },
        organizationId = organizationId.takeIf { it != 0 },
        name = name,
        inn = inn,
        kpp = kpp,
        address = address,
        phone = phone,
        email = email,
        bik = bik,
        bankName = bankName,
        corrAccount = corrAccount,
        bankAccount = bankAccount,
    )
