package com.seltezo.control.data.repo

import com.seltezo.control.data.network.InviteCodeResponse
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.domain.OrganizationRepository
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Each method returns a Result: exceptions thrown inside, including the "Offline" case, are caught
 * and returned as failures instead of propagating to the caller.
 */
class OrganizationRepositoryImpl(
    private val api: OrganizationApi
) : OrganizationRepository {
    override suspend fun regenerateInviteCode(orgId: Int): Result<String> {
        return try {
            // A null token fails the call with "Offline" before any request is sent.
            val token = getToken() ?: throw Exception("Offline")
            val response = api.regenerateInviteCode(token, orgId)
            if (response.status.isSuccess()) {
                // The body is decoded into InviteCodeResponse only for a 2xx status, so error
                // bodies are never parsed as that type.
                val data: InviteCodeResponse = response.body()
                Result.success(data.invite_code)
            } else {
                // On a non-2xx status, the raw body text goes through parseErrorMessage to become
                // the failure message.
                Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun updateUserRole(orgId: Int, userId: Int, role: String): Result<Unit> {
        return try {
            val token = getToken() ?: throw Exception("Offline")
            val response = api.changeUserRole(token, orgId, userId, role)
            // On success the response body is never read; only the status matters.
            if (response.status.isSuccess()) Result.success(Unit)
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun removeUser(orgId: Int, userId: Int): Result<Unit> {
        return try {
            val token = getToken() ?: throw Exception("Offline")
            val response = api.deleteUser(token, orgId, userId)
            if (response.status.isSuccess()) Result.success(Unit)
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }

    override suspend fun addUserToOrganization(orgId: Int, userId: Int, role: String): Result<Unit> {
        return try {
            val token = getToken() ?: throw Exception("Offline")
            val response = api.addUser(token, orgId, userId, role)
            if (response.status.isSuccess()) Result.success(Unit)
            else Result.failure(Exception(parseErrorMessage(response.bodyAsText())))
        } catch (e: Exception) { Result.failure(e) }
    }
}
