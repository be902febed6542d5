/*
 * Holds the state of a product detail screen and carries out its edits and attached-document
 * actions through the repository. open builds a fresh ProductDetailState from the product, with
 * text drafts for the editable fields, and then loads documents. Each later action launches a
 * coroutine in viewModelScope, calls the repository and merges the returned Result back into the
 * single state flow with update. Repository document calls use documentsProductId, which prefers
 * the receipt document owner over the product itself, so products sharing a receipt batch read and
 * write one owner's documents.
 */
package com.seltezo.control.presentation.products

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductDocument
import com.seltezo.control.domain.ProductDocumentCategory
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.utils.NetworkErrorParser
import com.seltezo.control.utils.ProductDocumentOpener
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val repo: ProductRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI observes the read-only state.
     */
    private val _state = MutableStateFlow(ProductDetailState())
    val state: StateFlow<ProductDetailState> = _state.asStateFlow()

    fun open(product: Product, vatRegistered: Boolean) {
        // Uses receiptDocumentOwnerId when it is non-blank, otherwise the product's own id; for
        // example, owner "A" on product "B" means B's screen shows A's documents.
        val ownerId = product.receiptDocumentOwnerId?.takeIf { it.isNotBlank() } ?: product.id
        // Shared is true only when a non-blank batch id exists and another product owns the
        // documents, so the owning product still gets missing-document labels.
        val sharedBatch = !product.receiptBatchId.isNullOrBlank() &&
            ownerId != product.id
        // Replaces the whole state, dropping the documents, flags and errors left from a
        // previously opened product.
        _state.value = ProductDetailState(
            product = product,
            draftName = product.name,
            draftSellPrice = product.sellPrice.toString(),
            draftUnit = product.unit,
            draftVat = product.vatPercent.toString(),
            vatRegistered = vatRegistered,
            sharedBatchDocuments = sharedBatch,
            documentOwnerProductId = ownerId,
        )
        // Must run after the assignment above, because loadDocuments reads the owner id from the
        // new state.
        loadDocuments()
    }

    fun close() {
        _state.value = ProductDetailState()
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    /**
     * This is null only before open or after close, and the document actions then return without
     * doing anything.
     */
    private fun documentsProductId(): String? =
        _state.value.documentOwnerProductId
            ?: _state.value.product?.id

    fun loadDocuments() {
        val id = documentsProductId() ?: return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingDocuments = true, error = null) }
            repo.getProductDocuments(id)
                .onSuccess { docs ->
                    if (documentsProductId() != id) return@onSuccess
                    _state.update { it.copy(documents = docs, isLoadingDocuments = false) }
                }
                .onFailure { e ->
                    if (documentsProductId() != id) return@onFailure
                    _state.update {
                        it.copy(isLoadingDocuments = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    fun uploadDocument(category: ProductDocumentCategory, fileUri: String) {
        val id = documentsProductId() ?: return
        viewModelScope.launch {
            _state.update { it.copy(isUploading = true, error = null) }
            repo.uploadProductDocument(id, category, fileUri)
                .onSuccess {
                    _state.update { it.copy(isUploading = false) }
                    // The upload flag is cleared first so that isUploading and isLoadingDocuments are not
                    // both set during the refresh.
                    loadDocuments()
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(isUploading = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    fun deleteDocument(document: ProductDocument) {
        val id = documentsProductId() ?: return
        viewModelScope.launch {
            // On success the list is reloaded from the repository rather than edited locally; no
            // loading flag is set while deleting.
            repo.deleteProductDocument(id, document.id)
                .onSuccess { loadDocuments() }
                .onFailure { e ->
                    _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }

    fun openDocument(document: ProductDocument) {
        val id = documentsProductId() ?: return
        viewModelScope.launch {
            // Only failures are handled here; on success the opener itself shows the document.
            ProductDocumentOpener.openDocument(context, repo, id, document)
                .onFailure { e ->
                    _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }

    /** Открывает локальный файл чека товара либо первого документа с локальным путём. */
    fun openLocalReceiptDocument() {
        // Runs synchronously and prefers the product's receiptSourcePath, then the first document
        // with a local path; if neither exists it returns silently.
        val path = _state.value.product?.receiptSourcePath
            ?: _state.value.documents.firstOrNull { it.localPath != null }?.localPath
            ?: return
        // Finds the matching document only to pass its MIME type and name; when the path came from
        // the product and no document matches, both are null.
        val doc = _state.value.documents.find { it.localPath == path }
        ProductDocumentOpener.openLocalFile(
            context = context,
            path = path,
            mimeType = doc?.mimeType,
            displayName = doc?.name,
        ).onFailure { e ->
            _state.update {
                // Uses the exception's own message instead of NetworkErrorParser, with a fixed
                // fallback text.
                it.copy(error = e.localizedMessage ?: "Не удалось открыть файл")
            }
        }
    }

    /**
     * Returns only the first document of that category; any later ones of the same category are
     * ignored.
     */
    fun documentFor(category: ProductDocumentCategory): ProductDocument? =
        _state.value.documents.firstOrNull { it.category == category }

    fun setDraftName(value: String) = _state.update { it.copy(draftName = value) }

    fun setDraftSellPrice(value: String) = _state.update { it.copy(draftSellPrice = value) }

    fun setDraftUnit(value: String) = _state.update { it.copy(draftUnit = value) }

    fun setDraftVat(value: String) = _state.update { it.copy(draftVat = value) }

    fun saveChanges() {
        val product = _state.value.product ?: return
        val name = _state.value.draftName
        // A comma is accepted as the decimal separator, and toLong truncates the fraction, so
        // "12,90" becomes 12.9 and then 12; blank or unparsable input is sent as null.
        val sellPrice = _state.value.draftSellPrice?.replace(',', '.')?.toDoubleOrNull()?.toLong()
        val unit = _state.value.draftUnit
        // VAT must be a whole-number string; for example, "20.5" parses to null.
        val vatPercent = _state.value.draftVat?.toIntOrNull()
        viewModelScope.launch {
            _state.update { it.copy(error = null) }
            repo.updateProduct(product.id, name, sellPrice, unit, vatPercent)
                .onSuccess { updated ->
                    _state.update {
                        // The drafts are rewritten from the product the repository returns, so the
                        // fields show the stored values rather than what was typed.
                        it.copy(
                            product = updated,
                            draftName = updated.name,
                            draftSellPrice = updated.sellPrice.toString(),
                            draftUnit = updated.unit,
                            draftVat = updated.vatPercent.toString(),
                        )
                    }
                }
                .onFailure { e ->
                    _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }

    /**
     * Shared-batch products report nothing missing, since their documents belong to the owner;
     * otherwise every category without a document is listed in enum order.
     */
    fun missingDocumentLabels(): List<String> = if (_state.value.sharedBatchDocuments) {
        emptyList()
    } else {
        ProductDocumentCategory.entries
            .filter { cat -> _state.value.documents.none { it.category == cat } }
            .map { it.label }
    }
}
