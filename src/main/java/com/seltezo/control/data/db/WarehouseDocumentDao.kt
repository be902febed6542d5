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
     * operationRef is always overwritten, so a null operationRef clears it; updatedAt takes the
     * caller's value.
     */
    @Query("UPDATE warehouse_documents SET status = :status, operationRef = :operationRef, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: Long, status: String, operationRef: String?, updatedAt: Long)

    /**
     * Most recently updated first.
     */
    @Query("SELECT * FROM warehouse_documents WHERE orgId = :orgId ORDER BY updatedAt DESC")
    fun observeByOrg(orgId: String): Flow<List<WarehouseDocumentEntity>>
}
