/*
 * Describes one customer order received over the network, mapping snake_case JSON keys onto Kotlin
 * properties with kotlinx.serialization.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, organizationId and clientName have no default, so JSON lacking any of them fails to
 * decode; any other absent key falls back to null, an empty item list, or status "pending".
 */
@Serializable
data class CustomerOrderResponse(
    val id: Int,
    @SerialName("organization_id")
    val organizationId: Int,
    @SerialName("client_name")
    val clientName: String,
    @SerialName("client_inn")
    val clientInn: String? = null,
    @SerialName("client_kpp")
    val clientKpp: String? = null,
    @SerialName("client_address")
    val clientAddress: String? = null,
    val items: List<CustomerOrderItemDto> = emptyList(),
    val comment: String? = null,
    @SerialName("document_file")
    val documentFile: String? = null,
    @SerialName("assigned_to_user_id")
    val assignedToUserId: Int? = null,
    @SerialName("assigned_to_user_name")
    val assignedToUserName: String? = null,
    @SerialName("created_by")
    val createdByUserId: Int? = null,
    @SerialName("created_by_name")
    val createdByUserName: String? = null,
    val status: String = "pending",
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null
)
