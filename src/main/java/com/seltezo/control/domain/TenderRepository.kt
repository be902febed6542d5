/*
 * Suspend contract for searching tenders, favoriting and marking them, and keeping search
 * templates; every call answers with a Result.
 */
package com.seltezo.control.domain

interface TenderRepository {
    suspend fun deleteTemplate(id: Int): Result<Unit>

    suspend fun getFavorites(): Result<List<Tender>>

    suspend fun getTemplates(): Result<List<SearchTemplate>>

    suspend fun saveTemplate(template: SearchTemplate): Result<SearchTemplate>

    suspend fun search(filters: TenderFilter): Result<List<Tender>>

    suspend fun setMark(tenderId: String, mark: String): Result<Unit>

    suspend fun toggleFavorite(tenderId: String): Result<Boolean>
}
