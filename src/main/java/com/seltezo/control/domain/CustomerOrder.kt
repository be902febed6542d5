/*
 * Serializable record of a customer's order, holding client details, line items, assignment and
 * creator data and a free-form status string, from which it derives whether collection is complete
 * and a Russian status label.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/** Заказ клиента: несколько позиций для сборки. */
@Serializable
data class CustomerOrder(
    val id: Int,
    val organizationId: Int,
    val clientName: String,
    val clientInn: String = "",
    val clientKpp: String = "",
    val clientAddress: String = "",
    val items: List<CustomerOrderItem>,
    val comment: String = "",
    val documentPath: String? = null,
    val documentFileName: String? = null,
    val assignedToUserId: Int? = null,
    val assignedToUserName: String? = null,
    val createdByUserId: Int? = null,
    val createdByUserName: String? = null,
    val status: String = "pending",  // "pending", "collecting", "collected", "cancelled"
    val createdAt: String? = null,
    val updatedAt: String? = null,
) {
    /**
     * The isNotEmpty check matters because all() returns true on an empty list; without it an
     * order with zero items would count as collected.
     */
    val allCollected: Boolean get() = items.isNotEmpty() && items.all { it.collected }

    /**
     * Any status other than the three matched strings, including "pending" and unknown or
     * misspelled values, falls back to the awaiting-assembly label.
     */
    fun statusLabel(): String = when (status) {
        "collected" -> "Собран"
        "collecting" -> "Собирается"
        "cancelled" -> "Отменён"
        else -> "Ожидает сборки"
    }
}
