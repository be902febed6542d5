package com.seltezo.control.domain

/**
 * All calls suspend and return Result, so callers must handle failures from the returned value.
 */
interface CustomerOrderRepository {
    /**
     * List visible customer orders.
     * @param assignedToMe true → only orders assigned to the current user.
     */
    suspend fun getOrders(assignedToMe: Boolean = false): Result<List<CustomerOrder>>
    suspend fun getOrder(id: Int): Result<CustomerOrder>
    suspend fun createOrder(order: CustomerOrder, localDocumentPath: String? = null): Result<CustomerOrder>
    suspend fun updateItems(orderId: Int, items: List<CustomerOrderItem>): Result<CustomerOrder>
    suspend fun completeOrder(orderId: Int): Result<CustomerOrder>
}
