/*
 * Serves support tickets and organization confirmation by getting an auth token before each call,
 * passing it to the support or organization API, and mapping ticket DTOs to domain tickets. Every
 * public method wraps its work in runCatching, so a missing token or an API exception comes back
 * as a failed Result rather than being thrown.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.SupportApi
import com.seltezo.control.data.network.SupportTicketDto
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.SupportRepository
import com.seltezo.control.domain.SupportTicket
import kotlinx.coroutines.flow.first

class SupportRepositoryImpl(
    private val api: SupportApi,
    private val organizationApi: OrganizationApi,
    private val tokenStore: AuthTokenStore
) : SupportRepository {
    /**
     * Waits for the first value of the wrapped token flow; if that value is null, it throws an
     * exception asking the user to log in, which the callers' runCatching turns into a failure.
     */
    private suspend fun getToken(): String = FilteredTokenFlow(tokenStore.tokenFlow).first()
        ?: throw Exception("Необходимо войти в систему")

    override suspend fun createTicket(subject: String, message: String): Result<SupportTicket> = runCatching {
        api.createTicket(getToken(), subject, message).toDomain()
    }

    override suspend fun getMyTickets(): Result<List<SupportTicket>> = runCatching {
        api.getMyTickets(getToken()).map { it.toDomain() }
    }

    override suspend fun getAdminTickets(status: String?, query: String?): Result<List<SupportTicket>> = runCatching {
        api.getAdminTickets(getToken(), status, query).map { it.toDomain() }
    }

    override suspend fun updateTicket(ticketId: Int, status: String?, adminReply: String?): Result<SupportTicket> = runCatching {
        api.updateTicket(getToken(), ticketId, status, adminReply).toDomain()
    }

    override suspend fun adminConfirmOrganization(organizationId: Int): Result<Unit> = runCatching {
        // The API call's return value is discarded, so the block ends with Unit to yield
        // Result<Unit>.
        organizationApi.adminConfirmOrgVerification(getToken(), organizationId)
        Unit
    }

    /**
     * Copies every field one-to-one, except that a null userEmail becomes an empty string.
     */
    private fun SupportTicketDto.toDomain() = SupportTicket(
        id = id,
        userId = userId,
        userEmail = userEmail ?: "",
        userName = userName,
        organizationName = organizationName,
        organizationId = organizationId,
        organizationInn = organizationInn,
        type = type,
        subject = subject,
        message = message,
        status = status,
        adminReply = adminReply,
        createdAt = createdAt,
        updatedAt = updatedAt
    )

}
