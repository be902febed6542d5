package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** Local barcode catalogue: imported, server and online lookups, one row per barcode. */
@Dao
interface BarcodeCatalogDao {
    @Query("SELECT COUNT(*) FROM barcode_catalog")
    fun observeCount(): Flow<Int>

    @Query("SELECT * FROM barcode_catalog WHERE barcode = :barcode LIMIT 1")
    suspend fun getByBarcode(barcode: String): BarcodeCatalogEntity?

    /**
     * REPLACE lets a later entry for the same barcode overwrite the cached one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<BarcodeCatalogEntity>)

    @Query("DELETE FROM barcode_catalog")
    suspend fun clearAll()
}
