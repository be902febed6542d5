package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NetworkErrorParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceCreateViewModel(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository
) : ViewModel() {

    private val _state = MutableStateFlow(InvoiceCreateState())
    val state: StateFlow<InvoiceCreateState> = _state.asStateFlow()

    fun fillOrgByInn() {
        // Only digits count, so "77 07-083893" becomes "7707083893" (10 digits) and passes the
        // length check.
        val inn = _state.value.orgInn.filter { it.isDigit() }
        // INN errors share the bankLookupError field with BIK lookups.
        if (inn.length !in listOf(10, 12)) {
            _state.update { it.copy(bankLookupError = "Введите ИНН организации из 10 или 12 цифр") }
            return
        }
        viewModelScope.launch {
            // Clears the previous error so a stale message does not stay beside the new result.
            _state.update { it.copy(innLookupLoading = true, bankLookupError = null) }
            val r = orgRepository.lookupInn(inn)
            r.fold(
                onSuccess = { company ->
                    // Known organizations are matched by the digits of their INN only
                    val organization = _state.value.organizations.firstOrNull { org ->
                        (org.inn ?: "").filter { it.isDigit() } == company.inn.filter { it.isDigit() }
                    }
                    if (organization != null) {
                        // This update runs after onSelectOrganization, so anything that call set
                        // synchronously for name, INN or KPP is overwritten by the looked-up
                        // values.
                        onSelectOrganization(organization.id.toString())
                        _state.update {
                            it.copy(
                                innLookupLoading = false,
                                orgName = company.name.ifBlank { organization.name },
                                orgInn = company.inn,
                                orgKpp = company.kpp ?: it.orgKpp
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(
                                innLookupLoading = false,
                                orgName = company.name,
                                orgInn = company.inn,
                                orgKpp = company.kpp ?: it.orgKpp
                            )
                        }
                    }
                },
                onFailure = { e ->
                    _state.update {
                        it.copy(innLookupLoading = false, bankLookupError = NetworkErrorParser.fromThrowable(e))
                    }
                }
            )
        }
    }

    fun onBankBikChange(v: String) {
        // Non-digits are dropped and the BIK is cut to 9 digits, the length fillBankByBik
        // requires.
        _state.update { it.copy(bankBik = v.filter { c -> c.isDigit() }.take(9)) }
    }

    fun onBankNameChange(v: String) = _state.update { it.copy(bankName = v) }

    fun onBankCorrAccountChange(v: String) {
        _state.update { it.copy(bankCorrAccount = v.filter { c -> c.isDigit() }.take(20)) }
    }

    fun fillBankByBik() {
        val bik = _state.value.bankBik.filter { it.isDigit() }
        if (bik.length != 9) {
            _state.update { it.copy(bankLookupError = "БИК должен содержать 9 цифр") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(bankLookupLoading = true, bankLookupError = null) }
            val r = orgRepository.lookupBik(bik)
            r.fold(
                onSuccess = { bank ->
                    _state.update {
                        it.copy(
                            bankLookupLoading = false,
                            bankBik = bank.bik,
                            bankName = bank.bankName,
                            bankCorrAccount = bank.corrAccount
                        )
                    }
                },
                onFailure = { e ->
                    _state.update {
                        // Unlike the INN lookup, this uses e.message, which can be null and then
                        // leaves no error text.
                        it.copy(bankLookupLoading = false, bankLookupError = e.message)
                    }
                }
            )
        }
    }

    fun onCommentChange(v: String) = _state.update { it.copy(comment = v) }

    fun onCounterpartyNameChange(v: String) {
        // Below 2 characters there are no suggestions. Matching is a case-insensitive substring
        // test, capped at 8.
        val suggestions = if (v.length >= 2) {
            _state.value.counterparties.filter { it.name.contains(v, ignoreCase = true) }.take(8)
        } else emptyList()
        _state.update { it.copy(counterpartyQuery = v, counterpartySuggestions = suggestions) }
    }

    fun onCounterpartyInnChange(v: String) {
        _state.update {
            // Editing the INN detaches the form from any selected counterparty. Input is cut to 12
            // digits, the longer INN length.
            it.copy(selectedCounterpartyId = null, counterpartyInn = v.filter { c -> c.isDigit() }.take(12))
        }
    }

    fun onCounterpartyKppChange(v: String) {
        _state.update {
            // Editing the KPP detaches the selected counterparty the same way.
            it.copy(selectedCounterpartyId = null, counterpartyKpp = v.filter { c -> c.isDigit() }.take(9))
        }
    }

}
