/*
 * Implements WarehouseDocumentRepository over a DatabaseHolder. Writes build or update entity rows
 * with millisecond timestamps and a status of draft, posted or cancelled. Reads turn rows into
 * domain objects, or into a payload that leaves out status and dates.
 */
package unnamed

import com.seltezo.control.data.db.WarehouseDocumentEntity
import com.seltezo.control.domain.WarehouseDocumentPayload
import com.seltezo.control.domain.WarehouseDocumentRepository
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class WarehouseDocumentRepositoryImpl(
    private val holder: DatabaseHolder,
) : WarehouseDocumentRepository {

    /**
     * Created on first use and shared by every mapped entity. ignoreUnknownKeys lets stored JSON
     * carry fields the domain classes do not declare.
     */
    private val json by lazy { Json { ignoreUnknownKeys = true } }

    /**
     * Each list the holder emits is converted element by element, reusing the one Json instance.
     */
    override fun observeDocuments(orgId: String) =
        holder.observeDocuments(orgId).map { entities -> entities.map { it.toDomain(json) } }

    override suspend fun saveDraft(
        orgId: String,
        docType: String,
        documentNumber: String,
        documentDate: String,
        counterpartyJson: String,
        itemsJson: String,
        totalAmount: Float,
        id: Long?,
    ) {
        val now = System.currentTimeMillis()
        // An existing draft keeps its original creation time
        val existing = id?.let { holder.getById(it) }
        // A null id is written as 0L. A given id reuses createdAt from the stored row, falling
        // back to now when no row has that id.
        val entity = WarehouseDocumentEntity(
            id = id ?: 0L,
            organizationId = orgId,
            docType = docType,
            status = "draft",
            documentNumber = documentNumber,
            documentDate = documentDate,
            counterpartyJson = counterpartyJson,
            itemsJson = itemsJson,
            totalAmount = totalAmount,
            apiDocumentId = null,
            createdAt = existing?.createdAt ?: now,
            updatedAt = now,
        )
        // The entity always carries status draft and a null apiDocumentId, whatever the existing
        // row held.
        holder.insert(entity)
    }

    override suspend fun markPosted(id: Long, apiDocumentId: String?) {
        // Arguments follow the holder's order: status, remote id, update time, then row id.
        holder.updateStatus("posted", apiDocumentId, System.currentTimeMillis(), id)
    }

    override suspend fun markCancelled(id: Long) {
        // Passes null as the remote document id, with the cancelled status and the current time.
        holder.updateStatus("cancelled", null, System.currentTimeMillis(), id)
    }

    override suspend fun delete(id: Long) {
        holder.delete(id)
    }

    override suspend fun getDraftPayload(id: Long): WarehouseDocumentPayload? {
        // Returns null when no row has this id. The payload omits status, amount, organization and
        // timestamps.
        val entity = holder.getById(id) ?: return null
        return WarehouseDocumentPayload(
            id = entity.id,
            docType = entity.docType,
            documentNumber = entity.documentNumber,
            documentDate = entity.documentDate,
            counterpartyJson = entity.counterpartyJson,
            itemsJson = entity.itemsJson,
        )
    }
}
