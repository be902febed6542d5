package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmDerivationOption
import com.seltezo.control.domain.EdmDocument

/**
 * Every field has a default, so EdmDetailState() is the empty starting state with no document, the
 * first tab and no error. The generated equals compares pdfPreview by array identity, so a
 * new array holding the same bytes still makes an unequal state.
 */
data class EdmDetailState(
    val document: EdmDocument? = null,
    val detailTab: Int = 0,
    val derivations: List<EdmDerivationOption> = emptyList(),
    val counterparties: List<Counterparty> = emptyList(),
    val counterpartySuggestions: List<Counterparty> = emptyList(),
    val counterpartyPickerOpen: Boolean = false,
    val loadingCounterparties: Boolean = false,
    val loadingDocument: Boolean = false,
    val deriving: Boolean = false,
    val requisitesSheetOpen: Boolean = false,
    val sectionsSheetOpen: Boolean = false,
    val sendDialogOpen: Boolean = false,
    val deleteDialogOpen: Boolean = false,
    val sectionEdits: List<EdmSectionEdit> = emptyList(),
    val sendEmail: String = "",
    val sendMessage: String = "",
    val requisitesForm: EdmRequisitesForm = EdmRequisitesForm(),
    val savingRequisites: Boolean = false,
    val savingSections: Boolean = false,
    val sendingDocument: Boolean = false,
    val downloadingExport: Boolean = false,
    val deletingDocument: Boolean = false,
    val recognizingFile: Boolean = false,
    val lookingUpInn: Boolean = false,
    val pdfPreview: ByteArray? = null,
    val loadingPdf: Boolean = false,
    val error: String? = null,
)
