/*
 * Declares Room access to the tasks table: upserts, an organization-scoped Flow of tasks with the
 * highest id first, lookups by id, status updates and deletions.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {

    @Upsert
    suspend fun upsertAll(tasks: List<TaskEntity>)

    @Upsert
    suspend fun upsert(task: TaskEntity)

    @Query("SELECT * FROM tasks WHERE organizationId = :orgId ORDER BY id DESC")
    fun getTasks(orgId: Int): Flow<List<TaskEntity>>

    @Query("SELECT * FROM tasks WHERE id = :taskId LIMIT 1")
    suspend fun getById(taskId: Int): TaskEntity?

    @Query("UPDATE tasks SET status = :status WHERE id = :taskId")
    suspend fun updateStatus(taskId: Int, status: String)

    @Query("DELETE FROM tasks WHERE id = :taskId")
    suspend fun deleteById(taskId: Int)

    /**
     * id > 0 keeps rows with zero or negative ids out of this deletion, so only the org's
     * positive-id tasks that are missing from remainingIds are removed.
     */
    @Query("DELETE FROM tasks WHERE organizationId = :orgId AND id > 0 AND id NOT IN (:remainingIds)")
    suspend fun deleteMissing(orgId: Int, remainingIds: List<Int>)
}
