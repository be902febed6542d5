/*
 * Room access to operations, always scoped by orgId. observeAll gives a Flow that re-emits on
 * table changes, while getAll returns a single snapshot in the same order. Inserts replace rows on
 * key conflict, and deleteAll removes only the given organization's rows.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OperationDao {
    /**
     * id DESC breaks ties between operations on the same date, putting the higher id first.
     */
    @Query("SELECT * FROM operations WHERE orgId = :orgId ORDER BY date DESC, id DESC")
    fun observeAll(orgId: Int): Flow<List<OperationEntity>>

    @Query("SELECT * FROM operations WHERE orgId = :orgId ORDER BY date DESC, id DESC")
    suspend fun getAll(orgId: Int): List<OperationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<OperationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: OperationEntity)

    @Query("DELETE FROM operations WHERE orgId = :orgId")
    suspend fun deleteAll(orgId: Int)
}
