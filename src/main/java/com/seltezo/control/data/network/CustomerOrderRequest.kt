/*
 * Holds a customer order (organization, client details, line items, comment and assignee) as a
 * serializable record whose fields map to snake_case keys.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only organizationId, clientName and items have no defaults, so they must be supplied; every
 * other field defaults to null when omitted.
 */
@Serializable
data class CustomerOrderRequest(
    @SerialName("organization_id") val organizationId: Int,
    @SerialName("client_name") val clientName: String,
    @SerialName("client_inn") val clientInn: String? = null,
    @SerialName("client_kpp") val clientKpp: String? = null,
    @SerialName("client_address") val clientAddress: String? = null,
    val items: List<CustomerOrderItemDto>,
    val comment: String? = null,
    @SerialName("assigned_to_user_id") val assignedToUserId: Int? = null,
    @SerialName("assigned_to_user_name") val assignedToUserName: String? = null
)
