package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface TenderDao {

    /**
     * Upsert writes every column, so incoming entities overwrite a stored isFavorite and mark
     * with the values they carry.
     */
    @Upsert
    suspend fun upsertAll(tenders: List<TenderEntity>)

    @Query("SELECT * FROM tenders ORDER BY publishedDate DESC")
    fun getAll(): Flow<List<TenderEntity>>

    /**
     * Favorites are sorted by publishedDate, newest first.
     */
    @Query("SELECT * FROM tenders WHERE isFavorite = 1 ORDER BY publishedDate DESC")
    fun getFavorites(): Flow<List<TenderEntity>>

    @Query("UPDATE tenders SET isFavorite = :isFavorite WHERE id = :id")
    suspend fun updateFavorite(id: String, isFavorite: Boolean)

    /**
     * A null mark clears the stored value.
     */
    @Query("UPDATE tenders SET mark = :mark WHERE id = :id")
    suspend fun updateMark(id: String, mark: String?)

    /**
     * Only non-favorites are removed, so favorites outlive a cache clear.
     */
    @Query("DELETE FROM tenders WHERE isFavorite = 0")
    suspend fun clearCache()
}
