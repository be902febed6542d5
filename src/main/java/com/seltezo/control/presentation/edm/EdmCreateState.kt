/*
 * Holds, as one immutable value, everything the EDM document creation form shows and edits:
 * prompt, type and template choices, counterparty details, amount and payment flags, organization,
 * parent document, loading flags and an error message. Since it is a data class, changes are made
 * by copying it with new field values.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmDerivationOption
import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmDocumentType
import com.seltezo.control.domain.Organization

/**
 * Every Boolean defaults to false except prepayment, which defaults to true. totalAmount is kept
 * as raw text, so any numeric use must parse it first. An unset choice is null for documentType,
 * templateVariant, counterpartyId and parentDocumentId, but an empty string for
 * selectedOrganizationId and the counterparty text fields.
 */
data class EdmCreateState(
    val prompt: String = "",
    val documentType: String? = null,
    val templateVariant: String? = null,
    val counterpartyId: Int? = null,
    val counterpartyName: String = "",
    val counterpartyInn: String = "",
    val counterpartyKpp: String = "",
    val counterpartyAddress: String = "",
    val counterpartySignatory: String = "",
    val counterpartySignatoryPosition: String = "",
    val counterparties: List<Counterparty> = emptyList(),
    val counterpartySuggestions: List<Counterparty> = emptyList(),
    val showCounterpartyPicker: Boolean = false,
    val isCounterpartiesLoading: Boolean = false,
    val totalAmount: String = "",
    val prepayment: Boolean = true,
    val isRegularClient: Boolean = false,
    val isGenerating: Boolean = false,
    val error: String? = null,
    val organizations: List<Organization> = emptyList(),
    val selectedOrganizationId: String = "",
    val documentTypes: Map<String, EdmDocumentType> = emptyMap(),
    val templateVariants: Map<String, String> = emptyMap(),
    val isMetaLoading: Boolean = false,
    val parentDocumentId: Long? = null,
    val parentDocument: EdmDocument? = null,
    val parentDocuments: List<EdmDocument> = emptyList(),
    val derivationOptions: List<EdmDerivationOption> = emptyList(),
    val isInnLookupLoading: Boolean = false,
)
