/*
 * Decodes a ticket-list reply: missing tickets, total or open_count fields become empty, zero or
 * null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportTicketsResponse(
    val tickets: List<SupportTicketDto> = emptyList(),
    val total: Int = 0,
    @SerialName("open_count") val openCount: Int? = null
)
