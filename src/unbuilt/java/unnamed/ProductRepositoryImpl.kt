/*
 * Keeps products for the active organization in a local store and syncs them with a remote API.
 * Reads are local flows keyed by the org id. refresh pulls the server list, upserts it, prunes
 * rows the server no longer has, then signals productUpdates so observeProducts re-subscribes.
 * Writes go to the local store first. addProduct tries the API and, if that fails, queues an
 * ADD_PRODUCT action. delete always queues DELETE_PRODUCT. Most methods read the org id from
 * orgStore's current value at call time and do nothing when it is blank.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log

import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.network.ProductResponse
import com.seltezo.control.data.sync.SyncProductPayload
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ProductRepositoryImpl(
    val productApi: ProductApi,
    val localDataSource: LocalDataSource,
    val syncQueue: SyncQueue,
    val orgStore: ActiveOrgStore,
    val settings: AuthTokenStore,
    val context: Context
) : ProductRepository {

    val scope = CoroutineScope(f41.c + qp5.e())
    val json = Json { ignoreUnknownKeys = true }

    // Signals observers to re-read products after a refresh or an online add
    val productUpdates = MutableSharedFlow<Unit>(
        replay = 1
    ).apply {
        // Puts a value in the replay cache so observeProducts has a signal before any refresh.
        // With replay = 1, tryEmit succeeds even when nothing is collecting yet.
        tryEmit(Unit)
    }

    /**
     * combine emits only after both flows have produced a value, and productUpdates replays its
     * latest signal, so a list appears as soon as collection starts.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeProducts(): Flow<List<Product>> = combine(
        orgStore.getOrgId(),
        productUpdates
    ) { orgId, _ -> orgId }
        .flatMapLatest { orgId ->
            localDataSource.observeProducts(orgId).map { entities ->
                entities.map { ProductMapper.toDomain(it) }
            }
        }

    /**
     * productUpdates does not restart this flow. It changes only when the org id changes or when
     * the local source's own flow emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeLowStock(): Flow<List<Product>> = orgStore.getOrgId()
        .flatMapLatest { orgId ->
            localDataSource.observeLowStock(orgId).map { entities ->
                entities.map { ProductMapper.toDomain(it) }
            }
        }

    /**
     * The update signal is sent even when the org id is blank or the load fails. Load errors are
     * swallowed inside loadProductsFromServer, so observers re-read whatever is cached.
     */
    override suspend fun refresh() {
        val orgId = orgStore.getOrgId().value
        if (!orgId.isBlank()) {
            loadProductsFromServer(orgId)
        }
        productUpdates.emit(Unit)
    }

    /**
     * Fetching the token is capped at 5 seconds. A null token or a non-numeric org id, such as
     * "abc", returns silently. Any exception is logged and swallowed, and local data keeps
     * whatever writes had already finished.
     */
    suspend fun loadProductsFromServer(orgId: String) {
        try {
            val token = withTimeoutOrNull(5000) { settings.getAuthToken() } ?: return
            val parsedOrgId = orgId.toIntOrNull() ?: return

            val products = productApi.getProducts(token, parsedOrgId)
            // A missing buyPrice becomes 0 and a missing vatPercent becomes 20. Every server row
            // is written with the fixed false and 0f values in its positional fields.
            val entities = products.map { dto ->
                ProductEntity(
                    dto.id.toString(),
                    orgId,
                    dto.name,
                    dto.stock,
                    dto.buyPrice ?: 0L,
                    dto.sellPrice,
                    dto.vatPercent ?: 20,
                    dto.supplier,
                    false,
                    dto.image,
                    dto.barcode,
                    0f
                )
            }

            localDataSource.upsertAll(entities)
            // Drop local products that no longer exist on the server
            val ids = entities.map { it.id }
            // When the server returns an empty list, pruning is skipped, so an empty response
            // never clears local products.
            if (ids.isEmpty()) return
            // Runs after the upsert. For example, if the server returns ids 1 and 2 while local
            // holds 1, 2 and 3, row 3 is removed for this org.
            localDataSource.deleteAllExcept(orgId, ids)
        } catch (e: Exception) {
            Log.e("REPO_PRODUCT", "Offline mode: using cached data", e)
        }
    }

    /**
     * The local write comes first so the product shows up offline. If the online add succeeds with
     * a positive id, the row is reconciled and the method returns. No token, an exception or an id
     * of 0 or less falls through to the queue. A non-numeric org id returns after the local write
     * with nothing queued.
     */
    override suspend fun addProduct(product: Product) {
        val orgId = orgStore.getOrgId().value
        if (orgId.isBlank()) return

        val entity = ProductMapper.toEntity(orgId, product)
        localDataSource.upsert(entity)

        val parsedOrgId = orgId.toIntOrNull() ?: return
        val token = withTimeoutOrNull(5000) { settings.getAuthToken() }
        if (token != null) {
            try {
                val response = productApi.addProduct(
                    token = token,
                    orgId = parsedOrgId,
                    productRequest = ProductRequest(
                        orgId = parsedOrgId,
                        name = product.name,
                        buyPrice = product.buyPrice,
                        sellPrice = product.sellPrice,
                        vatPercent = product.vatPercent,
                        supplier = product.supplier,
                        stock = product.stock
                    )
                )
                // A server id of 0 or less is treated as not created, so the product is queued for
                // sync instead.
                if (response.id > 0) {
                    updateLocalAfterAdd(orgId, product.id, response.id.toString(), product, response)
                    productUpdates.emit(Unit)
                    return
                }
            } catch (e: Exception) {
                Log.w("REPO_PRODUCT", "Online add failed, queued for sync: ${e.message}")
            }
        }

        // The payload holds the org id and the whole product, including its local id, so the
        // action can be replayed later.
        val payload = json.encodeToString(
            SyncProductPayload.serializer(),
            SyncProductPayload(orgId, product)
        )
        syncQueue.enqueue(
            SyncActionEntity(
                type = "ADD_PRODUCT",
                payloadJson = payload
            )
        )
        enqueueSync(context, false)
    }

    /**
     * The server assigns the id, so the row under the old id is removed to avoid a duplicate. The
     * server's stock and sellPrice override the template, and so does its buyPrice when present.
     * For example, a local "tmp-1" becomes "57".
     */
    suspend fun updateLocalAfterAdd(
        orgId: String,
        oldId: String,
        newId: String,
        template: Product,
        dto: ProductResponse
    ) {
        if (oldId != newId) {
            localDataSource.deleteProduct(orgId, oldId)
        }
        val merged = ProductMapper.toEntity(
            orgId,
            template.copy(
                id = newId,
                stock = dto.stock,
                sellPrice = dto.sellPrice,
                buyPrice = dto.buyPrice ?: template.buyPrice
            )
        )
        localDataSource.upsert(merged)
    }

    /**
     * The local row is removed at once. The server only learns of the delete through the queued
     * action, whose payload is the string map with "id" and "orgId".
     */
    override suspend fun delete(productId: String) {
        val orgId = orgStore.getOrgId().value
        if (orgId.isBlank()) return

        localDataSource.deleteProduct(orgId, productId)

        val payload = json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            mapOf("id" to productId, "orgId" to orgId)
        )
        syncQueue.enqueue(
            SyncActionEntity(
                type = "DELETE_PRODUCT",
                payloadJson = payload
            )
        )
        enqueueSync(context, false)
    }

    /**
     * Reads only the local store and uses the orgId passed in, not the active org.
     */
    override suspend fun getProductByBarcode(barcode: String, orgId: String): Product? =
        localDataSource.getByBarcode(barcode, orgId)
            ?.let { ProductMapper.toDomain(it) }

    /**
     * Changes only local rows; nothing is queued for sync.
     */
    override suspend fun updateVatForAll(orgId: String, vatPercent: Int) {
        localDataSource.updateVatForAll(orgId, vatPercent)
    }

    /**
     * Local only and not queued; a blank org id is ignored.
     */
    override suspend fun toggleLock(productId: String, isLocked: Boolean) {
        val orgId = orgStore.getOrgId().value
        if (orgId.isBlank()) return
        localDataSource.setLocked(orgId, productId, isLocked)
    }

    /**
     * Local only and not queued, like toggleLock.
     */
    override suspend fun updateMinStock(productId: String, minStock: Float) {
        val orgId = orgStore.getOrgId().value
        if (orgId.isBlank()) return
        localDataSource.updateMinStock(orgId, productId, minStock)
    }

    /**
     * Takes one snapshot of the local list with first(), then subtracts qty from the matching row.
     * For example, stock 5 and qty 2 gives 3. An unknown productId returns success without writing
     * anything. The change is not queued for sync.
     */
    override suspend fun shipmentProduct(productId: String, qty: Float): Result<Unit> {
        val orgId = orgStore.getOrgId().value
        if (orgId.isBlank()) return Result.failure(Exception("Org not selected"))
        return try {
            val local = localDataSource.observeProducts(orgId).first()
            val product = local.firstOrNull { it.id == productId } ?: return Result.success(Unit)
            val updated = product.copy(stock = product.stock - qty)
            localDataSource.upsert(updated)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reads the whole image into memory and uploads it as "product_<id>.jpg". Every error,
     * including a missing token or an unreadable URI, is returned as a failed Result rather than
     * thrown.
     */
    override suspend fun uploadImage(productId: String, imageUri: String): Result<String> {
        return try {
            val token = withTimeoutOrNull(5000) { settings.getAuthToken() }
                ?: return Result.failure(Exception("No token"))

            val context = context
            val contentResolver = context.contentResolver
            val inputStream = contentResolver.openInputStream(Uri.parse(imageUri))
                ?: return Result.failure(Exception("Failed to read image"))

            // use closes the stream even if reading throws.
            val bytes = inputStream.use { it.readBytes() }

            val response = productApi.uploadProductImage(
                token,
                productId,
                bytes,
                "product_$productId.jpg"
            )

            // The returned image value is written locally only if the product is found in the
            // active org's list. Success with that value is returned either way.
            if (response.success && response.image != null) {
                val orgId = orgStore.getOrgId().value
                val local = localDataSource.observeProducts(orgId).first()
                val product = local.firstOrNull { it.id == productId }
                if (product != null) {
                    localDataSource.upsert(product.copy(image = response.image))
                }
                Result.success(response.image)
            } else {
                Result.failure(Exception("Upload failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
