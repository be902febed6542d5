package com.seltezo.control.domain

import kotlinx.coroutines.flow.Flow

/** Хранение складских документов и черновиков. */
interface WarehouseDocumentRepository {

    /**
     * A Flow of lists for one docType.
     */
    fun observeDocuments(docType: String): Flow<List<WarehouseDocumentPayload>>

    /**
     * Returns the draft's id; existingDraftId is null unless the caller supplies one.
     */
    suspend fun saveDraft(
        docType: String,
        documentNumber: String,
        documentDate: String,
        counterpartyJson: String,
        itemsJson: String,
        note: String,
        total: Float,
        existingDraftId: Long? = null,
    ): Long

    /**
     * Nullable result, so callers must handle an id with no draft.
     */
    suspend fun getDraftPayload(id: Long): WarehouseDocumentPayload?

    suspend fun markPosted(id: Long, documentNumber: String)

    suspend fun markCancelled(id: Long)

    suspend fun delete(id: Long)
}
