/*
 * Declares the queries for the org_users table: a bulk upsert, name-ordered reads (once or as a
 * Flow), and deletes by organization or by the ids to keep.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** Users of an organization, cached locally per organization. */
@Dao
interface OrgUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<OrgUserEntity>)

    /**
     * NOCASE folds ASCII letters only, so 'alice' sorts before 'Bob'.
     */
    @Query("SELECT * FROM org_users WHERE organizationId = :orgId ORDER BY name COLLATE NOCASE ASC")
    suspend fun getByOrg(orgId: Int): List<OrgUserEntity>

    @Query("SELECT * FROM org_users WHERE organizationId = :orgId ORDER BY name COLLATE NOCASE ASC")
    fun observeByOrg(orgId: Int): Flow<List<OrgUserEntity>>

    @Query("DELETE FROM org_users WHERE organizationId = :orgId")
    suspend fun deleteByOrg(orgId: Int)

    @Query("DELETE FROM org_users WHERE organizationId = :orgId AND id NOT IN (:keepIds)")
    suspend fun deleteMissing(orgId: Int, keepIds: List<Int>)
}
