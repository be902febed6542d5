package com.seltezo.control.domain

interface StockRepository {
    suspend fun getOperations(organizationId: Int): Result<List<StockOperation>>
    suspend fun submitReceipt(receipt: StockReceipt): Result<SubmitStockReceiptResponse>
    /**
     * Callers must pass enqueueIfNetwork explicitly to opt in; it defaults to false.
     */
    suspend fun submitShipment(
        shipment: StockShipment,
        enqueueIfNetwork: Boolean = false,
    ): Result<SubmitStockShipmentResponse>
}
