/*
 * Drives a stock shipment form. The user builds line items with addItem and onSuggestionClick, can
 * store or reload the form as a draft, exports it to PDF, and submits it. Submission runs
 * validate, then a stock check that matches items by name. If an item would push stock below zero,
 * the flow pauses on a confirmation flag until confirmNegativeShipment or cancelNegativeShipment
 * is called. executeShipment then sends the document to StockRepository. draftDocumentId is shared
 * by loadDraft, saveDraft and executeShipment, so a posted shipment marks the draft it came from.
 */
package com.seltezo.control.presentation.shipment

import android.content.Context
import android.util.Log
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
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.StockShipment
import com.seltezo.control.domain.WarehouseDocumentRepository
import com.seltezo.control.presentation.common.BaseDocumentViewModel
import com.seltezo.control.utils.DocumentJson
import com.seltezo.control.utils.DocumentPdfExporter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * stockRepository and documentRepository are kept as fields of this class. The other parameters go
 * to BaseDocumentViewModel, and later code reaches them through inherited members such as
 * activeOrgStore and productRepository.
 */
@HiltViewModel
class ShipmentViewModel @Inject constructor(
    private val stockRepository: StockRepository,
    private val documentRepository: WarehouseDocumentRepository,
    productRepository: ProductRepository,
    barcodeCatalogRepository: BarcodeCatalogRepository,
    organizationRepository: OrganizationRepository,
    documentApi: DocumentApi,
    activeOrgStore: ActiveOrgStore,
    tokenStore: AuthTokenStore,
    historyStore: HistoryStore
) : BaseDocumentViewModel<ShipmentState>(
    initialState = ShipmentState(),
    organizationRepository = organizationRepository,
    productRepository = productRepository,
    barcodeCatalogRepository = barcodeCatalogRepository,
    documentApi = documentApi,
    activeOrgStore = activeOrgStore,
    tokenStore = tokenStore,
    historyStore = historyStore,
    logTag = "DEBUG_SHIPMENT"
) {
    /**
     * Holds the id of the draft being edited. When it is null, the next saveDraft creates a new
     * draft. loadDraft and saveDraft set it, and a successful submission clears it.
     */
    private var draftDocumentId: Long? = null

    fun loadDraft(draftId: Long) {
        viewModelScope.launch {
            // A missing draft only sets an error, and the current form and draftDocumentId stay
            // unchanged.
            val payload = documentRepository.getDraftPayload(draftId) ?: run {
                updateState { it.copy(error = "Черновик не найден") }
                return@launch
            }
            val counterparty = DocumentJson.parseCounterparty(payload.counterpartyJson)
            val items = DocumentJson.parseItems(payload.itemsJson)
            // Storing the id lets a later saveDraft pass it as existingId and overwrite this draft
            // instead of creating a copy.
            draftDocumentId = payload.id
            updateState {
                // Null INN, KPP and address become empty strings for the form fields, and
                // saveDraft turns blanks back into null.
                it.copy(
                    documentNumber = payload.documentNumber,
                    documentDate = payload.documentDate,
                    counterpartyName = counterparty.name,
                    counterpartyInn = counterparty.inn.orEmpty(),
                    counterpartyKpp = counterparty.kpp.orEmpty(),
                    counterpartyAddress = counterparty.address.orEmpty(),
                    items = items,
                    error = null
                )
            }
        }
    }

    /**
     * Returns the Job so a caller can wait until the draft is written, for example with join.
     */
    fun saveDraft(): Job = viewModelScope.launch {
        val snapshot = _state.value
        val orgId = snapshot.selectedOrganizationId?.toString()
            ?: activeOrgStore.orgId.value
        // The selected organization wins; otherwise the active org id from the store is used, and
        // only a blank result stops the save.
        if (orgId.isBlank()) {
            updateState { it.copy(error = "Выберите организацию") }
            return@launch
        }
        // A blank name is replaced by the same default recipient name that exportPdf and
        // executeShipment use, so all three agree.
        val counterparty = Counterparty(
            name = snapshot.counterpartyName.ifBlank { "Получатель" },
            inn = snapshot.counterpartyInn.takeIf { it.isNotBlank() },
            kpp = snapshot.counterpartyKpp.takeIf { it.isNotBlank() },
            address = snapshot.counterpartyAddress.takeIf { it.isNotBlank() }
        )
        // The sum is taken in Double and narrowed to Float: line totals 2.5 and 3.1 give 5.6.
        val total = snapshot.items.sumOf { it.total.toDouble() }.toFloat()
        // The returned id replaces draftDocumentId, so the first save creates the draft and later
        // saves update the same one.
        draftDocumentId = documentRepository.saveDraft(
            orgId = orgId,
            docType = "shipment",
            documentNumber = snapshot.documentNumber,
            documentDate = snapshot.documentDate,
            counterpartyJson = DocumentJson.counterparty(counterparty),
            itemsJson = DocumentJson.items(snapshot.items),
            totalAmount = total,
            existingId = draftDocumentId
        )
        updateState { it.copy(error = null) }
    }

    /**
     * Runs on the caller's thread with no coroutine, and only the name and INN of the counterparty
     * reach the PDF.
     */
    fun exportPdf(context: Context) {
        val snapshot = _state.value
        val counterparty = Counterparty(
            name = snapshot.counterpartyName.ifBlank { "Получатель" },
            inn = snapshot.counterpartyInn.takeIf { it.isNotBlank() }
        )
        val total = snapshot.items.sumOf { it.total.toDouble() }.toFloat()
        // Gets back a Result: on success it starts the returned intent, and on failure it shows
        // the error's message.
        DocumentPdfExporter.exportAndShare(
            context = context,
            documentType = "shipment",
            documentNumber = snapshot.documentNumber,
            documentDate = snapshot.documentDate,
            counterparty = counterparty,
            items = snapshot.items,
            totalAmount = total
        ).onSuccess { intent ->
            context.startActivity(intent)
        }.onFailure { error ->
            updateState { it.copy(error = error.localizedMessage) }
        }
    }

    override fun onSuggestionClick(product: Product) {
        // A locked product is refused before any field changes, so an earlier selection stays in
        // place.
        if (product.isLocked) {
            updateState { it.copy(error = "Товар '${product.name}' заблокирован и не может быть отгружен") }
            return
        }
        Log.d("ProductSelect", "Выбран товар: ID=${product.id}, Name=${product.name}")
        updateState {
            it.copy(
                productSuggestions = emptyList(),
                selectedProductId = product.id,
                itemName = product.name,
                itemQuantity = if (product.stock > 0f) product.stock.toInt().toString() else "1",
                itemPrice = product.sellPrice.toString(),
                error = null
            )
        }
    }

    fun addItem() {
        val snapshot = _state.value
        // Accepts a comma as the decimal mark, so "2,5" becomes 2.5. Text that does not parse
        // becomes 0 and fails the check below.
        val quantity = snapshot.itemQuantity.replace(",", ".").toFloatOrNull() ?: 0f
        val price = snapshot.itemPrice.replace(",", ".").toFloatOrNull() ?: 0f
        if (snapshot.itemName.isBlank() || quantity <= 0f || price <= 0f) {
            updateState { it.copy(error = "Заполните наименование, количество и цену") }
            return
        }

        val selectedOrg = snapshot.organizations.find { it.id == snapshot.selectedOrganizationId }
        // VAT applies only when the selected organization is VAT-registered. With no organization
        // selected, or an unregistered one, the rate is 0.
        val vatRate = if (selectedOrg?.vatRegistered == true) selectedOrg.vatRate.toFloat() else 0f

        // The unit is always "шт", and the total is quantity times price, so 2.5 × 40 gives 100.
        val item = ReceiptItem(
            productId = snapshot.selectedProductId,
            name = snapshot.itemName.trim(),
            quantity = quantity,
            unit = "шт",
            price = price,
            total = quantity * price,
            vatRate = vatRate,
            imageUri = snapshot.itemImageUri
        )
        saveProductName(item.name)

        // Items are appended even if the same product is already listed, which gives separate
        // lines. The input fields and selectedProductId reset so the next entry starts empty.
        updateState {
            it.copy(
                productSuggestions = emptyList(),
                selectedProductId = null,
                items = it.items + item,
                itemName = "",
                itemQuantity = "",
                itemPrice = "",
                itemImageUri = null,
                error = null
            )
        }
    }

    fun submitShipment(onComplete: () -> Unit) {
        val snapshot = _state.value
        // Stops silently here when validate fails, since validate writes its own error into state.
        if (!validate()) return

        // Проверка на отрицательный остаток
        val negativeItems = snapshot.items.filter { item ->
            val product = snapshot.products.find { it.name == item.name }
            // Если товар найден, сравниваем текущий остаток с количеством в списке
            product != null && item.quantity > product.stock
        }

        // The dialog flag and the item names are published, and the shipment waits for
        // confirmNegativeShipment or cancelNegativeShipment.
        if (negativeItems.isNotEmpty()) {
            updateState {
                it.copy(
                    showNegativeConfirmation = true,
                    itemsToShipInNegative = negativeItems.map { n -> n.name }
                )
            }
            return
        }

        executeShipment(
            allowNegative = false,
            onComplete = onComplete
        )
    }

    /**
     * Resubmits with allowNegative = true without re-running validate; itemsToShipInNegative is kept
     * until a successful submit clears it.
     */
    fun confirmNegativeShipment(onComplete: () -> Unit) {
        updateState { it.copy(showNegativeConfirmation = false) }
        executeShipment(allowNegative = true, onComplete = onComplete)
    }

    /**
     * Unlike confirm, cancel also clears the list of names, and the items stay in the form.
     */
    fun cancelNegativeShipment() {
        updateState { 
            it.copy(
                showNegativeConfirmation = false,
                itemsToShipInNegative = emptyList()
            ) 
        }
    }

    private fun executeShipment(allowNegative: Boolean, onComplete: () -> Unit) {
        viewModelScope.launch {
            // The snapshot is taken before isSubmitting is set, so the shipment carries the form
            // as it was at launch.
            val snapshot = _state.value
            updateState { it.copy(isSubmitting = true, error = null, success = false) }
            // Unlike saveDraft, there is no fallback to activeOrgStore here. Without a selected
            // organization, submitting just ends with no error shown.
            val orgId = snapshot.selectedOrganizationId ?: run {
                updateState { it.copy(isSubmitting = false) }
                return@launch
            }
            
            val counterparty = Counterparty(
                name = snapshot.counterpartyName.ifBlank { "Получатель" },
                inn = snapshot.counterpartyInn.takeIf { it.isNotBlank() },
                kpp = snapshot.counterpartyKpp.takeIf { it.isNotBlank() },
                address = snapshot.counterpartyAddress.takeIf { it.isNotBlank() }
            )

            // ifBlank turns a whitespace-only number or date into an empty string, and other
            // values pass as typed.
            val shipment = StockShipment(
                organizationId = orgId,
                counterparty = counterparty,
                documentNumber = snapshot.documentNumber.ifBlank { "" },
                documentDate = snapshot.documentDate.ifBlank { "" },
                totalAmount = snapshot.items.sumOf { it.total.toDouble() }.toFloat(),
                items = snapshot.items,
                allowNegative = allowNegative
            )

            // The counterparty is stored before the shipment is sent, so it is kept even when
            // submission fails.
            persistCounterpartyFromForm(orgId)

            // The draft's posting and the product refresh run in their own coroutine, so the form
            // reset and onComplete do not wait for them.
            stockRepository.submitShipment(shipment, allowNegative).fold(
                onSuccess = {
                    val postedDraftId = draftDocumentId
                    draftDocumentId = null
                    viewModelScope.launch {
                        // The operation reference is built from the current time in milliseconds,
                        // for example "shipment-1700000000000".
                        postedDraftId?.let { id ->
                            documentRepository.markPosted(id, operationRef = "shipment-${System.currentTimeMillis()}")
                        }
                        productRepository.refresh()
                    }
                    
                    updateState {
                        // Form fields and items reset, but the organization selection stays, so
                        // the next shipment uses the same organization.
                        it.copy(
                            documentNumber = "",
                            documentDate = "",
                            counterpartyName = "",
                            counterpartyInn = "",
                            counterpartyKpp = "",
                            counterpartyAddress = "",
                            itemName = "",
                            itemQuantity = "",
                            itemPrice = "",
                            items = emptyList(),
                            isSubmitting = false,
                            error = null,
                            success = true,
                            itemsToShipInNegative = emptyList()
                        )
                    }
                    onComplete()
                },
                onFailure = { error ->
                    updateState {
                        // On failure the form, items and draftDocumentId are kept, so the user can
                        // retry. A null message is replaced by a generic one.
                        it.copy(
                            isSubmitting = false,
                            error = error.localizedMessage ?: "Ошибка отправки",
                            success = false
                        )
                    }
                }
            )
        }
    }

    /**
     * Runs the inherited common checks first, then looks up each item by name. The first locked
     * match sets an error and fails validation, and items without a match pass.
     */
    private fun validate(): Boolean {
        if (!validateCommon()) return false
        val snapshot = _state.value
        snapshot.items.forEach { item ->
            val product = snapshot.products.find { it.name == item.name }
            if (product?.isLocked == true) {
                updateState { it.copy(error = "Товар '${item.name}' заблокирован") }
                return false
            }
        }
        return true
    }
}
