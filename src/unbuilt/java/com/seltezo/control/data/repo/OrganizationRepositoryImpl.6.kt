package com.seltezo.control.data.repo

import android.content.Context
import com.seltezo.control.data.db.CounterpartyDao
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrgWarehouse
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.sync.OfflineSyncCoordinator
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val counterpartyDao: CounterpartyDao,
    private val context: Context
) : OrganizationRepository {

    override suspend fun exportAnalytics(orgId: Int, period: String): Result<String> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Offline"))
            val response = api.exportAnalytics(token, orgId, period)
            // Success returns the raw body text; error bodies go through parseErrorMessage.
            if (response.status.isSuccess()) Result.success(response.bodyAsText())
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun getWarehouses(orgId: Int): Result<List<OrgWarehouse>> {
        return try {
            // With no token, this returns an "Offline" failure before any request is made.
            Result.success(api.getWarehouses(getToken() ?: return Result.failure(Exception("Offline")), orgId).warehouses.map { toDomain(it) })
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun createWarehouse(orgId: Int, name: String): Result<List<OrgWarehouse>> {
        return try {
            // A missing token goes through the same error parsing as a failed request
            val res = api.createWarehouse(getToken() ?: throw Exception("Offline"), orgId, name)
            Result.success(res.warehouses.map { toDomain(it) })
        } catch (e: Exception) {
            Result.failure(Exception(parseErrorMessage(e.message ?: "Ошибка")))
        }
    }

    override suspend fun getCounterparties(orgId: Int): Result<List<Counterparty>> {
        return try {
            val token = getToken()
            if (token == null) {
                OfflineSyncCoordinator.enqueueBackgroundPull(context)
            } else {
                try {
                    val remote = api.getCounterparties(token, orgId)
                    counterpartyDao.insertAll(remote.map { toLocalEntity(it) })
                } catch (e: Exception) {
                    // A failed refresh schedules a background pull instead of failing the call.
                    OfflineSyncCoordinator.enqueueBackgroundPull(context)
                }
            }
            // The result is always read back from the local cache, even after a successful
            // refresh, so a failed or skipped refresh still yields stored rows.
            Result.success(counterpartyDao.getAll(orgId).map { toLocalDomain(it) })
        } catch (e: Exception) {
            val cached = counterpartyDao.getAll(orgId).map { toLocalDomain(it) }
            // An empty cache is treated as failure and returns the original exception.
            if (cached.isNotEmpty()) Result.success(cached) else Result.failure(e)
        }
    }

}
