/*
 * Holds the whole invoice-creation form as one immutable value: organization, document dates, bank
 * details for both sides, counterparty, line items and loading or message flags. Updates come from
 * copies with changed fields, and three derived properties are recomputed on every read.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product

/**
 * Defaults describe a fresh form: step 1, quantity "1", unit "шт", style "base", with no draft,
 * counterparty or error.
 */
data class InvoiceCreateState(
    val step: Int = 1,

    val organizations: List<Organization> = emptyList(),
    val selectedOrganizationId: String = "",

    val orgName: String = "",
    val orgInn: String = "",
    val orgKpp: String = "",

    val documentNumber: String = "",
    val documentDate: String = "",
    val addPaymentDue: Boolean = false,
    val paymentDueDate: String = "",

    val bankAccount: String = "",
    val bankName: String = "",
    val bankBik: String = "",
    val bankCorrAccount: String = "",
    val bankOptions: List<BankAccountOption> = emptyList(),

    val counterpartyId: Int? = null,
    val counterpartyName: String = "",
    val counterpartyInn: String = "",
    val counterpartyKpp: String = "",
    val counterpartyAddress: String = "",
    val counterpartyBankAccount: String = "",
    val counterpartyBankName: String = "",
    val counterpartyBankBik: String = "",
    val counterpartyBankCorrAccount: String = "",
    val counterpartyBankOptions: List<BankAccountOption> = emptyList(),

    val comment: String = "",
    val invoiceStyle: String = "base",

    val draftDocumentId: Long? = null,
    val counterparties: List<Counterparty> = emptyList(),
    val counterpartySuggestions: List<Counterparty> = emptyList(),
    val showCounterpartyPicker: Boolean = false,
    val isCounterpartiesLoading: Boolean = false,
    val isOrgInnLookupLoading: Boolean = false,
    val isInnLookupLoading: Boolean = false,
    val isBikLookupLoading: Boolean = false,
    val isCounterpartyBikLookupLoading: Boolean = false,
    val isLoadingNumber: Boolean = false,
    val isScanning: Boolean = false,

    val items: List<InvoiceLineItem> = emptyList(),
    val draftItemName: String = "",
    val draftQuantity: String = "1",
    val draftPrice: String = "",
    val draftUnit: String = "шт",
    val showProductPicker: Boolean = false,
    val products: List<Product> = emptyList(),

    val isGenerating: Boolean = false,
    val isSavingDraft: Boolean = false,
    val error: String? = null,
    val infoMessage: String? = null
) {
    // Compares each organization's id as text with selectedOrganizationId and returns the first
    // match, or null when none matches or the list is empty.
    val selectedOrganization: Organization?
        get() = organizations.firstOrNull { it.id.toString() == selectedOrganizationId }

    val vatLabel: String
        get() {
            // With no selected organization, a fixed label is shown instead of a rate.
            val org = selectedOrganization ?: return "НДС не облагается"
            // Registered organizations get their vatRate inserted as text before the percent sign.
            return if (org.vatRegistered) "НДС ${org.vatRate}%" else "Без НДС"
        }

    // Sums quantity times price per item as Double, then narrows to Float, so items 2×150 and 1×50
    // give 350; an empty list gives 0.
    val itemsTotal: Float
        get() = items.sumOf { (it.quantity * it.price).toDouble() }.toFloat()
}
