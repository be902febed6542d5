/*
 * Serves tender search, favorites, marks and saved search templates by combining a remote API, a
 * local tender cache and an auth token store. Each remote call first waits for a token from
 * getToken. A missing token makes search and the template calls fail with an "Offline" error,
 * while favorite and mark changes stay local only. Search writes every tender it receives into the
 * cache. Favorite and mark edits update the cache before the server. The private mappers at the
 * end convert between cache entities, API responses, domain models and template requests.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.TenderDao
import com.seltezo.control.data.network.TenderApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.SearchTemplate
import com.seltezo.control.domain.Tender
import com.seltezo.control.domain.TenderFilter
import com.seltezo.control.domain.TenderRepository
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import com.seltezo.control.data.db.TenderEntity
import com.seltezo.control.data.network.SearchTemplateRequest
import com.seltezo.control.data.network.SearchTemplateResponse
import com.seltezo.control.data.network.TenderResponse
import java.util.Locale

class TenderRepositoryImpl(
    private val api: TenderApi,
    private val dao: TenderDao,
    private val tokenStore: AuthTokenStore
) : TenderRepository {

    // Waits briefly for a non-blank token; null means no token is available (offline).
    private suspend fun getToken(): String? {
        // The timeout is 3000 ms, so a store that never emits a usable token yields null rather
        // than suspending callers indefinitely.
        return withTimeoutOrNull(3000) {
            FilteredTokenFlow(tokenStore.tokenFlow).first()
        }
    }

    override suspend fun search(filters: TenderFilter): Result<List<Tender>> {
        try {
            // Throwing here lets a missing token go through the same catch as a network error, so
            // a favorites-only search can still fall back to the cache.
            val token = getToken() ?: throw Exception("Offline")
            val tenders = api.searchTenders(
                token,
                filters.query.takeIf { it.isNotBlank() },
                filters.laws.takeIf { it.isNotEmpty() },
                filters.stages.takeIf { it.isNotEmpty() },
                filters.regions.takeIf { it.isNotEmpty() },
                filters.minPrice,
                filters.maxPrice,
                filters.advanceType,
                filters.restrictions.takeIf { it.isNotEmpty() },
                filters.noBidSecurity,
                filters.noContractSecurity,
                filters.dateFrom,
                filters.dateTo,
                filters.onlyFavorites
            ).map { it.toDomain() }
            // Each returned tender, including its favorite flag and mark, overwrites its cached
            // row; getFavorites later reads these rows.
            dao.upsertAll(tenders.map { it.toEntity() })
            return Result.success(tenders)
        } catch (error: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // an ordinary failed Result.
            if (error is CancellationException) throw error
            // Favorites search falls back to the locally cached favorites.
            if (!filters.onlyFavorites) return Result.failure(error)
            val cached = dao.getFavorites().first()
            // If the cache has no favorites, the original error is returned rather than an empty
            // success list.
            return if (cached.isNotEmpty()) Result.success(cached.map { it.toDomain() }) else Result.failure(error)
        }
    }

    /**
     * The current state is taken from the cached favorites and flipped locally first. For example,
     * an uncached id gives isFav = false, so the row is set to true and, without a token,
     * success(true) is returned. With a token, the Boolean is the HTTP success of the server call,
     * not the new favorite state.
     */
    override suspend fun toggleFavorite(tenderId: String): Result<Boolean> = try {
        val currentFavorites = dao.getFavorites().first()
        val isFav = currentFavorites.any { it.id == tenderId }
        dao.updateFavorite(tenderId, !isFav)
        val token = getToken() ?: return Result.success(!isFav)
        val response = api.toggleFavorite(token, tenderId)
        Result.success(response.status.isSuccess())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The mark is written to the cache before the server call. Without a token the call succeeds
     * locally. A non-success HTTP status is thrown and caught, so it becomes a failure.
     */
    override suspend fun setMark(tenderId: String, mark: String): Result<Unit> = try {
        dao.updateMark(tenderId, mark)
        val token = getToken() ?: return Result.success(Unit)
        val response = api.setMark(token, tenderId, mark)
        if (!response.status.isSuccess()) throw Exception("Failed to set mark")
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * A non-empty cache is returned without any network call. Only an empty cache triggers a
     * favorites-only search, which fails if the server is unreachable and the cache is still
     * empty.
     */
    override suspend fun getFavorites(): Result<List<Tender>> {
        val cached = dao.getFavorites().first()
        return if (cached.isNotEmpty()) {
            Result.success(cached.map { it.toDomain() })
        } else {
            search(TenderFilter(onlyFavorites = true))
        }
    }

    /**
     * Templates are never cached, so every template operation needs a token and a reachable
     * server.
     */
    override suspend fun getTemplates(): Result<List<SearchTemplate>> = try {
        val token = getToken() ?: throw Exception("Offline")
        val response = api.getTemplates(token)
        Result.success(response.map { dto -> dto.toDomain() })
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun saveTemplate(template: SearchTemplate): Result<SearchTemplate> = try {
        val token = getToken() ?: throw Exception("Offline")
        val response = api.saveTemplate(token, template.toRequest())
        Result.success(response.toDomain())
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun deleteTemplate(id: Int): Result<Unit> = try {
        val token = getToken() ?: throw Exception("Offline")
        val response = api.deleteTemplate(token, id)
        if (!response.status.isSuccess()) throw Exception("Failed to delete")
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Copies every field one to one. It is used when reading cached favorites back as domain tenders.
 */
private fun TenderEntity.toDomain(): Tender = Tender(
    id = id,
    law = law,
    title = title,
    price = price,
    deadline = deadline,
    description = description,
    region = region,
    isFavorite = isFavorite,
    customer = customer,
    mark = mark,
    stage = stage,
    hasAdvance = hasAdvance,
    hasBidSecurity = hasBidSecurity,
    hasContractSecurity = hasContractSecurity,
    publishedDate = publishedDate
)

/**
 * The inverse of the entity mapper, used by search to fill the cache.
 */
private fun Tender.toEntity(): TenderEntity = TenderEntity(
    id = id,
    law = law,
    title = title,
    price = price,
    deadline = deadline,
    description = description,
    region = region,
    isFavorite = isFavorite,
    customer = customer,
    mark = mark,
    stage = stage,
    hasAdvance = hasAdvance,
    hasBidSecurity = hasBidSecurity,
    hasContractSecurity = hasContractSecurity,
    publishedDate = publishedDate
)

/**
 * Null fields get display defaults. Price 1234567.5 with a null currency formats as "1,234,568 ₽"
 * and then becomes "1 234 568 ₽". A null price shows "0 ₽". A null deadline becomes a fixed
 * placeholder text, and a null description becomes empty.
 */
private fun TenderResponse.toDomain(): Tender = Tender(
    id = id,
    law = law,
    title = title,
    // Whole amount with thousands grouped by spaces, followed by the currency
    price = String.format(Locale.US, "%,.0f %s", price ?: 0.0, currency ?: "₽").replace(',', ' '),
    deadline = deadline ?: "Срок не указан",
    description = description.orEmpty(),
    region = region,
    isFavorite = isFavorite,
    customer = customer,
    mark = mark,
    stage = stage,
    hasAdvance = hasAdvance,
    hasBidSecurity = hasBidSecurity,
    hasContractSecurity = hasContractSecurity,
    publishedDate = publishedDate
)

/**
 * Null lists and a null query become empty values, and a null advance type becomes "any", so the
 * filter carries no nulls for these fields.
 */
private fun SearchTemplateResponse.toDomain(): SearchTemplate = SearchTemplate(
    id = id,
    name = name,
    filter = TenderFilter(
        query = query.orEmpty(),
        laws = laws.orEmpty(),
        stages = stages.orEmpty(),
        regions = regions.orEmpty(),
        minPrice = minPrice,
        maxPrice = maxPrice,
        dateFrom = dateFrom,
        dateTo = dateTo,
        advanceType = advanceType ?: "any",
        restrictions = restrictions.orEmpty(),
        noBidSecurity = noBidSecurity,
        noContractSecurity = noContractSecurity
    )
)

/**
 * Mirrors search's argument handling: a blank query and empty lists are sent as null, and an id of
 * 0 is sent as null.
 */
private fun SearchTemplate.toRequest(): SearchTemplateRequest = SearchTemplateRequest(
    id = id.takeIf { it != 0 },
    name = name,
    query = filter.query.ifBlank { null },
    laws = filter.laws.ifEmpty { null },
    stages = filter.stages.ifEmpty { null },
    regions = filter.regions.ifEmpty { null },
    min_price = filter.minPrice,
    max_price = filter.maxPrice,
    advance_type = filter.advanceType,
    restrictions = filter.restrictions.ifEmpty { null },
    no_bid_security = filter.noBidSecurity,
    no_contract_security = filter.noContractSecurity,
    date_from = filter.dateFrom,
    date_to = filter.dateTo,
)
