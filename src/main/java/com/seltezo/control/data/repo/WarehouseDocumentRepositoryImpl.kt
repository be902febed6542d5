/*
 * Stores warehouse documents through the DAO and maps them to the domain model. New or edited
 * drafts are built as full entities with the DRAFT status and written with one upsert call.
 * Posting and cancelling change only the status, operation reference and update time. Reads turn
 * each stored row into a summary by parsing the counterparty and items JSON columns.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.DocumentStatus
import com.seltezo.control.data.db.WarehouseDocumentDao
import com.seltezo.control.data.db.WarehouseDocumentEntity
import com.seltezo.control.domain.WarehouseDocument
import com.seltezo.control.domain.WarehouseDocumentPayload
import com.seltezo.control.domain.WarehouseDocumentRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

@Singleton
class WarehouseDocumentRepositoryImpl @Inject constructor(
    private val dao: WarehouseDocumentDao
) : WarehouseDocumentRepository {

    private val json = Json { ignoreUnknownKeys = true }

    override fun observeDocuments(orgId: String): Flow<List<WarehouseDocument>> =
        dao.observeByOrg(orgId).map { list -> list.map { it.toDomain() } }

    override suspend fun saveDraft(
        orgId: String,
        docType: String,
        documentNumber: String,
        documentDate: String,
        counterpartyJson: String,
        itemsJson: String,
        totalAmount: Float,
        existingId: Long?
    ): Long {
        val now = System.currentTimeMillis()
        // An id of 0 marks a new row, while existingId makes the upsert overwrite that row;
        // createdAt costs an extra getById and falls back to now when the row is gone.
        val entity = WarehouseDocumentEntity(
            id = existingId ?: 0,
            orgId = orgId,
            docType = docType,
            status = DocumentStatus.DRAFT.value,
            documentNumber = documentNumber,
            documentDate = documentDate,
            counterpartyJson = counterpartyJson,
            itemsJson = itemsJson,
            totalAmount = totalAmount,
            createdAt = if (existingId != null) {
                // Preserve original createdAt for existing records
                dao.getById(existingId)?.createdAt ?: now
            } else {
                now
            },
            updatedAt = now
        )
        // The id returned is whatever the DAO's upsert reports, so callers should use it for later
        // markPosted or delete calls.
        return dao.upsert(entity)
    }

    override suspend fun markPosted(id: Long, operationRef: String) {
        // operationRef is stored only on posting, and updatedAt is bumped together with the
        // status.
        dao.updateStatus(id, DocumentStatus.POSTED.value, operationRef, System.currentTimeMillis())
    }

    override suspend fun markCancelled(id: Long) {
        // Cancelling passes null as operationRef to the same status update.
        dao.updateStatus(id, DocumentStatus.CANCELLED.value, null, System.currentTimeMillis())
    }

    /**
     * Any stored document is returned whatever its status; null only when no row has this id.
     */
    override suspend fun getDraftPayload(id: Long): WarehouseDocumentPayload? {
        val entity = dao.getById(id) ?: return null
        return WarehouseDocumentPayload(
            id = entity.id,
            docType = entity.docType,
            documentNumber = entity.documentNumber,
            documentDate = entity.documentDate,
            counterpartyJson = entity.counterpartyJson,
            itemsJson = entity.itemsJson
        )
    }

    override suspend fun delete(id: Long) {
        dao.delete(id)
    }

    private fun WarehouseDocumentEntity.toDomain(): WarehouseDocument {
        // Only the string value under "name" is kept, e.g. {"name":"Acme","city":"X"} gives
        // "Acme"; a missing key, a non-string value or invalid JSON all show "—".
        val counterpartyName = runCatching {
            json.decodeFromString<Map<String, String>>(this.counterpartyJson)["name"]
        }.getOrNull() ?: "—"

        // Number of entries in the items array; 0 if it cannot be parsed
        val itemCount = runCatching {
            // For example, "[{},{}]" counts 2, while a JSON object instead of an array fails and
            // counts 0.
            json.decodeFromString<JsonArray>(this.itemsJson).size
        }.getOrDefault(0)

        return WarehouseDocument(
            id = id,
            orgId = orgId,
            docType = docType,
            status = status,
            documentNumber = documentNumber,
            documentDate = documentDate,
            counterpartyName = counterpartyName,
            itemsCount = itemCount,
            totalAmount = totalAmount,
            operationRef = operationRef,
            updatedAt = updatedAt
        )
    }
}
