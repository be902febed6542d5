package com.seltezo.control.data.repo

import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.domain.OrgVerificationInfo
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository

/**
 * The organization verification requests each fetch a token, call the API,
 * store the returned organization and return the result.
 */
class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val dao: OrganizationDao
) : OrganizationRepository {

    override suspend fun requestOrgVerification(orgId: Int): Result<Pair<Organization, OrgVerificationInfo>> {
        return try {
            // Without a token, no API call is made.
            val token = getToken() ?: return Result.failure(Exception("Нет подключения к интернету"))
            val response = api.requestOrgVerification(token, orgId)
            // A missing organization is the failure signal; the server's error text is preferred
            // over the fixed fallback message.
            val org = response.organization?.toDomain()
                ?: return Result.failure(Exception(response.error ?: "Ошибка запроса подтверждения"))
            // The ticket id is passed alongside the verification data; an organization without
            // verification data still fails.
            val info = response.verification?.toDomain(response.ticketId)
                ?: return Result.failure(Exception("Нет данных подтверждения"))
            // The organization is stored only after both it and the verification data have parsed,
            // so a response missing either part never reaches the local store.
            dao.insert(org.toEntity())
            Result.success(org to info)
        } catch (e: Exception) {
            // Any thrown exception, including one from the local insert, is returned as a failure
            // rather than rethrown.
            Result.failure(e)
        }
    }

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

}
