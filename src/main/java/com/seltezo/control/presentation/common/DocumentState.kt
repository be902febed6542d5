/*
 * Defines the shared state for document-entry screens: status flags, organizations, product and
 * counterparty lookups, suggestions, header fields, a line-item input buffer and the collected
 * items. Implementations supply copyBase, which returns a new state with the named fields replaced
 * and every other field kept at its current value. Generic code such as the collectors in this
 * package uses copyBase to change one field without knowing the concrete type, then casts the
 * result back to that type.
 */
package com.seltezo.control.presentation.common

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ReceiptItem

interface DocumentState {
    val isSubmitting: Boolean
    val isProcessingAi: Boolean
    val isManualMode: Boolean
    /**
     * The active-organization collector resets this to null when it switches organization.
     */
    val error: String?
    val success: Boolean

    // Navigation / Context
    val organizations: List<Organization>
    /**
     * The active-organization collector only sets an id found in organizations, or any numeric id
     * while that list is empty.
     */
    val selectedOrganizationId: Int?

    // Lookups
    val products: List<Product>
    val counterparties: List<Counterparty>

    // Suggestions
    val productSuggestions: List<Product>
    /**
     * Filled from a set by the history collector, so entries are distinct.
     */
    val productHistorySuggestions: List<String>
    val counterpartySuggestions: List<Counterparty>

    // Header Fields
    val documentNumber: String
    val documentDate: String
    val counterpartyName: String
    val counterpartyInn: String
    val counterpartyKpp: String
    val counterpartyAddress: String

    // Line Item Input Buffer
    val itemName: String
    /**
     * Quantity, price and VAT stay raw text here, so parsing them into numbers is left to whoever
     * reads the buffer.
     */
    val itemBarcode: String
    val itemQuantity: String
    val itemPrice: String
    val itemVat: String
    val itemImageUri: String?

    // Data Collections
    val items: List<ReceiptItem>
    val sourceDocumentPath: String?

    fun copyBase(
        selectedOrganizationId: Int? = this.selectedOrganizationId,
        organizations: List<Organization> = this.organizations,
        products: List<Product> = this.products,
        productSuggestions: List<Product> = this.productSuggestions,
        productHistorySuggestions: List<String> = this.productHistorySuggestions,
        counterparties: List<Counterparty> = this.counterparties,
        counterpartySuggestions: List<Counterparty> = this.counterpartySuggestions,
        documentNumber: String = this.documentNumber,
        documentDate: String = this.documentDate,
        counterpartyName: String = this.counterpartyName,
        counterpartyInn: String = this.counterpartyInn,
        counterpartyKpp: String = this.counterpartyKpp,
        counterpartyAddress: String = this.counterpartyAddress,
        itemName: String = this.itemName,
        itemBarcode: String = this.itemBarcode,
        itemQuantity: String = this.itemQuantity,
        itemPrice: String = this.itemPrice,
        itemVat: String = this.itemVat,
        itemImageUri: String? = this.itemImageUri,
        items: List<ReceiptItem> = this.items,
        sourceDocumentPath: String? = this.sourceDocumentPath,
        isManualMode: Boolean = this.isManualMode,
        isSubmitting: Boolean = this.isSubmitting,
        isProcessingAi: Boolean = this.isProcessingAi,
        error: String? = this.error,
        success: Boolean = this.success
    ): DocumentState
}
