package com.seltezo.control.data.repo

import com.seltezo.control.data.db.CustomerOrderEntity
import com.seltezo.control.data.network.CustomerOrderItemDto
import com.seltezo.control.data.network.CustomerOrderResponse
import com.seltezo.control.domain.CustomerOrder
import com.seltezo.control.domain.CustomerOrderItem
import kotlinx.serialization.json.Json

/**
 * Absent INN, KPP, address and comment become empty strings, so the domain order never holds null
 * for them. documentPath is not set here and keeps its constructor default.
 */
private fun CustomerOrderResponse.toDomain(): CustomerOrder = CustomerOrder(
    id = id,
    organizationId = organizationId,
    clientName = clientName,
    clientInn = clientInn ?: "",
    clientKpp = clientKpp ?: "",
    clientAddress = clientAddress ?: "",
    items = items.map { it.toDomain() },
    comment = comment ?: "",
    createdAt = createdAt,
    updatedAt = updatedAt,
    documentFileName = documentFile,
    createdByUserId = createdByUserId,
    createdByUserName = createdByUserName,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    status = status,
)

private fun CustomerOrderItemDto.toDomain(): CustomerOrderItem = CustomerOrderItem(
    id = id,
    name = name,
    quantity = quantity,
    unit = unit,
    price = price,
    collected = collected,
)

// ─── Entity → Domain ───────────────────────────────────────────────────

internal fun CustomerOrderEntity.toDomain(json: Json): CustomerOrder = CustomerOrder(
    id = id,
    organizationId = organizationId,
    clientName = clientName,
    clientInn = clientInn,
    clientKpp = clientKpp,
    clientAddress = clientAddress,
    // Unreadable stored JSON yields an empty item list
    items = try {
        // This serializer must match the one in toEntity, or stored rows stop decoding and show no
        // items.
        json.decodeFromString(
            kotlinx.serialization.builtins.ListSerializer(CustomerOrderItem.serializer()),
            itemsJson
        )
    } catch (e: Exception) {
        emptyList()
    },
    comment = comment,
    createdAt = createdAt,
    updatedAt = updatedAt,
    documentPath = documentPath,
    documentFileName = documentFileName,
    createdByUserId = createdByUserId,
    createdByUserName = createdByUserName,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    status = status,
)

internal fun CustomerOrder.toEntity(json: Json): CustomerOrderEntity = CustomerOrderEntity(
    id = id,
    organizationId = organizationId,
    clientName = clientName,
    clientInn = clientInn,
    clientKpp = clientKpp,
    clientAddress = clientAddress,
    itemsJson = json.encodeToString(
        kotlinx.serialization.builtins.ListSerializer(CustomerOrderItem.serializer()),
        items
    ),
    comment = comment,
    createdAt = createdAt,
    updatedAt = updatedAt,
    documentPath = documentPath,
    documentFileName = documentFileName,
    createdByUserId = createdByUserId,
    createdByUserName = createdByUserName,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    status = status,
)
