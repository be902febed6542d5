package com.seltezo.control.data.repo

import android.util.Log
import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import kotlinx.serialization.json.Json

// This part of the class covers creating and updating organizations.
// Members used here but declared in other parts of the class:
//   private suspend fun getToken(): String?
//   private fun scheduleSync()
//   private suspend fun handleOrgResponse(response: HttpResponse): Result<Organization>
// The top-level extensions Organization.toRequest() and Organization.toEntity() are declared
// elsewhere in this file.
class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val dao: OrganizationDao,
    private val syncDao: SyncActionDao,
    private val json: Json
) : OrganizationRepository {

    override suspend fun createOrganization(org: Organization): Result<Organization> {
        val token = getToken()
        if (token != null) {
            try {
                val res = api.createOrganization(token, org.toRequest())
                return handleOrgResponse(res)
            } catch (e: Exception) {
                // Only thrown exceptions reach the offline path below. A rejection that
                // handleOrgResponse returns as a failed Result is returned directly and never
                // queued.
                Log.w("ORG_REPO", "Create org online failed, queue offline: ${e.message}")
            }
        }
        
        // Offline: store locally with a temporary id and queue the creation for a later sync
        return try {
            // The temporary id is whole seconds since the epoch, converted to Int.
            val local = org.copy(id = (System.currentTimeMillis() / 1000).toInt())
            dao.insert(local.toEntity())
            val payload = json.encodeToString(Organization.serializer(), local)
            syncDao.insert(SyncActionEntity(type = "CREATE_ORG", payload = payload))
            scheduleSync()
            Result.success(local)
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun updateOrganization(id: Int, org: Organization): Result<Organization> {
        // The id argument overrides any id already in org.
        val updated = org.copy(id = id)
        try {
            // Save locally first
            dao.insert(updated.toEntity())

            // Without a token the update is only queued, and the locally saved value is reported
            // as success.
            val token = getToken() ?: run {
                queueUpdateOrg(updated)
                return Result.success(updated) 
            }
            val res = api.updateOrganization(token, id, updated.toRequest())
            val result = handleOrgResponse(res)
            if (result.isSuccess) return result

            // The server rejected the update: queue it for a later sync
            queueUpdateOrg(updated)
            return result
        } catch (e: Exception) {
            // Any exception, including one from the local insert, also queues the update. If
            // queueUpdateOrg throws here, that exception escapes instead of being returned as a
            // Result.
            queueUpdateOrg(updated)
            return Result.failure(e)
        }
    }

    /**
     * Every call adds a new action, so repeated updates queue one entry each.
     */
    private suspend fun queueUpdateOrg(org: Organization) {
        val payload = json.encodeToString(Organization.serializer(), org)
        syncDao.insert(SyncActionEntity(type = "UPDATE_ORG", payload = payload))
        scheduleSync()
    }
}
