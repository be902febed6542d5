package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerOrderDao {
    /**
     * Highest order number first; the Flow re-emits whenever clientOrders changes.
     */
    @Query("SELECT * FROM clientOrders WHERE organizationId = :orgId ORDER BY orderNumber DESC")
    fun observeOrders(orgId: Int): Flow<List<CustomerOrderEntity>>

    @Query("SELECT * FROM clientOrders WHERE organizationId = :orgId ORDER BY orderNumber DESC")
    suspend fun getOrders(orgId: Int): List<CustomerOrderEntity>

    @Query("SELECT * FROM clientOrders WHERE id = :id")
    suspend fun getById(id: Int): CustomerOrderEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CustomerOrderEntity)

    /**
     * REPLACE drops the existing row with the same id before inserting, so each order is
     * overwritten whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<CustomerOrderEntity>)

    // Removes the organization's orders whose ids are not in the given list
    @Query("DELETE FROM clientOrders WHERE organizationId = :orgId AND id NOT IN (:ids)")
    suspend fun deleteMissing(orgId: Int, ids: List<Int>)

    /**
     * Not scoped by organization, unlike the list queries.
     */
    @Query("DELETE FROM clientOrders WHERE id = :id")
    suspend fun deleteById(id: Int)
}
