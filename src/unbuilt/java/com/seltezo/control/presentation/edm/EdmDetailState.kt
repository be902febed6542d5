package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmDerivationOption
import com.seltezo.control.domain.EdmDocument

/**
 * Every field has a default, so EdmDetailState() is the empty starting state with no document, the
 * first tab and no error. The generated equals compares pdfPreviewBytes by array identity, so a
 * new array holding the same bytes still makes an unequal state.
 */
data class EdmDetailState(
    val document: EdmDocument? = null,
    val selectedTab: Int = 0,
    val derivations: List<EdmDerivationOption> = emptyList(),
    val counterparties: List<Counterparty> = emptyList(),
    val counterpartySuggestions: List<Counterparty> = emptyList(),
    val showCounterpartyPicker: Boolean = false,
    val isCounterpartiesLoading: Boolean = false,
    val isLoading: Boolean = false,
    val isDeriving: Boolean = false,
    val showRequisitesSheet: Boolean = false,
    val showSectionsSheet: Boolean = false,
    val showSendDialog: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val sectionEdits: List<EdmSectionEdit> = emptyList(),
    val sendEmail: String = "",
    val sendMessage: String = "",
    val requisitesForm: EdmRequisitesForm = EdmRequisitesForm(),
    val isSavingRequisites: Boolean = false,
    val isSavingSections: Boolean = false,
    val isSending: Boolean = false,
    val isExporting: Boolean = false,
    val isDeleting: Boolean = false,
    val isScanningRequisites: Boolean = false,
    val isInnLookupLoading: Boolean = false,
    val pdfPreviewBytes: ByteArray? = null,
    val isLoadingPdfPreview: Boolean = false,
    val error: String? = null,
)
