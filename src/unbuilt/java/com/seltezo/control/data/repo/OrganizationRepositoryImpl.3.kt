package com.seltezo.control.data.repo

import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.StatisticsResponse
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Statistics
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class OrganizationRepositoryImpl(
    private val api: OrganizationApi,           // Handles network API calls
    private val dao: OrganizationDao,           // Handles local DB operations for organizations
    private val syncDao: SyncActionDao,         // Handles pending sync actions (offline support)
    private val json: Json                      // Used for serializing sync payloads
) : OrganizationRepository {

    /**
     * Shares an organization with another user by email.
     *
     * @param id The organization ID.
     * @param email The email of the user to share with.
     * @return Result indicating success or failure.
     */
    override suspend fun shareOrganization(id: Int, email: String): Result<Unit> = try {
        // Unlike delete, a missing token is not queued here; the thrown "Offline" becomes the
        // returned failure.
        val token = getToken() ?: throw Exception("Offline")  // Auth token required

        val response = api.shareOrganization(token, id, email)

        if (response.status.isSuccess()) {
            Result.success(Unit)
        } else {
            // The server's error body becomes the failure message.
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
        val token = getToken() ?: throw Exception("Offline")

        val response = api.getStatistics(token, id)

        if (response.status.isSuccess()) {
            // A body that does not match StatisticsResponse throws, and that error is returned by
            // the catch below.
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
        // A null token is treated as offline, and the delete is queued for sync instead of
        // failing.
        val token = getToken()

        if (token != null) {
            // Online: send delete to server
            val response = api.deleteOrganization(token, id)
            if (!response.status.isSuccess()) {
                // Returning here skips the local delete below, so a row the server refuses to
                // delete stays in the local DB.
                return Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
            }
        } else {
            // Offline: queue deletion for sync later
            syncDao.insert(
                SyncActionEntity(
                    actionType = "DELETE_ORG",
                    payload = json.encodeToString(DeleteOrgPayload(id))
                )
            )
            // Sync is scheduled only after the action row is stored, so the queued delete is
            // already there when it runs.
            scheduleSync()
        }

        // Delete organization from local DB regardless of network status
        dao.deleteById(id)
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
        // The whole table is scanned for the ID; no match gives a "Not found" failure rather than
        // an exception.
        if (entity != null) Result.success(entity.toLocalDomain())
        else Result.failure(Exception("Not found"))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
