/*
 * Holds the immutable state of a document-entry form: the organization, product and counterparty
 * lists and their suggestions, the document header, the draft item being typed and the items
 * already added, plus processing flags. It implements the shared DocumentState contract, so
 * generic document code can read and rebuild it through copyBase. The two warehouse fields are
 * specific to this class and outside that contract.
 */
package com.seltezo.control.presentation.receipt

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrgWarehouse
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.presentation.common.DocumentState

/**
 * Every property has a default, so ReceiptState() is a blank form with no organization or
 * warehouse selected and no error. The draft item's quantity, price and VAT are kept as raw text,
 * with VAT starting as "0", so whatever is typed can be stored before it is parsed. Code that sees
 * only DocumentState cannot read warehouses or selectedWarehouseId.
 */
data class ReceiptState(
    override val selectedOrganizationId: Int? = null,
    override val organizations: List<Organization> = emptyList(),
    override val products: List<Product> = emptyList(),
    override val productSuggestions: List<Product> = emptyList(),
    override val productHistorySuggestions: List<String> = emptyList(),
    override val counterparties: List<Counterparty> = emptyList(),
    override val counterpartySuggestions: List<Counterparty> = emptyList(),

    override val documentNumber: String = "",
    override val documentDate: String = "",
    override val counterpartyName: String = "",
    override val counterpartyInn: String = "",
    override val counterpartyKpp: String = "",
    override val counterpartyAddress: String = "",

    override val itemName: String = "",
    override val itemBarcode: String = "",
    override val itemQuantity: String = "",
    override val itemPrice: String = "",
    override val itemVat: String = "0",
    override val itemImageUri: String? = null,
    override val items: List<ReceiptItem> = emptyList(),

    override val sourceDocumentPath: String? = null,
    override val isManualMode: Boolean = false,
    override val isSubmitting: Boolean = false,
    override val isProcessingAi: Boolean = false,
    override val error: String? = null,
    override val success: Boolean = false,

    val warehouses: List<OrgWarehouse> = emptyList(),
    val selectedWarehouseId: Int? = null
) : DocumentState {

    /**
     * Rebuilds the state through the data-class copy, replacing all 26 shared fields with the
     * given arguments. None of the parameters has a default, so callers must pass every field.
     * Because warehouses and selectedWarehouseId are not named in the copy, they keep their
     * current values. For example, a state with selectedWarehouseId = 3 passed through copyBase
     * with error = "x" still has selectedWarehouseId = 3. The result is typed as DocumentState, so
     * a caller must cast it back to ReceiptState to read the warehouse fields.
     */
    override fun copyBase(
        selectedOrganizationId: Int?,
        organizations: List<Organization>,
        products: List<Product>,
        productSuggestions: List<Product>,
        productHistorySuggestions: List<String>,
        counterparties: List<Counterparty>,
        counterpartySuggestions: List<Counterparty>,
        documentNumber: String,
        documentDate: String,
        counterpartyName: String,
        counterpartyInn: String,
        counterpartyKpp: String,
        counterpartyAddress: String,
        itemName: String,
        itemBarcode: String,
        itemQuantity: String,
        itemPrice: String,
        itemVat: String,
        itemImageUri: String?,
        items: List<ReceiptItem>,
        sourceDocumentPath: String?,
        isManualMode: Boolean,
        isSubmitting: Boolean,
        isProcessingAi: Boolean,
        error: String?,
        success: Boolean
    ): DocumentState = copy(
        selectedOrganizationId = selectedOrganizationId,
        organizations = organizations,
        products = products,
        productSuggestions = productSuggestions,
        productHistorySuggestions = productHistorySuggestions,
        counterparties = counterparties,
        counterpartySuggestions = counterpartySuggestions,
        documentNumber = documentNumber,
        documentDate = documentDate,
        counterpartyName = counterpartyName,
        counterpartyInn = counterpartyInn,
        counterpartyKpp = counterpartyKpp,
        counterpartyAddress = counterpartyAddress,
        itemName = itemName,
        itemBarcode = itemBarcode,
        itemQuantity = itemQuantity,
        itemPrice = itemPrice,
        itemVat = itemVat,
        itemImageUri = itemImageUri,
        items = items,
        sourceDocumentPath = sourceDocumentPath,
        isManualMode = isManualMode,
        isSubmitting = isSubmitting,
        isProcessingAi = isProcessingAi,
        error = error,
        success = success
    )
}
