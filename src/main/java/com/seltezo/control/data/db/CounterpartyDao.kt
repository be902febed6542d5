/*
 * Room reads and writes of the counterparties table, with every read except getUnsynced limited to
 * one organizationId. observeAll returns a Flow that Room re-runs when the table changes, while
 * the suspend reads return one snapshot. getUnsynced spans all organizations, so it also returns
 * unsynced rows of organizations other than the current one.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CounterpartyDao {
    @Query("SELECT * FROM counterparties WHERE organizationId = :orgId ORDER BY name ASC")
    fun observeAll(orgId: Int): Flow<List<CounterpartyEntity>>

    @Query("SELECT * FROM counterparties WHERE organizationId = :orgId")
    suspend fun getAll(orgId: Int): List<CounterpartyEntity>

    /**
     * Without ORDER BY, if several rows share the INN, which one comes back is unspecified; null
     * when none match.
     */
    @Query("SELECT * FROM counterparties WHERE organizationId = :orgId AND inn = :inn LIMIT 1")
    suspend fun findByInn(orgId: Int, inn: String): CounterpartyEntity?

    @Query("SELECT * FROM counterparties WHERE organizationId = :orgId AND lower(name) = lower(:name) LIMIT 1")
    suspend fun findByName(orgId: Int, name: String): CounterpartyEntity?

    @Query("SELECT * FROM counterparties WHERE isSynced = 0")
    suspend fun getUnsynced(): List<CounterpartyEntity>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so every column is overwritten,
     * isSynced included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CounterpartyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CounterpartyEntity>)

    @Query("DELETE FROM counterparties WHERE id = :id")
    suspend fun deleteById(id: Int)

    /**
     * Also removes unsynced rows, so the organization's pending local changes are lost.
     */
    @Query("DELETE FROM counterparties WHERE organizationId = :orgId")
    suspend fun deleteAll(orgId: Int)
}
