/*
 * Presents the warehouse product list as a single StateFlow. It combines the repository's product
 * stream with private flows for the search query, the organizations, the active organization id,
 * pending single and batch deletions, a document cache counter and an error message. Each emission
 * recomputes the VAT-adjusted, name-filtered items and their stock value totals. User actions
 * either write to those private flows or call the repository inside viewModelScope. Deletion takes
 * two steps: a request stores the pending product or batch, and confirm takes and clears it before
 * deleting.
 */
package com.seltezo.control.presentation.products

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductDocumentCategory
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.utils.NetworkErrorParser
import com.seltezo.control.utils.ProductDocumentOpener
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProductsViewModel @Inject constructor(
    val repo: ProductRepository,
    private val orgRepo: OrganizationRepository,
    private val orgStore: ActiveOrgStore,
    @ApplicationContext private val context: Context
): ViewModel() {

    private val _query = MutableStateFlow("")
    private val _organizations = MutableStateFlow<List<Organization>>(emptyList())
    private val _productToDelete = MutableStateFlow<Product?>(null)
    private val _batchToDelete = MutableStateFlow<List<Product>?>(null)
    /**
     * Incremented only after a successful document upload, so the state changes even when the
     * product list itself does not.
     */
    private val _documentCacheVersion = MutableStateFlow(0)
    private val _error = MutableStateFlow<String?>(null)

    /**
     * With eight flows, combine passes the latest values as one array in the order listed here, so
     * every index cast below must follow that order.
     */
    val state: StateFlow<ProductsState> = combine(
        repo.observeProducts().distinctUntilChanged(),
        _query,
        _organizations,
        orgStore.orgId,
        _productToDelete,
        _batchToDelete,
        _documentCacheVersion,
        _error
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        val baseList = values[0] as List<Product>
        val q = values[1] as String
        @Suppress("UNCHECKED_CAST")
        val orgs = values[2] as List<Organization>
        val selectedOrgId = values[3] as String
        val productToDelete = values[4] as? Product
        @Suppress("UNCHECKED_CAST")
        val batchToDelete = values[5] as? List<Product>
        val documentCacheVersion = values[6] as Int
        val errorMsg = values[7] as? String
        // Ids are compared as strings because orgStore.orgId emits a String. If nothing matches,
        // for example before the organizations load, selectedOrg is null and no VAT is applied.
        val selectedOrg = orgs.find { it.id.toString() == selectedOrgId }
        val normalized = baseList.map { p ->
            if (selectedOrg != null && selectedOrg.vatRegistered && p.vatPercent != selectedOrg.vatRate) {
                p.copy(vatPercent = selectedOrg.vatRate)
            } else {
                p
            }
        }
        // A query that is empty or whitespace-only keeps every item; otherwise matching is a
        // case-insensitive substring match on the name.
        val filtered = if (q.isBlank()) normalized else normalized.filter { it.name.contains(q, ignoreCase = true) }
        val vatRegistered = selectedOrg?.vatRegistered == true
        var baseSum = 0.0
        var vatSum = 0.0
        filtered.forEach { p ->
            val value = p.stock.toDouble() * p.sellPrice
            baseSum += value
            if (vatRegistered) vatSum += value * p.vatPercent / 100.0
        }
        ProductsState(
            query = q,
            items = filtered,
            listItems = buildWarehouseListItems(filtered),
            organizations = orgs,
            selectedOrganizationId = selectedOrgId,
            activeOrganization = selectedOrg,
            summary = WarehouseSummary(
                itemCount = filtered.size,
                subtotal = baseSum,
                vatAmount = vatSum,
                total = baseSum + vatSum,
                vatRegistered = vatRegistered,
                vatRate = selectedOrg?.vatRate ?: 0
            ),
            productToDelete = productToDelete,
            batchToDelete = batchToDelete,
            documentCacheVersion = documentCacheVersion,
            error = errorMsg
        )
    }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, ProductsState())

    init {
        // Загрузка списка организаций для селектора.
        viewModelScope.launch {
            // On failure the list stays empty and no error is set.
            orgRepo.getOrganizations().onSuccess { _organizations.value = it }
        }
    }

    fun onQuery(v: String) { _query.value = v }

    fun onSelectOrganization(id: String) { orgStore.setOrg(id) }

    fun requestDelete(product: Product) {
        // Locked products never become pending, so confirmDelete cannot reach them.
        if (product.isLocked) return
        _productToDelete.value = product
    }

    fun cancelDelete() { _productToDelete.value = null }

    fun confirmDelete() = viewModelScope.launch {
        val product = _productToDelete.value ?: return@launch
        // The pending product is cleared before the suspend calls, so a repeated confirm finds
        // null and returns early.
        _productToDelete.value = null
        try {
            repo.delete(product.id)
            // A refresh happens only after a successful delete; an exception from either call is
            // shown as the error.
            repo.refresh()
        } catch (e: Exception) {
            _error.value = "Ошибка при удалении: ${e.localizedMessage}"
        }
    }

    fun requestDeleteBatch(products: List<Product>) {
        // Locked products are dropped silently, and the error is shown only when none are left.
        val unlocked = products.filter { !it.isLocked }
        if (unlocked.isEmpty()) {
            _error.value = "Все позиции приёмки заблокированы"
            return
        }
        _batchToDelete.value = unlocked
    }

    fun cancelDeleteBatch() { _batchToDelete.value = null }

    fun confirmDeleteBatch() = viewModelScope.launch {
        val batch = _batchToDelete.value ?: return@launch
        _batchToDelete.value = null
        // Each item is attempted even if earlier ones throw. Refresh always runs, and the message
        // reports how many failed, for example 2 out of 5.
        var failed = 0
        batch.forEach { product ->
            try {
                repo.delete(product.id)
            } catch (_: Exception) {
                failed++
            }
        }
        repo.refresh()
        if (failed > 0) {
            _error.value = "Не удалось удалить $failed поз."
        }
    }

    fun toggleLockBatch(products: List<Product>, lock: Boolean) = viewModelScope.launch {
        // Locks run one after another with no isLocked filtering and no exception handling.
        products.forEach { repo.toggleLock(it.id, lock) }
    }

    fun openProductDocument(
        product: Product,
        documentOwnerId: String? = null,
    ) = viewModelScope.launch {
        _error.value = null
        // The owner id is chosen in this order: the explicit argument, then a non-blank
        // receiptDocumentOwnerId, then the product's own id.
        val primaryId = documentOwnerId
            ?: product.receiptDocumentOwnerId?.takeIf { it.isNotBlank() }
            ?: product.id
        // If the product has no source path, the first non-blank path from another product in the
        // same receipt batch is used instead.
        val storagePath = product.receiptSourcePath?.takeIf { it.isNotBlank() }
            ?: productsInBatch(product)?.firstNotNullOfOrNull {
                it.receiptSourcePath?.takeIf { path -> path.isNotBlank() }
            }
        ProductDocumentOpener.openBestDocument(context, repo, primaryId, storagePath)
            .onFailure { e ->
                _error.value = NetworkErrorParser.fromThrowable(e)
            }
    }

    fun attachProductDocument(
        productId: String,
        uri: String,
        category: ProductDocumentCategory = ProductDocumentCategory.UPD,
    ) = viewModelScope.launch {
        _error.value = null
        repo.uploadProductDocument(productId, category, uri)
            .onSuccess { _documentCacheVersion.value++ }
            .onFailure { e ->
                _error.value = NetworkErrorParser.fromThrowable(e)
            }
    }

    private fun productsInBatch(product: Product): List<Product>? {
        val batchId = product.receiptBatchId ?: return null
        // This reads the current, query-filtered items, so batch members hidden by the search are
        // not considered.
        return state.value.items.filter { it.receiptBatchId == batchId }
    }

    fun hasAttachedDocument(
        product: Product,
        documentOwnerId: String? = null,
    ): Boolean {
        val primaryId = documentOwnerId
            ?: product.receiptDocumentOwnerId?.takeIf { it.isNotBlank() }
            ?: product.id
        // Returns true on a non-blank source path, or on a local document under the owner id, or
        // under the product id when that id differs.
        if (!product.receiptSourcePath.isNullOrBlank()) return true
        if (ProductDocumentOpener.hasLocalDocument(context, primaryId)) return true
        return primaryId != product.id &&
            ProductDocumentOpener.hasLocalDocument(context, product.id)
    }

    fun toggleLock(id: String, lock: Boolean) = viewModelScope.launch {
        repo.toggleLock(id, lock)
    }

    fun onUploadImage(productId: String, uri: String) = viewModelScope.launch {
        // The previous error is cleared so that only the outcome of this upload is shown.
        _error.value = null
        repo.uploadImage(productId, uri).onFailure { _error.value = "Ошибка при загрузке фото: ${it.localizedMessage}" }
    }

    fun refresh() = viewModelScope.launch { repo.refresh() }

    fun updateMinStock(productId: String, minStock: Float) = viewModelScope.launch {
        repo.updateMinStock(productId, minStock)
    }
}
