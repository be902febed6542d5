package com.seltezo.control.data.repo

import com.seltezo.control.data.db.OperationEntity
import com.seltezo.control.data.network.OperationResponse

/**
 * createdAt wins over date. If both are null the stored date is an empty string. Rows from the
 * server count as already synced.
 */
private fun OperationResponse.toEntity(orgId: Int) = OperationEntity(
    id = id,
    orgId = orgId,
    productName = productName,
    quantity = quantity,
    type = type,
    date = createdAt ?: date.orEmpty(),
    price = price,
    total = total,
    customer = customer,
    remainingQuantity = remainingQuantity,
    isSynced = true,
)

/**
 * The single stored date fills both date and createdAt.
 */
private fun OperationEntity.toResponse() = OperationResponse(
    id = id,
    productName = productName,
    quantity = quantity,
    type = type,
    date = date,
    createdAt = date,
    price = price,
    total = total,
    customer = customer,
    remainingQuantity = remainingQuantity,
)
