/*
 * Reads and writes the products table through Room, and every query filters by orgId so each
 * organization's rows stay separate. Methods returning Flow re-emit as the table changes, while
 * suspend methods run once. Stock is changed either by adding a delta or by setting an absolute
 * value. replaceAllForOrg combines upsertAll and deleteMissing in one transaction so the local
 * rows mirror a remote product list.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDao {

    @Query("SELECT * FROM products WHERE orgId = :orgId ORDER BY name ASC")
    fun observeAll(orgId: String): Flow<List<ProductEntity>>

    @Upsert
    suspend fun upsertAll(entities: List<ProductEntity>)

    @Upsert
    suspend fun upsert(entity: ProductEntity)

    @Query("SELECT * FROM products WHERE orgId = :orgId AND id = :id")
    suspend fun getById(orgId: String, id: String): ProductEntity?

    @Query("SELECT * FROM products WHERE orgId = :orgId AND lower(name) = lower(:name) LIMIT 1")
    suspend fun getByName(orgId: String, name: String): ProductEntity?

    @Query("SELECT * FROM products WHERE orgId = :orgId AND barcode = :barcode LIMIT 1")
    suspend fun getByBarcode(orgId: String, barcode: String): ProductEntity?

    @Query("DELETE FROM products WHERE orgId = :orgId AND id = :id")
    suspend fun delete(orgId: String, id: String)

    /** Borra los productos locales de la org cuyo id NO esté en la lista dada. */
    @Query("DELETE FROM products WHERE orgId = :orgId AND id NOT IN (:remainingIds)")
    suspend fun deleteMissing(orgId: String, remainingIds: List<String>)

    @Query("DELETE FROM products WHERE orgId = :orgId")
    suspend fun deleteAll(orgId: String)

    /** Incremento atómico. */
    @Query("UPDATE products SET stock = stock + :delta WHERE orgId = :orgId AND id = :id")
    suspend fun updateStock(orgId: String, id: String, delta: Float)

    /** Set absoluto. */
    @Query("UPDATE products SET stock = :newStock WHERE orgId = :orgId AND id = :id")
    suspend fun setStock(orgId: String, id: String, newStock: Float)

    @Query("UPDATE products SET minStock = :minStock WHERE orgId = :orgId AND id = :id")
    suspend fun updateMinStock(orgId: String, id: String, minStock: Float)

    @Query("UPDATE products SET isLocked = :lock WHERE orgId = :orgId AND id = :id")
    suspend fun updateLock(orgId: String, id: String, lock: Boolean)

    /**
     * Sets one VAT value on every product of the organization at once, whatever each product held
     * before.
     */
    @Query("UPDATE products SET vatPercent = :newVat WHERE orgId = :orgId")
    suspend fun updateVatForOrg(orgId: String, newVat: Int)

    /**
     * A product counts as low when stock is at or below minStock, and minStock > 0 leaves out
     * products with no threshold. For example, stock 2 with minStock 3 is listed, while stock 0
     * with minStock 0 is not. The lowest stock comes first.
     */
    @Query("SELECT * FROM products WHERE orgId = :orgId AND stock <= minStock AND minStock > 0 ORDER BY stock ASC")
    fun observeLowStock(orgId: String): Flow<List<ProductEntity>>

    /** Reemplazo atómico per-org en una transacción. */
    @Transaction
    suspend fun replaceAllForOrg(orgId: String, entities: List<ProductEntity>, remoteIds: List<String>) {
        // Upserting first means every incoming row exists before the delete runs, so the delete
        // only removes rows whose id is absent from remoteIds.
        upsertAll(entities)
        // With an empty remoteIds the delete is skipped, so an empty remote list leaves the org's
        // local products in place.
        if (remoteIds.isNotEmpty()) deleteMissing(orgId, remoteIds)
    }
}
