/*
 * Drives the add-product form: setters write sanitized input into a single state flow, init may
 * preset the VAT from the active organization, and save parses the text fields, stores the
 * product, then uploads its image under the id the repository returns. The UI observes state,
 * where saved and error report the outcome.
 */
package com.seltezo.control.presentation.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddProductViewModel @Inject constructor(
    private val repo: ProductRepository,
    private val orgStore: ActiveOrgStore,
    private val orgRepo: OrganizationRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(AddProductState())
    val state: StateFlow<AddProductState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // A missing or non-numeric org id skips the lookup and leaves the default VAT text.
            val orgId = orgStore.orgId.value.toIntOrNull() ?: return@launch
            orgRepo.getOrganization(orgId).onSuccess { org ->
                if (org.vatRegistered) {
                    // Only VAT-registered organizations replace the VAT field; a failed lookup is
                    // ignored.
                    _state.update { it.copy(vat = org.vatRate.toString()) }
                }
            }
        }
    }

    // Every edit clears the current error message.
    fun setName(v: String) = _state.update { it.copy(name = v, error = null) }
    fun setStock(v: String) = _state.update { it.copy(stock = v, error = null) }
    /**
     * The price and VAT setters drop every non-digit, so "12a5" becomes "125"; stock is stored
     * unfiltered and parsed as a float later.
     */
    fun setBuyPrice(v: String) = _state.update { it.copy(buyPrice = v.filter { c -> c.isDigit() }, error = null) }
    fun setSellPrice(v: String) = _state.update { it.copy(sellPrice = v.filter { c -> c.isDigit() }, error = null) }
    fun setVat(v: String) = _state.update { it.copy(vat = v.filter { c -> c.isDigit() }, error = null) }
    fun setSupplier(v: String) = _state.update { it.copy(supplier = v, error = null) }
    fun setImageUri(v: String?) = _state.update { it.copy(imageUri = v, error = null) }

    fun save(id: String): Job = viewModelScope.launch {
        val s = state.value
        // Unparsable text falls back to zero, so an empty price field saves as 0L; VAT falls back
        // to 20.
        val stock = s.stock.toFloatOrNull() ?: 0f
        val buyPrice = s.buyPrice.toLongOrNull() ?: 0L
        val sellPrice = s.sellPrice.toLongOrNull() ?: 0L
        val vat = s.vat.toIntOrNull() ?: 20
        if (s.name.isBlank()) {
            _state.update { it.copy(error = "Введите название") }
            return@launch
        }
        val product = Product(
            id = id,
            name = s.name.trim(),
            stock = stock,
            buyPrice = buyPrice,
            sellPrice = sellPrice,
            vatPercent = vat,
            supplier = s.supplier.ifBlank { null }
        )
        // The id returned here, not the one passed in, keys the image upload.
        val savedId = repo.addProduct(product)
        if (s.imageUri != null) {
            _state.update { it.copy(isUploading = true) }
            val uploadResult = repo.uploadImage(savedId, s.imageUri)
            // An upload failure keeps the saved product and only reports an error, which the final
            // update leaves in place.
            uploadResult.onFailure { e ->
                _state.update { it.copy(error = "Товар сохранен, но фото не загрузилось: ${e.localizedMessage}") }
            }
        }
        _state.update { it.copy(saved = true, isUploading = false) }
    }
}
