package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmInvoiceItem
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NetworkErrorParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceCreateViewModel(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
    private val _state: MutableStateFlow<InvoiceCreateState>,
    val state: StateFlow<InvoiceCreateState>
) : ViewModel() {

    private fun loadNextNumber(orgId: Int) {
        // Once a draft exists, its number is kept and a fresh number is never fetched over it.
        if (_state.value.draftDocumentId != null) return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            repository.getNextDocumentNumber(orgId, "invoice")
                .onSuccess { number ->
                    _state.update { it.copy(documentNumber = number, isLoading = false) }
                }
                .onFailure {
                    // On failure the current document number is left unchanged.
                    _state.update { it.copy(isLoading = false) }
                }
        }
    }

    fun saveDraft(onSuccess: (Long) -> Unit = {}) {
        generateInternal(finalize = false, onSuccess = onSuccess)
    }

    fun generate(onSuccess: (Long) -> Unit) {
        generateInternal(finalize = true, onSuccess = onSuccess)
    }

    private fun generateInternal(finalize: Boolean, onSuccess: (Long) -> Unit) {
        // The request is built from this snapshot, so edits made while the call runs are not sent.
        val s = _state.value
        // A blank or non-numeric id becomes 0, which is treated as no organization selected.
        val orgId = s.selectedOrganizationId.toIntOrNull() ?: 0

        if (orgId == 0) {
            _state.update { it.copy(errorMessage = "Выберите организацию") }
            return
        }

        // Drafts may be saved with no items; only finalizing needs at least one.
        if (finalize && s.items.isEmpty()) {
            _state.update { it.copy(errorMessage = "Добавьте хотя бы одну позицию") }
            return
        }

        // A non-null result is an error message and stops before any network call.
        validateOrgBankRequisites(s)?.let { error ->
            _state.update { it.copy(errorMessage = error) }
            return
        }

        viewModelScope.launch {
            // Exactly one of the two busy flags is set, depending on finalize.
            _state.update {
                it.copy(
                    isGenerating = finalize,
                    isSaving = !finalize,
                    errorMessage = null,
                    statusMessage = null
                )
            }

            // When the upsert fails, cpId stays null and the request still carries the
            // counterparty name and requisites in extraFields.
            var cpId = s.counterpartyId
            // A counterparty is created only when none is selected and a name or INN was typed.
            if (cpId == null && (s.counterpartyName.isNotBlank() || s.counterpartyInn.isNotBlank())) {
                val cp = Counterparty(
                    organizationId = orgId,
                    name = s.counterpartyName,
                    inn = s.counterpartyInn.ifBlank { null },
                    kpp = s.counterpartyKpp.ifBlank { null },
                    legalAddress = s.counterpartyAddress.ifBlank { null },
                    bankAccount = s.counterpartyBankAccount.ifBlank { null },
                    bankName = s.counterpartyBankName.ifBlank { null },
                    bankBik = s.counterpartyBankBik.ifBlank { null },
                    bankCorrAccount = s.counterpartyBankCorrAccount.ifBlank { null }
                )
                orgRepository.upsertCounterparty(cp).onSuccess { cpId = it.id }
            }

            // A user comment wins; otherwise the text depends on the mode. It is sent both as the
            // comment and as the payment purpose.
            val defaultComment = when {
                s.comment.isNotBlank() -> s.comment
                finalize -> "Счёт на оплату № ${s.documentNumber} от ${s.documentDate}"
                else -> "Черновик счёта № ${s.documentNumber} (шаг ${s.step})"
            }

            val request = EdmGenerateRequest(
                organizationId = orgId,
                counterpartyId = cpId,
                counterpartyName = s.counterpartyName.ifBlank { null },
                documentType = "invoice",
                invoiceStyle = s.invoiceStyle,
                comment = defaultComment,
                customPaymentPurpose = defaultComment,
                // Requisites for the document template; blank values are left out
                extraFields = buildMap<String, String> {
                    // Always sent, even when the other requisites are blank.
                    put("invoice_style", s.invoiceStyle)
                    if (s.orgName.isNotBlank()) put("our_org_full_name", s.orgName)
                    if (s.orgInn.isNotBlank()) put("our_inn", s.orgInn)
                    if (s.orgKpp.isNotBlank()) put("our_kpp", s.orgKpp)
                    if (s.counterpartyInn.isNotBlank()) put("counterparty_inn", s.counterpartyInn)
                    if (s.counterpartyKpp.isNotBlank()) put("counterparty_kpp", s.counterpartyKpp)
                    if (s.counterpartyAddress.isNotBlank()) put("counterparty_address", s.counterpartyAddress)
                    if (s.counterpartyBankAccount.isNotBlank()) {
                        put("counterparty_bank_account", s.counterpartyBankAccount)
                    }
                    if (s.counterpartyBankName.isNotBlank()) put("counterparty_bank_name", s.counterpartyBankName)
                    if (s.counterpartyBankBik.isNotBlank()) put("counterparty_bank_bik", s.counterpartyBankBik)
                    if (s.counterpartyBankCorrAccount.isNotBlank()) {
                        put("counterparty_bank_corr_account", s.counterpartyBankCorrAccount)
                    }
                },
                documentNumber = s.documentNumber,
                documentDate = s.documentDate,
                paymentDueDate = if (s.addPaymentDue) s.paymentDueDate else null,
                invoicePaymentNote = s.comment.ifBlank { null },
                invoiceBankAccount = s.bankAccount.ifBlank { null },
                invoiceBankName = s.bankName.ifBlank { null },
                invoiceBankBik = s.bankBik.ifBlank { null },
                invoiceBankCorrAccount = s.bankCorrAccount.ifBlank { null },
                invoiceItems = s.items.map {
                    EdmInvoiceItem(
                        name = it.name,
                        quantity = it.quantity,
                        unit = it.unit,
                        price = it.price
                    )
                },
                keepDraft = true,
                continueLater = !finalize,
                draftDocumentId = s.draftDocumentId,
                complete = finalize
            )

            repository.generate(request)
                .onSuccess { doc ->
                    _state.update {
                        // Keeping the returned id makes later saves reuse this draft and stops
                        // loadNextNumber from replacing the number.
                        it.copy(
                            draftDocumentId = doc.id,
                            isGenerating = false,
                            isSaving = false,
                            statusMessage = if (finalize) null else "Черновик сохранён"
                        )
                    }
                    // Runs after the state update, so the callback sees draftDocumentId already
                    // set.
                    onSuccess(doc.id)
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            isGenerating = false,
                            isSaving = false,
                            errorMessage = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }
}
