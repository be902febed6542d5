package com.seltezo.control.domain

import kotlinx.coroutines.flow.Flow

/** Хранение складских документов и черновиков. */
interface WarehouseDocumentRepository {

    /**
     * A Flow of the organization's documents, re-emitted on every change.
     */
    fun observeDocuments(orgId: String): Flow<List<WarehouseDocument>>

    /**
     * Returns the draft's id; existingId is null unless the caller supplies one.
     */
    suspend fun saveDraft(
        orgId: String,
        docType: String,
        documentNumber: String,
        documentDate: String,
        counterpartyJson: String,
        itemsJson: String,
        totalAmount: Float,
        existingId: Long? = null,
    ): Long

    /**
     * Nullable result, so callers must handle an id with no draft.
     */
    suspend fun getDraftPayload(id: Long): WarehouseDocumentPayload?

    suspend fun markPosted(id: Long, operationRef: String)

    suspend fun markCancelled(id: Long)

    suspend fun delete(id: Long)
}
