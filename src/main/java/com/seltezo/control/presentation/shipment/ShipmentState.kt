/*
 * Holds the immutable screen state of a shipment document: organization and counterparty lookups,
 * product suggestions, header fields, the draft line item being typed, the added items and
 * progress or error flags. Most properties override DocumentState, so code written against that
 * interface can read a shipment state without knowing its concrete type. It changes state through
 * copyBase, which returns a fresh DocumentState built with the data class copy. Two shipment-only
 * fields carry a negative-stock confirmation: a flag that asks for confirmation and the names of
 * the goods that are short.
 */
package com.seltezo.control.presentation.shipment

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.presentation.common.DocumentState

/**
 * Calling ShipmentState() with no arguments gives an empty form: empty lists and strings, null
 * selections and false flags, except itemVat, which starts as "0". The draft item's quantity,
 * price and VAT are kept as raw text, so an entry such as "" or "1,5" stays as typed until other
 * code converts it. Being a data class, each change makes a new instance, and the generated equals
 * compares every constructor property. Two states with the same field values are therefore equal.
 */
data class ShipmentState(
    override val selectedOrganizationId: Int? = null,
    override val organizations: List<Organization> = emptyList(),
    override val products: List<Product> = emptyList(),
    override val productSuggestions: List<Product> = emptyList(),
    override val productHistorySuggestions: List<String> = emptyList(),
    override val counterparties: List<Counterparty> = emptyList(),
    override val counterpartySuggestions: List<Counterparty> = emptyList(),
    val selectedProductId: String? = null,
    
    override val documentNumber: String = "",
    override val documentDate: String = "",
    override val counterpartyName: String = "", // Кому (Покупатель)
    override val counterpartyInn: String = "",
    override val counterpartyKpp: String = "",
    override val counterpartyAddress: String = "",
    
    // Поля для добавления новой позиции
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

    // Прослойка для Negative Stock Policy
    val showNegativeConfirmation: Boolean = false,
    val itemsToShipInNegative: List<String> = emptyList() // Имена товаров, которых недостаточно
) : DocumentState {

    // Copies the shared document fields; selectedProductId and the negative-stock fields are kept as they are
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
