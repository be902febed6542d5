/*
 * Serves tender search, favorites, marks and saved search templates by pairing a remote API with a
 * local store. Remote steps first wait up to three seconds for a session token. Search and
 * template operations treat a missing token as an "Offline" failure. Favorite and mark changes are
 * written locally first and sent to the server only when a token exists. Search results are cached
 * locally, and a favorites-only search falls back to cached favorites when the remote path fails.
 * Errors come back as Result.failure rather than being thrown.
 */
package unnamed

import com.seltezo.control.domain.SearchTemplate
import com.seltezo.control.domain.Tender
import com.seltezo.control.domain.TenderFilter
import com.seltezo.control.domain.TenderRepository
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class TenderRepositoryImpl(
    private val api: TenderApi,
    private val contextProvider: ContextProvider,
    private val sessionStore: AuthSession
) : TenderRepository {

    // Null when no session token is available within 3 seconds.
    private suspend fun getSessionToken(): String? = withTimeoutOrNull(3000L) {
        sessionStore.sessionToken.first()
    }

    override suspend fun search(filter: TenderFilter): Result<List<Tender>> {
        return try {
            // The thrown exception is caught below, so a favorites-only search can still fall back
            // to the cache while offline.
            val token = getSessionToken() ?: throw Exception("Offline")
            
            val response = api.searchTenders(
                token = token,
                query = filter.query.takeIf { it.isNotBlank() },
                laws = filter.laws.takeIf { it.isNotEmpty() },
                stages = filter.stages.takeIf { it.isNotEmpty() },
                regions = filter.regions.takeIf { it.isNotEmpty() },
                minPrice = filter.minPrice,
                maxPrice = filter.maxPrice,
                advanceType = filter.advanceType,
                restrictions = filter.restrictions.takeIf { it.isNotEmpty() },
                noBidSecurity = filter.noBidSecurity,
                noContractSecurity = filter.noContractSecurity,
                dateFrom = filter.dateFrom,
                dateTo = filter.dateTo,
                onlyFavorites = filter.onlyFavorites
            )
            
            val tenders = response.map { it.toTender() }
            // Results are cached before returning; if the insert throws, the whole search goes to
            // the catch branch.
            contextProvider.insertAll(tenders.map { it.toEntity() })
            
            Result.success(tenders)
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation propagates instead of becoming a failed Result.
            if (e is CancellationException) throw e
            // Favorites can still be served from the local cache.
            if (filter.onlyFavorites) {
                val local = contextProvider.observeFavorites().first()
                // An empty cache still yields the original failure, not an empty success.
                if (local.isNotEmpty()) return Result.success(local.map { it.toTender() })
            }
            Result.failure(e)
        }
    }

    override suspend fun toggleFavorite(tenderId: String): Result<Boolean> {
        return try {
            val currentLocal = contextProvider.observeFavorites().first()
            // The new state is derived from the local store, not the server: a cached favorite
            // becomes false, anything else becomes true.
            val isFav = currentLocal.any { it.id == tenderId }
            val newValue = !isFav
            
            contextProvider.setFavorite(tenderId, newValue)

            val token = getSessionToken()
            if (token != null) {
                val response = api.toggleFavorite(token, tenderId)
                // When online, the result reports whether the server accepted the toggle, not the
                // new favorite state; the local change stays even if this call fails or throws.
                return Result.success(response.status.isSuccess())
            }
            // Without a token, only the local change is made.
            Result.success(newValue)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setMark(tenderId: String, mark: String?): Result<Unit> {
        return try {
            contextProvider.setMark(tenderId, mark)
            val token = getSessionToken()
            if (token != null) {
                val response = api.setMark(token, tenderId, mark)
                // The local mark has already been written and is left in place when the server
                // rejects it.
                if (!response.status.isSuccess()) return Result.failure(Exception("Failed to set mark"))
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getFavorites(): Result<List<Tender>> {
        val local = contextProvider.observeFavorites().first()
        // If no favorites are cached, a remote favorites-only search runs. Its cache fallback
        // would find the same empty list, so the remote error is returned.
        return if (local.isNotEmpty()) Result.success(local.map { it.toTender() }) 
               else search(TenderFilter(onlyFavorites = true))
    }

    override suspend fun getTemplates(): Result<List<SearchTemplate>> = try {
        val token = getSessionToken() ?: throw Exception("Offline")
        Result.success(api.getTemplates(token).map { it.toSearchTemplate() })
    } catch (e: Exception) { Result.failure(e) }

    override suspend fun saveTemplate(template: SearchTemplate): Result<SearchTemplate> = try {
        val token = getSessionToken() ?: throw Exception("Offline")
        Result.success(api.saveTemplate(token, template.toRequest()).toSearchTemplate())
    } catch (e: Exception) { Result.failure(e) }

    override suspend fun deleteTemplate(id: Int): Result<Unit> = try {
        val token = getSessionToken() ?: throw Exception("Offline")
        val response = api.deleteTemplate(token, id)
        if (response.status.isSuccess()) Result.success(Unit) else Result.failure(Exception("Failed to delete"))
    } catch (e: Exception) { Result.failure(e) }
}
