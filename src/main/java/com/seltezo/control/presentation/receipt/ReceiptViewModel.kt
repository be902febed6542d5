/*
 * Drives the stock receipt form: it picks an organization and warehouse, collects receipt items,
 * stores and reloads drafts, exports a PDF and submits the receipt. loadOrganizations runs first
 * and picks the default organization, then loads its counterparties and warehouses. The entry
 * fields feed addItem, which appends to the item list. saveDraft and loadDraft share
 * draftDocumentId, so later saves update the same draft and a successful submitReceipt marks it
 * posted. Every change goes through updateState as a copy of ReceiptState.
 */
package com.seltezo.control.presentation.receipt

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.HistoryStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.BarcodeCatalogRepository
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.WarehouseDocumentRepository
import com.seltezo.control.presentation.common.BaseDocumentViewModel
import com.seltezo.control.utils.DocumentJson
import com.seltezo.control.utils.DocumentPdfExporter
import com.seltezo.control.utils.ReceiptDocumentStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Only the stock and document repositories are kept as fields here; the other dependencies go to
 * the base class, which exposes the ones this class uses, such as organizationRepository and
 * activeOrgStore.
 */
@HiltViewModel
class ReceiptViewModel @Inject constructor(
    private val stockRepository: StockRepository,
    private val documentRepository: WarehouseDocumentRepository,
    productRepository: ProductRepository,
    barcodeCatalogRepository: BarcodeCatalogRepository,
    organizationRepository: OrganizationRepository,
    documentApi: DocumentApi,
    activeOrgStore: ActiveOrgStore,
    tokenStore: AuthTokenStore,
    historyStore: HistoryStore,
) : BaseDocumentViewModel<ReceiptState>(
    initialState = ReceiptState(),
    organizationRepository = organizationRepository,
    productRepository = productRepository,
    barcodeCatalogRepository = barcodeCatalogRepository,
    documentApi = documentApi,
    activeOrgStore = activeOrgStore,
    tokenStore = tokenStore,
    historyStore = historyStore,
    logTag = "DEBUG_RECEIPT",
) {

    /**
     * Stays null until loadDraft or saveDraft sets it. It is passed as existingId so repeated
     * saves reuse one draft, and submitReceipt uses it to mark that draft posted.
     */
    private var draftDocumentId: Long? = null

    /**
     * The default is the stored active organization if it is in the fetched list, otherwise the
     * first one. For example, a stored "7" with ids [3, 5] picks 3, and a non-numeric stored value
     * also falls back to the first. An empty list leaves no selection and loads no counterparties.
     */
    override fun loadOrganizations() {
        viewModelScope.launch {
            organizationRepository.getOrganizations()
                .onSuccess { orgs ->
                    val currentOrgId = activeOrgStore.orgId.value?.toIntOrNull()
                    val defaultOrgId = currentOrgId?.takeIf { id -> orgs.any { it.id == id } }
                        ?: orgs.firstOrNull()?.id
                    defaultOrgId?.let { orgId ->
                        if (activeOrgStore.orgId.value != orgId.toString()) {
                            activeOrgStore.setOrg(orgId.toString())
                        }
                        loadCounterparties(orgId)
                    }
                    val selectedOrganization = defaultOrgId?.let { orgId -> orgs.firstOrNull { it.id == orgId } }
                    val initialWarehouses = selectedOrganization?.warehouses ?: emptyList()
                    updateState {
                        copy(
                            organizations = orgs,
                            selectedOrganizationId = defaultOrgId,
                            itemVat = selectedOrganization?.receiptItemVatRate(0f)?.toInt()?.toString() ?: "0",
                            warehouses = initialWarehouses,
                            selectedWarehouseId = initialWarehouses.firstOrNull()?.id,
                        )
                    }
                    if (defaultOrgId != null && initialWarehouses.isEmpty()) {
                        loadWarehouses(defaultOrgId)
                    }
                }
                .onFailure { e ->
                    updateState {
                        copy(error = e.localizedMessage ?: "Не удалось загрузить организации")
                    }
                }
        }
    }

    /**
     * If no draft payload exists, only an error is set and the form keeps its contents.
     * Organization and warehouse selections are not changed by loading a draft.
     */
    fun loadDraft(draftId: Long) {
        viewModelScope.launch {
            val draft = documentRepository.getDraftPayload(draftId) ?: run {
                updateState { copy(error = "Черновик не найден") }
                return@launch
            }
            val counterparty = DocumentJson.parseCounterparty(draft.counterpartyJson)
            val items = DocumentJson.parseItems(draft.itemsJson)
            // Remembering the id makes the next saveDraft overwrite this draft instead of creating
            // a new one.
            draftDocumentId = draft.id
            updateState {
                copy(
                    documentNumber = draft.documentNumber,
                    documentDate = draft.documentDate,
                    counterpartyName = counterparty.name,
                    counterpartyInn = counterparty.inn.orEmpty(),
                    counterpartyKpp = counterparty.kpp.orEmpty(),
                    counterpartyAddress = counterparty.address.orEmpty(),
                    items = items,
                    error = null,
                )
            }
        }
    }

    /**
     * The Job is returned so callers can wait for the save to finish. The organization falls back
     * to the active store value, and blank counterparty fields are stored as null, except the
     * name, which gets a placeholder.
     */
    fun saveDraft(): Job {
        return viewModelScope.launch {
            val currentState = _state.value
            val orgId = currentState.selectedOrganizationId?.toString() ?: activeOrgStore.orgId.value
            if (orgId.isNullOrBlank()) {
                updateState { copy(error = "Выберите организацию") }
                return@launch
            }
            val counterparty = Counterparty(
                name = currentState.counterpartyName.ifBlank { "Контрагент" },
                inn = currentState.counterpartyInn.ifBlank { null },
                kpp = currentState.counterpartyKpp.ifBlank { null },
                address = currentState.counterpartyAddress.ifBlank { null },
            )
            draftDocumentId = documentRepository.saveDraft(
                orgId = orgId,
                docType = "receipt",
                documentNumber = currentState.documentNumber,
                documentDate = currentState.documentDate,
                counterpartyJson = DocumentJson.counterparty(counterparty),
                itemsJson = DocumentJson.items(currentState.items),
                totalAmount = currentState.items.sumOf { it.total.toDouble() }.toFloat(),
                existingId = draftDocumentId,
            )
            // success is cleared so saving a draft is never reported as a completed submission.
            updateState { copy(error = null, success = false) }
        }
    }

    /**
     * Runs on the calling thread. Only the counterparty name and INN reach the PDF. On success the
     * returned intent is started with the given context. If the exception has no message, the
     * error becomes null.
     */
    fun exportPdf(context: Context) {
        val currentState = _state.value
        val counterparty = Counterparty(
            name = currentState.counterpartyName.ifBlank { "Контрагент" },
            inn = currentState.counterpartyInn.ifBlank { null },
        )
        DocumentPdfExporter.exportAndShare(
            context = context,
            documentType = "receipt",
            documentNumber = currentState.documentNumber,
            documentDate = currentState.documentDate,
            counterparty = counterparty,
            items = currentState.items,
            totalAmount = currentState.items.sumOf { it.total.toDouble() }.toFloat(),
        ).onSuccess { intent ->
            context.startActivity(intent)
        }.onFailure { e ->
            updateState { copy(error = e.localizedMessage) }
        }
    }

    /**
     * Picking a suggestion fills the name, sets quantity to 1 and uses the product's buy price.
     * The suggestion list is cleared, and the barcode field is left as it was.
     */
    override fun onSuggestionClick(product: Product) {
        updateState {
            copy(
                itemName = product.name,
                itemQuantity = "1",
                itemPrice = product.buyPrice.toString(),
                productSuggestions = emptyList(),
                error = null,
            )
        }
    }

    /**
     * If the organization is unknown or does not apply receipt VAT, each existing item has its
     * vatRate set to 0; only that field changes.
     */
    override fun setSelectedOrganization(id: Int) {
        val selectedOrganization = _state.value.organizations.firstOrNull { it.id == id }
        updateState {
            copy(
                selectedOrganizationId = id,
                itemVat = selectedOrganization?.receiptItemVatRate(0f)?.toInt()?.toString() ?: "0",
                items = if (selectedOrganization?.appliesReceiptVat() == true) {
                    items
                } else {
                    items.map { item -> item.copy(vatRate = 0f) }
                },
                warehouses = selectedOrganization?.warehouses ?: emptyList(),
                selectedWarehouseId = selectedOrganization?.warehouses?.firstOrNull()?.id,
                error = null,
            )
        }
        // After the state update it stores the choice and loads counterparties. Warehouses are
        // fetched only when the organization carries none.
        activeOrgStore.setOrg(id.toString())
        loadCounterparties(id)
        val organizationWarehouses = selectedOrganization?.warehouses
        if (organizationWarehouses.isNullOrEmpty()) {
            loadWarehouses(id)
        }
    }

    fun setSelectedWarehouse(id: Int) {
        updateState { copy(selectedWarehouseId = id, error = null) }
    }

    /**
     * Unknown MIME types fall back to application/octet-stream. The file is copied through
     * ReceiptDocumentStorage on the calling thread, and a null or blank path is reported as an
     * error.
     */
    fun attachSourceDocument(context: Context, uri: Uri) {
        val mime = context.contentResolver.getType(uri) ?: "application/octet-stream"
        val path = ReceiptDocumentStorage.persist(context, uri, mime)
        if (path.isNullOrBlank()) {
            updateState { copy(error = "Не удалось прикрепить документ") }
            return
        }
        updateState { copy(sourceDocumentPath = path, error = null) }
    }

    fun clearSourceDocument() {
        updateState { copy(sourceDocumentPath = null, error = null) }
    }

    /**
     * A warehouse already selected is kept; otherwise the first fetched one is chosen. A failed
     * fetch leaves the state unchanged.
     */
    private fun loadWarehouses(orgId: Int) {
        viewModelScope.launch {
            organizationRepository.getWarehouses(orgId).onSuccess { warehouses ->
                updateState {
                    copy(
                        warehouses = warehouses,
                        selectedWarehouseId = selectedWarehouseId ?: warehouses.firstOrNull()?.id,
                    )
                }
            }
        }
    }

    fun addItem() {
        val state = _state.value
        // A comma is accepted as the decimal separator, so "2,5" parses as 2.5, and unparsable
        // text becomes 0, which fails the check below.
        val qty = state.itemQuantity.replace(",", ".").toFloatOrNull() ?: 0f
        val price = state.itemPrice.replace(",", ".").toFloatOrNull() ?: 0f
        if (state.itemName.isBlank() || qty <= 0 || price <= 0) {
            updateState { copy(error = "Введите название, количество и цену за ед.") }
            return
        }
        // Negative VAT is clamped to 0, and unparsable VAT counts as 0.
        val vat = state.itemVat.replace(",", ".").toFloatOrNull()?.coerceAtLeast(0f) ?: 0f
        val itemTotal = price * qty
        // For example, price 100, quantity 2 and VAT 20 give 200 * 1.2 = 240; with zero VAT the
        // total is just price times quantity.
        val total = if (vat > 0f) itemTotal * (1 + vat / 100) else itemTotal
        val name = state.itemName.trim()
        // Only digits are kept, so "46-01 23" becomes "460123"; input with no digits gives a null
        // barcode.
        val barcode = state.itemBarcode.filter(Char::isDigit).takeIf { it.isNotBlank() }
        val item = ReceiptItem(
            name = name,
            barcode = barcode,
            quantity = qty,
            unit = "шт",
            price = price,
            total = total,
            vatRate = vat,
            imageUri = state.itemImageUri,
        )
        saveProductName(item.name)
        // The entry fields are cleared, but itemVat is kept so the next item reuses the same rate.
        updateState {
            copy(
                items = items + item,
                itemName = "",
                itemBarcode = "",
                itemQuantity = "",
                itemPrice = "",
                itemImageUri = null,
                error = null,
                productSuggestions = emptyList(),
            )
        }
    }

    /**
     * Validation runs before the submitting flag is raised. The state is read into currentState
     * once, so everything below uses that snapshot.
     */
    fun submitReceipt(onComplete: () -> Unit) {
        viewModelScope.launch {
            if (!validate()) return@launch
            val currentState = _state.value
            updateState { copy(isSubmitting = true, error = null, success = false) }

            val organizationId = currentState.selectedOrganizationId ?: return@launch
            val warehouseId = currentState.selectedWarehouseId
            if (warehouseId == null) {
                updateState { copy(isSubmitting = false, error = "Выберите склад приёмки") }
                return@launch
            }
            val documentDate = currentState.documentDate.takeIf { it.isNotBlank() }?.let { " от $it" }.orEmpty()
            val documentNumber = currentState.documentNumber.takeIf { it.isNotBlank() }?.let { " №$it" }.orEmpty()
            val counterpartyLabel = currentState.counterpartyName.takeIf { it.isNotBlank() }?.let { " — $it" }.orEmpty()
            // For number "12", date D and counterparty N, the title is "Приёмка №12 от D — N";
            // each blank part is left out along with its separator.
            val title = "Приёмка$documentNumber$documentDate$counterpartyLabel"
            val counterparty = Counterparty(
                name = currentState.counterpartyName.ifBlank { "Контрагент" },
                inn = currentState.counterpartyInn.ifBlank { null },
                kpp = currentState.counterpartyKpp.ifBlank { null },
                address = currentState.counterpartyAddress.ifBlank { null },
            )

            val receipt = StockReceipt(
                organizationId = organizationId,
                counterparty = counterparty,
                documentNumber = currentState.documentNumber.ifBlank { "" },
                documentDate = currentState.documentDate.ifBlank { "" },
                totalAmount = currentState.items.sumOf { it.total.toDouble() }.toFloat(),
                items = currentState.items,
                warehouseId = warehouseId,
                sessionId = if (currentState.items.size > 1) "receipt-${System.currentTimeMillis()}" else null,
                sessionLabel = if (currentState.items.size > 1) title else null,
                sourceDocumentPath = currentState.sourceDocumentPath,
            )

            // The counterparty is saved before submission, whatever its result.
            persistCounterpartyFromForm(organizationId)
            stockRepository.submitReceipt(receipt)
                .onSuccess {
                    // A draft that has been submitted is marked as posted.
                    viewModelScope.launch {
                        draftDocumentId?.let { id ->
                            documentRepository.markPosted(id, operationRef = "receipt-${System.currentTimeMillis()}")
                        }
                    }
                    updateState { copy(isSubmitting = false, error = null, success = true) }
                    // onComplete is called only after success is set.
                    onComplete()
                }
                .onFailure { e ->
                    updateState {
                        copy(isSubmitting = false, error = e.localizedMessage ?: "Ошибка отправки", success = false)
                    }
                }
        }
    }

    /**
     * Validation is delegated to the base class's validateCommon.
     */
    private fun validate(): Boolean {
        return validateCommon()
    }
}
