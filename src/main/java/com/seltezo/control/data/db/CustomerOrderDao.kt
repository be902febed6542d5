/*
 * Room access to cached customer orders, scoped per organization apart from the id lookups. Reads
 * come newest first, by updatedAt with createdAt breaking ties. Inserts replace rows with the same
 * key, and deleteMissing drops rows absent from a given id list, so together they can make the
 * table match that list.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerOrderDao {
    /**
     * Most recently updated first; the Flow re-emits whenever customer_orders changes.
     */
    @Query("SELECT * FROM customer_orders WHERE organizationId = :orgId ORDER BY updatedAt DESC, createdAt DESC")
    fun observeOrders(orgId: Int): Flow<List<CustomerOrderEntity>>

    /**
     * A one-shot read with the same filter and order as observeOrders.
     */
    @Query("SELECT * FROM customer_orders WHERE organizationId = :orgId ORDER BY updatedAt DESC, createdAt DESC")
    suspend fun getOrders(orgId: Int): List<CustomerOrderEntity>

    @Query("SELECT * FROM customer_orders WHERE id = :id LIMIT 1")
    suspend fun getById(id: Int): CustomerOrderEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CustomerOrderEntity)

    /**
     * A row whose primary key already exists is replaced whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<CustomerOrderEntity>)

    // Removes the organization's orders whose ids are not in the given list
    @Query("DELETE FROM customer_orders WHERE organizationId = :orgId AND id NOT IN (:ids)")
    suspend fun deleteMissing(orgId: Int, ids: List<Int>)

    /**
     * Deleting an id that is not present changes nothing.
     */
    @Query("DELETE FROM customer_orders WHERE id = :id")
    suspend fun deleteById(id: Int)
}
