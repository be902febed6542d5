/*
 * Keeps a queue of pending actions in sync_actions. Actions are inserted, read oldest first by
 * createdAt, counted as a Flow, have attemptCount raised by one per call, and are deleted one at a
 * time.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncActionDao {

    /**
     * Re-emits whenever sync_actions changes.
     */
    @Query("SELECT COUNT(*) FROM sync_actions")
    fun observePendingCount(): Flow<Int>

    @Query("SELECT * FROM sync_actions ORDER BY createdAt ASC")
    suspend fun getAll(): List<SyncActionEntity>

    /**
     * REPLACE overwrites a stored action that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(action: SyncActionEntity)

    @Query("UPDATE sync_actions SET attemptCount = attemptCount + 1 WHERE id = :id")
    suspend fun incrementAttempt(id: Long)

    @Delete
    suspend fun delete(action: SyncActionEntity)
}
