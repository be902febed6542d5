/*
 * Decodes a single-ticket reply: a missing success field becomes false, but the ticket field must
 * be present.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SupportTicketResponse(
    val success: Boolean = false,
    val ticket: SupportTicketDto
)
