/*
 * Reads, writes and deletes EDM document rows. It can also move a document to a new id by deleting
 * the old row and upserting the new one.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

@Dao
interface EdmDocumentDao {
    @Upsert suspend fun upsert(doc: EdmDocumentEntity)
    @Query("SELECT * FROM edm_documents WHERE organizationId = :orgId")
    suspend fun getByOrg(orgId: Int): List<EdmDocumentEntity>
    @Query("SELECT * FROM edm_documents WHERE id = :id")
    suspend fun getById(id: Long): EdmDocumentEntity?
    @Query("DELETE FROM edm_documents WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Both steps run in one transaction, so if the upsert fails the delete is rolled back and the
     * old row remains.
     */
    @Transaction
    suspend fun replaceId(oldId: Long, newEntity: EdmDocumentEntity) {
        deleteById(oldId)
        upsert(newEntity)
    }
}
