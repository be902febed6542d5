package com.seltezo.control.domain

import com.seltezo.control.data.network.OperationResponse

interface StockRepository {
    suspend fun getOperations(orgId: Int): Result<List<OperationResponse>>
    suspend fun submitReceipt(receipt: StockReceipt): Result<Unit>
    /**
     * Callers must pass allowNegative explicitly to opt in; it defaults to false.
     */
    suspend fun submitShipment(
        shipment: StockShipment,
        allowNegative: Boolean = false,
    ): Result<Unit>
}
