package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface WarehouseDocumentDao {

    /** UPSERT используется как INSERT-or-REPLACE (по id). Возвращает реальный id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(doc: WarehouseDocumentEntity): Long

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM warehouse_documents WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): WarehouseDocumentEntity?

    @Query("DELETE FROM warehouse_documents WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * operation_ref is always overwritten, so a null operationRef clears it; updated_at takes the
     * caller's value.
     */
    @Query("UPDATE warehouse_documents SET status = :status, operation_ref = :operationRef, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: Long, status: String, operationRef: String?, updatedAt: Long)

    /**
     * Newest doc_date first; id DESC orders documents that share a date.
     */
    @Query("SELECT * FROM warehouse_documents WHERE org_id = :orgId ORDER BY doc_date DESC, id DESC")
    fun observeByOrg(orgId: String): Flow<List<WarehouseDocumentEntity>>
}
