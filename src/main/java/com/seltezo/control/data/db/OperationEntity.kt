package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stock operation (receipt or shipment). remainingQuantity is nullable, so null is a separate
 * state from 0f. Built without remainingQuantity and isSynced, it has null and false.
 */
@Entity(tableName = "operations")
data class OperationEntity(
    @PrimaryKey val id: Long,
    val orgId: Int,
    val productName: String,
    val quantity: Float,
    val type: String,
    val date: String,
    val price: Float,
    val total: Float,
    val customer: String?,
    val remainingQuantity: Float? = null,
    val isSynced: Boolean = false
)
