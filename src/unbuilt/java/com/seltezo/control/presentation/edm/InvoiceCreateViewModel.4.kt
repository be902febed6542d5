package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NetworkErrorParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceCreateViewModel(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository
) : ViewModel() {

    private val _state = MutableStateFlow(InvoiceCreateState())
    val state: StateFlow<InvoiceCreateState> = _state

    // Manual edits of the counterparty fields detach the form from the selected counterparty.
    fun onCounterpartyAddressChange(v: String) =
        _state.update { it.copy(counterpartyAddress = v, selectedCounterpartyId = null) }

    fun openCounterpartyPicker() {
        // The picker opens first, then the list refreshes.
        _state.update { it.copy(showCounterpartyPicker = true) }
        refreshCounterparties()
    }

    fun closeCounterpartyPicker() {
        _state.update { it.copy(showCounterpartyPicker = false) }
    }

    fun selectCounterparty(cp: Counterparty) {
        // The first option fills the bank fields. With no options, those fields become empty
        // strings.
        val options = buildCounterpartyBankOptions(cp)
        val primary = options.firstOrNull()
        _state.update { it.copy(
            selectedCounterpartyId      = cp.id,
            counterpartyName            = cp.name,
            counterpartyInn             = cp.inn ?: "",
            counterpartyKpp             = cp.kpp ?: "",
            counterpartyAddress         = cp.address ?: "",
            counterpartyBankName        = primary?.bankName ?: "",
            counterpartyBankAccount     = primary?.account ?: "",
            counterpartyBankBik         = primary?.bik ?: "",
            counterpartyBankCorrAccount = primary?.corrAccount ?: "",
            counterpartyBankOptions     = options,
            counterparties              = emptyList(),
            showCounterpartyPicker      = false
        ) }
    }

    fun onCounterpartyBankAccountChange(v: String) =
        _state.update {
            it.copy(
                selectedCounterpartyId  = null,
                counterpartyBankAccount = v.filter(Char::isDigit).take(20)
            )
        }

    /**
     * Leaves selectedCounterpartyId as is, since the option comes from the selected counterparty's
     * own account list.
     */
    fun onCounterpartyBankSelect(option: BankAccountOption) {
        _state.update { it.copy(
            counterpartyBankAccount     = option.account,
            counterpartyBankName        = option.bankName ?: "",
            counterpartyBankBik         = option.bik ?: "",
            counterpartyBankCorrAccount = option.corrAccount ?: ""
        ) }
    }

    fun onCounterpartyBankBikChange(v: String) =
        _state.update {
            it.copy(
                selectedCounterpartyId = null,
                counterpartyBankBik    = v.filter(Char::isDigit).take(9)
            )
        }

    fun onCounterpartyBankNameChange(v: String) =
        _state.update { it.copy(selectedCounterpartyId = null, counterpartyBankName = v) }

    fun onCounterpartyBankCorrAccountChange(v: String) =
        _state.update {
            it.copy(
                selectedCounterpartyId      = null,
                counterpartyBankCorrAccount = v.filter(Char::isDigit).take(20)
            )
        }

    /** Filters the typed BIK to digits and looks the bank up by it. */
    fun fillCounterpartyBankByBik() {
        val raw = _state.value.counterpartyBankBik
            .filter { it.isDigit() }
        // The lookup needs exactly 9 digits. Otherwise only the error is set and the typed value
        // stays unchanged.
        if (raw.length != 9) {
            _state.update {
                it.copy(error = "БИК контрагента должен содержать 9 цифр")
            }
            return
        }
        viewModelScope.launch {
            // Clears any earlier error when the request starts. Both result branches reset
            // lookingUpBik.
            _state.update { it.copy(lookingUpBik = true, error = null) }
            orgRepository.lookupBik(raw).fold(
                onSuccess = { bank ->
                    _state.update {
                        it.copy(
                            lookingUpBik               = false,
                            counterpartyBankBik        = bank.bik,
                            counterpartyBankName       = bank.bankName,
                            counterpartyBankCorrAccount = bank.corrAccount
                        )
                    }
                },
                onFailure = { e ->
                    _state.update {
                        it.copy(lookingUpBik = false, error = e.message)
                    }
                }
            )
        }
    }

    /**
     * Заполняет данные покупателя по ИНН.
     */
    fun fillCounterpartyByInn() {
        val raw = _state.value.counterpartyInn
            .filter { it.isDigit() }
        // Only 10- or 12-digit INNs are looked up. Separators are dropped first, so "7707 083893"
        // counts as 10 digits, and any other length sets an error with no request.
        if (raw.length !in listOf(10, 12)) {
            _state.update {
                it.copy(error = "Введите ИНН из 10 или 12 цифр")
            }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(lookingUpInn = true, error = null) }
            // A missing KPP or blank addresses from the lookup keep whatever the user already
            // typed.
            orgRepository.lookupInn(raw).fold(
                onSuccess = { org ->
                    // Prefer the legal address and fall back to the plain one; blank values are ignored.
                    val formattedAddress = org.legalAddress?.takeIf { it.isNotBlank() }
                        ?: org.address?.takeIf { it.isNotBlank() }
                    _state.update { current ->
                        current.copy(
                            lookingUpInn           = false,
                            selectedCounterpartyId = null,
                            counterpartyName       = org.name,
                            counterpartyInn        = org.inn,
                            counterpartyKpp        = org.kpp ?: current.counterpartyKpp,
                            counterpartyAddress    = formattedAddress ?: current.counterpartyAddress
                        )
                    }
                },
                onFailure = { e ->
                    _state.update { it.copy(lookingUpInn = false, error = NetworkErrorParser.fromThrowable(e)) }
                }
            )
        }
    }

}
