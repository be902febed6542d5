/*
 * Room access to the organizations table: reads return all rows sorted by name, either once or as
 * a Flow that emits again when the table changes, and inserts replace any row whose primary key
 * already exists.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OrganizationDao {

    @Query("SELECT * FROM organizations ORDER BY name ASC")
    fun observeAll(): Flow<List<OrganizationEntity>>

    @Query("SELECT * FROM organizations ORDER BY name ASC")
    suspend fun getAll(): List<OrganizationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<OrganizationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: OrganizationEntity)

    @Query("DELETE FROM organizations")
    suspend fun deleteAll()

    /**
     * Deletes nothing if no row has this id.
     */
    @Query("DELETE FROM organizations WHERE id = :id")
    suspend fun deleteById(id: Int)
}
