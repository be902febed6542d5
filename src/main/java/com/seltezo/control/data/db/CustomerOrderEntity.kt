package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Заказ-наряд от контрагента (Customer)
 */
@Entity(tableName = "customer_orders")
data class CustomerOrderEntity(
    @PrimaryKey val id: Int,
    val organizationId: Int,
    // Клиент / исходный документ
    val clientName: String,
    val clientInn: String = "",
    val clientKpp: String = "",
    val clientAddress: String = "",
    // Позиции (JSON)
    val itemsJson: String,
    val comment: String = "",
    // Документы от клиента
    val documentPath: String? = null,
    val documentFileName: String? = null,
    // Назначение
    val assignedToUserId: Int? = null,
    val assignedToUserName: String? = null,
    // Кто создал
    val createdByUserId: Int? = null,
    val createdByUserName: String? = null,
    val status: String = "pending",
    val createdAt: String? = null,
    val updatedAt: String? = null
)
