package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceCreateViewModel(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(InvoiceCreateState())
    val state: StateFlow<InvoiceCreateState> = _state.asStateFlow()

    // Reloads the organization and, if it is still the selected one, merges its details and bank data into the state.
    private fun refreshOrganizationDetails(orgId: Int) {
        viewModelScope.launch {
            orgRepository.getOrganization(orgId).onSuccess { org ->
                val options = buildBankOptions(org)
                val first = options.firstOrNull()
                _state.update { state ->
                    if (state.selectedOrganizationId != org.id.toString()) return@update state
                    val updatedList = state.organizations.map {
                        if (it.id == org.id) org else it
                    }.let { if (it.any { o -> o.id == org.id }) it else it + org }
                    state.copy(
                        organizations = updatedList,
                        orgName = org.name.ifBlank { state.orgName },
                        orgInn = org.inn?.takeIf { it.isNotBlank() } ?: state.orgInn,
                        orgKpp = org.kpp?.takeIf { it.isNotBlank() } ?: state.orgKpp,
                        availableBankOptions = options,
                        bankAccount = first?.account ?: state.bankAccount,
                        bankName = first?.bankName ?: state.bankName,
                        bankBik = first?.bik ?: state.bankBik,
                        bankCorrAccount = first?.corrAccount ?: state.bankCorrAccount,
                    )
                }
            }
        }
    }

    fun onDocumentNumberChange(v: String) = _state.update { it.copy(documentNumber = v) }

    fun onDocumentDateChange(v: String) = _state.update { it.copy(documentDate = v) }

    fun togglePaymentDue(enabled: Boolean) {
        _state.update {
            it.copy(
                isPaymentDue = enabled,
                paymentDueDate = when {
                    !enabled -> it.paymentDueDate
                    // Enabling with an empty due date seeds it from the document date. Disabling
                    // keeps the old value, so re-enabling restores it.
                    it.paymentDueDate.isBlank() -> it.documentDate
                    else -> it.paymentDueDate
                },
            )
        }
    }

    fun onPaymentDueDateChange(v: String) = _state.update { it.copy(paymentDueDate = v) }

    fun onBankAccountSelect(option: BankAccountOption) {
        _state.update {
            it.copy(
                bankAccount = option.account,
                bankName = option.bankName ?: "",
                bankBik = option.bik ?: "",
                bankCorrAccount = option.corrAccount ?: "",
            )
        }
    }

    fun onBankAccountChange(v: String) {
        _state.update {
            it.copy(
                bankAccount = v.filter { c -> c.isDigit() }.take(20),
            )
        }
    }

    fun onOrgNameChange(v: String) = _state.update { it.copy(orgName = v) }

    fun onOrgInnChange(v: String) {
        _state.update {
            val digits = v.filter { c -> c.isDigit() }.take(12)
            it.copy(orgInn = digits)
        }
    }

    fun onOrgKppChange(v: String) {
        _state.update {
            val digits = v.filter { c -> c.isDigit() }.take(9)
            it.copy(orgKpp = digits)
        }
    }

}
