package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CounterpartyDao {
    /**
     * Soft-deleted rows are hidden. NOCASE folds only ASCII letters, so non-ASCII names still sort
     * case-sensitively.
     */
    @Query("SELECT * FROM local_counterparties WHERE organizationId = :orgId AND NOT deleted ORDER BY name COLLATE NOCASE")
    fun observeAll(orgId: Int): Flow<List<CounterpartyEntity>>

    @Query("SELECT * FROM local_counterparties WHERE organizationId = :orgId AND NOT deleted ORDER BY name COLLATE NOCASE")
    suspend fun getAll(orgId: Int): List<CounterpartyEntity>

    @Query("SELECT * FROM local_counterparties WHERE organizationId = :orgId AND NOT deleted AND inn = :inn LIMIT 1")
    suspend fun findByInn(orgId: Int, inn: String): CounterpartyEntity?

    @Query("SELECT * FROM local_counterparties WHERE organizationId = :orgId AND NOT deleted AND name = :name COLLATE NOCASE LIMIT 1")
    suspend fun findByName(orgId: Int, name: String): CounterpartyEntity?

    @Query("SELECT * FROM local_counterparties WHERE NOT synced")
    suspend fun getUnsynced(): List<CounterpartyEntity>

    /**
     * REPLACE deletes any row with the same key before inserting, so the stored row is overwritten
     * whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CounterpartyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CounterpartyEntity>)

    @Query("DELETE FROM local_counterparties WHERE id = :id")
    suspend fun deleteById(id: Int)

    /**
     * Also removes soft-deleted and unsynced rows, so the organization's pending local changes are
     * lost.
     */
    @Query("DELETE FROM local_counterparties WHERE organizationId = :orgId")
    suspend fun deleteAll(orgId: Int)
}
