/*
 * Wraps the remote organization endpoints, turning each call into a Result. Every method first
 * gets a token from getToken and calls the api only when one exists. Each response is then mapped
 * to domain types. Listing, approving and rejecting also write the organizations they return into
 * the dao, so local storage follows the server's replies. Any Exception thrown along the way is
 * caught and returned as Result.failure instead of being rethrown.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.data.network.OrganizationWrappedResponse
import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val dao: OrganizationDao,
    private val json: Json
) : OrganizationRepository {

    override suspend fun createOrgDraft_gIAlu(name: String): Result<Organization> {
        return try {
            // A null token returns the fixed no-connection failure from inside the try, and the
            // api is never called.
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.createOrgDraft(token, OrgDraftRequest(name))
            // Turning the raw HttpResponse into a Result is left to handleOrgResponse;
            // submitOrgForVerification_o7NC6I uses the same path.
            handleOrgResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun submitOrgForVerification_o7NC6I(orgId: Int): Result<Organization> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.submitOrgForVerification(token, orgId)
            handleOrgResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getOrgVerificationStatus_UP5EX(orgId: Int): Result<OrgVerificationStatus> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.getOrgVerificationStatus(token, orgId)
            // The status string is passed through VerificationStatus.fromString, and the other
            // fields are copied unchanged; nothing is written to the dao for status checks.
            Result.success(
                OrgVerificationStatus(
                    orgId = response.orgId,
                    verificationStatus = VerificationStatus.fromString(response.verificationStatus),
                    reason = response.reason,
                    note = response.note
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun adminListOrgsPendingVerification_FcxF(): Result<List<Organization>> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.adminListOrgsPendingVerification(token)
            // Every organization is mapped before any insert, so a mapping exception stores
            // nothing and returns a failure.
            val result = response.organizations.map { toDomain(it) }
            // Inserts run one at a time in list order; an empty list stores nothing and returns an
            // empty success.
            result.forEach { dao.insert(it.toEntity()) }
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun adminApproveOrgVerification_0E7RQCE(orgId: Int): Result<Organization> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.adminApproveOrgVerification(token, orgId)
            // A null organization returns a failure and skips the insert; the server's error text
            // is used when present, otherwise the fixed approval message.
            val org = response.organization?.toDomain()
                ?: return Result.failure(Exception(response.error ?: "Ошибка одобрения"))
            dao.insert(org.toEntity())
            Result.success(org)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun adminRejectOrgVerification_0E7RQCE(orgId: Int, reason: String): Result<Organization> {
        return try {
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.adminRejectOrgVerification(token, orgId, reason)
            val org = response.organization?.toDomain()
                ?: return Result.failure(Exception(response.error ?: "Ошибка отклонения"))
            dao.insert(org.toEntity())
            Result.success(org)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Defaulting error to null lets a body without an error field decode without an exception.
     */
    @kotlinx.serialization.Serializable
    private data class OrgErrorBody(val error: String? = null)

    // parseErrorMessage and handleOrgResponse were moved into OrganizationRepositoryImpl.kt.
}
