/*
 * Declares suspend operations for users' and admins' support requests, each wrapping its outcome
 * in a Result.
 */
package com.seltezo.control.domain

interface SupportRepository {
    suspend fun createTicket(subject: String, message: String): Result<SupportTicket>
    suspend fun getMyTickets(): Result<List<SupportTicket>>
    suspend fun getAdminTickets(status: String? = null, query: String? = null): Result<List<SupportTicket>>
    /**
     * status and adminReply both default to null, so a caller may pass either one alone.
     */
    suspend fun updateTicket(ticketId: Int, status: String? = null, adminReply: String? = null): Result<SupportTicket>
    suspend fun adminConfirmOrganization(organizationId: Int): Result<Unit>
}
