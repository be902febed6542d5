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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json

class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val dao: OrganizationDao,
    private val counterpartyDao: CounterpartyDao,
    private val orgUserDao: OrgUserDao,
    private val syncDao: SyncActionDao,
    private val tokenStore: AuthTokenStore,
    private val context: Context,
) : OrganizationRepository {
    private val json = Json { ignoreUnknownKeys = true }

    // Waits up to 5 seconds for a usable token; null when none arrives in time.
    private suspend fun getToken(): String? {
        return withTimeoutOrNull(5000) {
            tokenStore.tokenFlow.filter { !it.isNullOrBlank() }.first()
        }
    }

    private fun scheduleSync() {
        SyncScheduler.enqueue(context)
    }

    // Serves the local cache when offline or when the request fails; otherwise replaces the cache with the remote list.
    override suspend fun getOrganizations(): Result<List<Organization>> {
        // Read before any network call so every fallback below can return it, even after the cache
        // is cleared.
        val cached = dao.getAll().map { it.toLocalDomain() }
        // Queued on every call, whatever the outcome of the request below.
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
                    // Cached rows missing from the remote list are dropped here. If the insert
                    // throws after the delete, the catch below still returns the earlier snapshot
                    // in cached.
                    dao.deleteAll()
                    dao.insertAll(orgs.map { it.toEntity() })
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
            // Any exception, including a failed response body parse, falls back to the cache. The
            // error surfaces only when the cache is empty.
            if (cached.isNotEmpty()) Result.success(cached) else Result.failure(e)
        }
    }

    // Remote entries win; cached-only entries are kept, and a cached userId fills in a missing remote one.
    private fun mergeOrganizations(
        remote: List<Organization>,
        cached: List<Organization>
    ): List<Organization> {
        // With duplicate remote ids, the last entry for each id is kept.
        val merged = remote.associateBy { it.id }.toMutableMap()
        cached.forEach { org ->
            if (!merged.containsKey(org.id)) {
                merged[org.id] = org
            } else if (org.userId != null && merged[org.id]?.userId == null) {
                // The id is already present here, so only userId changes on the remote entry.
                merged[org.id] = merged[org.id]!!.copy(userId = org.userId)
            }
        }
        return merged.values.sortedBy { it.id }
    }

}
