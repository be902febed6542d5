/*
 * Runs a two-step invoice form. The whole form lives in one StateFlow of InvoiceCreateState, and
 * each change writes a new copy through _state.update. On creation it loads organizations and
 * picks one, then loads that organization's counterparties, next document number and fresh
 * details. It also follows the active organization in ActiveOrgStore and the product list. Step 1
 * collects supplier, bank and buyer requisites, which can be typed in, filled by INN or BIK
 * lookups, or taken from a recognized document. goToStep2 checks them before line items are
 * edited, and saveDraft or generate send one EdmGenerateRequest. loadForEdit fills the same form
 * from a saved invoice, and its draftDocumentId makes later saves refer to that document.
 */
package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmInvoiceItem
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.utils.NetworkErrorParser
import java.util.Calendar
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Hilt supplies the repositories for documents, organizations and products, plus the
 * active-organization store, the document API and the token store used only by recognition.
 */
@HiltViewModel
class InvoiceCreateViewModel @Inject constructor(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
    private val productRepository: ProductRepository,
    private val orgStore: ActiveOrgStore,
    private val documentApi: DocumentApi,
    private val tokenStore: AuthTokenStore
) : ViewModel() {

    /**
     * The one running collector of a counterparty flow. loadCounterparties cancels and replaces
     * it, so only one organization's list reaches the state.
     */
    private var counterpartiesObserveJob: Job? = null

    /**
     * The form starts with today's date as the document date, and every other field uses its
     * InvoiceCreateState default.
     */
    private val _state = MutableStateFlow(
        InvoiceCreateState(documentDate = todayRu())
    )
    /**
     * Read-only view for the UI. All writes go through _state inside this class.
     */
    val state: StateFlow<InvoiceCreateState> = _state.asStateFlow()
    /**
     * Three independent coroutines start here: the organization load, the active-organization
     * follower and the product mirror. Their state updates can interleave in any order.
     */
    init {
        viewModelScope.launch {
            // If this call fails, nothing is changed and none of the follow-up loads below start
            // from here.
            val orgsResult = orgRepository.getOrganizations()
            if (orgsResult.isSuccess) {
                val orgs = orgsResult.getOrThrow()
                _state.update { current ->
                    val selectedId = current.selectedOrganizationId.ifBlank { orgs.firstOrNull()?.id?.toString().orEmpty() }
                    // This is null when the chosen id is not in the loaded list, and then the org
                    // fields fall back to blank strings.
                    val selected = orgs.firstOrNull { it.id.toString() == selectedId }
                    val bankOptions = selected?.let { buildBankOptions(it) }.orEmpty()
                    val defaultBank = bankOptions.firstOrNull()
                    // A loaded draft keeps the organization and bank details it was saved with
                    val hasSavedOrgDetails = current.draftDocumentId != null
                    // Name, INN and KPP keep their non-blank values only for a loaded draft. On a
                    // new form they are replaced by the selected organization's values, even ones
                    // the user already typed.
                    val preservedOrgName = if (hasSavedOrgDetails && current.orgName.isNotBlank()) {
                        current.orgName
                    } else {
                        selected?.name.orEmpty()
                    }
                    val preservedInn = if (hasSavedOrgDetails && current.orgInn.isNotBlank()) {
                        current.orgInn
                    } else {
                        selected?.inn.orEmpty()
                    }
                    val preservedKpp = if (hasSavedOrgDetails && current.orgKpp.isNotBlank()) {
                        current.orgKpp
                    } else {
                        selected?.kpp.orEmpty()
                    }
                    // For a draft that already has bank options, those options stay. Otherwise the
                    // options come from the selected organization, and they are empty when it has
                    // no account.
                    val preservedBankOptions = if (hasSavedOrgDetails && current.bankOptions.isNotEmpty()) {
                        current.bankOptions
                    } else {
                        bankOptions
                    }
                    // Bank fields follow a looser rule than the org fields. A non-blank value is
                    // kept on both new and draft forms, and only a blank field takes the default
                    // bank's value. For example, a blank bankAccount with organization account A
                    // becomes A, while an already typed account B stays B.
                    val preservedBankAccount = when {
                        hasSavedOrgDetails && current.bankAccount.isNotBlank() -> current.bankAccount
                        current.bankAccount.isBlank() -> defaultBank?.account.orEmpty()
                        else -> current.bankAccount
                    }
                    val preservedBankName = when {
                        hasSavedOrgDetails && current.bankName.isNotBlank() -> current.bankName
                        current.bankName.isBlank() -> defaultBank?.bankName.orEmpty()
                        else -> current.bankName
                    }
                    val preservedBankBik = when {
                        hasSavedOrgDetails && current.bankBik.isNotBlank() -> current.bankBik
                        current.bankBik.isBlank() -> defaultBank?.bik.orEmpty()
                        else -> current.bankBik
                    }
                    val preservedCorr = when {
                        hasSavedOrgDetails && current.bankCorrAccount.isNotBlank() -> current.bankCorrAccount
                        current.bankCorrAccount.isBlank() -> defaultBank?.corrAccount.orEmpty()
                        else -> current.bankCorrAccount
                    }
                    // All merged values land in one copy, so observers never see the list without
                    // the matching selection.
                    current.copy(
                        organizations = orgs,
                        selectedOrganizationId = selectedId,
                        orgName = preservedOrgName,
                        orgInn = preservedInn,
                        orgKpp = preservedKpp,
                        bankAccount = preservedBankAccount,
                        bankName = preservedBankName,
                        bankBik = preservedBankBik,
                        bankCorrAccount = preservedCorr,
                        bankOptions = preservedBankOptions
                    )
                }
                // This reads the state after the update. A blank or non-numeric id gives null, and
                // then no store write or load happens.
                val orgId = _state.value.selectedOrganizationId.toIntOrNull()
                if (orgId != null && orgId > 0) {
                    // Writing the id first means that when the store emits it, the follower below
                    // finds it equal to the selected id and skips a second round of loads.
                    orgStore.setOrg(orgId.toString())
                    // The three loads each launch their own coroutine and run in parallel. Each
                    // one writes to its own fields.
                    loadCounterparties(orgId)
                    loadNextNumber(orgId)
                    refreshOrganizationDetails(orgId)
                }
            }
        }
        // Reacts when the active organization in the store changes, including changes made outside
        // this screen.
        viewModelScope.launch {
            orgStore.orgId.collect { stored ->
                if (!stored.isNullOrBlank() && stored != _state.value.selectedOrganizationId) {
                    // This can be null when organizations have not loaded yet, and then name, INN
                    // and KPP become blank until refreshOrganizationDetails fills them.
                    val selected = _state.value.organizations.find { it.id.toString() == stored }
                    // Only the id and the org name, INN and KPP change here. Bank fields and
                    // counterparty fields stay as they were until the loads below replace them.
                    _state.update { it.copy(selectedOrganizationId = stored, orgName = selected?.name.orEmpty(), orgInn = selected?.inn.orEmpty(), orgKpp = selected?.kpp.orEmpty()) }
                        // Ids that are not positive integers update the selection only and start
                        // no loads.
                        val orgId = stored.toIntOrNull()
                        if (orgId != null && orgId > 0) {
                            loadCounterparties(orgId)
                            loadNextNumber(orgId)
                            refreshOrganizationDetails(orgId)
                    }
                }
            }
        }
        // Mirrors the stored product list into state for the product picker. Each emission
        // replaces the whole list.
        viewModelScope.launch {
            productRepository.observeProducts().collect { dbProducts ->
                _state.update { it.copy(products = dbProducts) }
            }
        }
    }

    /**
     * Switches the supplier. It resets the org requisites and bank fields to the organization's
     * defaults and clears the counterparty list, name, INN, KPP, bank fields and bank options,
     * because counterparties belong to one organization.
     */
    fun onSelectOrganization(id: String) {
        // An id that is not in the loaded list leaves every org and bank field blank.
        val selected = _state.value.organizations.find { it.id.toString() == id }
        val bankOptions = selected?.let { buildBankOptions(it) }.orEmpty()
        val defaultBank = bankOptions.firstOrNull()
        _state.update {
            it.copy(
                selectedOrganizationId = id,
                orgName = selected?.name.orEmpty(),
                orgInn = selected?.inn.orEmpty(),
                orgKpp = selected?.kpp.orEmpty(),
                bankOptions = bankOptions,
                bankAccount = defaultBank?.account.orEmpty(),
                bankName = defaultBank?.bankName.orEmpty(),
                bankBik = defaultBank?.bik.orEmpty(),
                bankCorrAccount = defaultBank?.corrAccount.orEmpty(),
                counterparties = emptyList(),
                counterpartyName = "",
                counterpartyInn = "",
                counterpartyKpp = "",
                counterpartyBankAccount = "",
                counterpartyBankName = "",
                counterpartyBankBik = "",
                counterpartyBankCorrAccount = "",
                counterpartyBankOptions = emptyList()
            )
        }
        // A non-numeric id is still written to the store, but it starts no loads.
        val orgId = id.toIntOrNull()
        // By this point the state already holds this id, so the store follower treats the emission
        // as a repeat.
        orgStore.setOrg(id)
        if (orgId != null) {
            loadCounterparties(orgId)
            loadNextNumber(orgId)
            refreshOrganizationDetails(orgId)
        }
    }




    // Reloads the organization and, if it is still the selected one, merges its details and bank data into the state.
    private fun refreshOrganizationDetails(orgId: Int) {
        viewModelScope.launch {
            // A failed fetch is ignored, and the state keeps what it had.
            orgRepository.getOrganization(orgId).onSuccess { org ->
                val options = buildBankOptions(org)
                val first = options.firstOrNull()
                _state.update { state ->
                    if (state.selectedOrganizationId != org.id.toString()) return@update state
                    // Replaces the matching entry, or appends the organization when the list does
                    // not have it yet. That happens when it was selected through the store before
                    // the list loaded.
                    val updatedList = state.organizations.map {
                        if (it.id == org.id) org else it
                    }.let { if (it.any { o -> o.id == org.id }) it else it + org }
                    // Blank name, INN or KPP in the response keep the current values. When the
                    // organization has an account, its first bank option replaces the form's bank
                    // fields, including values a draft was loaded with. Without an account, the
                    // current bank fields stay.
                    state.copy(
                        organizations = updatedList,
                        orgName = org.name.ifBlank { state.orgName },
                        orgInn = org.inn?.takeIf { it.isNotBlank() } ?: state.orgInn,
                        orgKpp = org.kpp?.takeIf { it.isNotBlank() } ?: state.orgKpp,
                        bankOptions = options,
                        bankAccount = first?.account ?: state.bankAccount,
                        bankName = first?.bankName ?: state.bankName,
                        bankBik = first?.bik ?: state.bankBik,
                        bankCorrAccount = first?.corrAccount ?: state.bankCorrAccount,
                    )
                }
            }
        }
    }

    /**
     * Stored as typed. Number format is not checked here, and generateInternal sends it unchanged.
     */
    fun onDocumentNumberChange(v: String) = _state.update { it.copy(documentNumber = v) }

    /**
     * Stored as typed text, and it becomes the due-date seed in togglePaymentDue.
     */
    fun onDocumentDateChange(v: String) = _state.update { it.copy(documentDate = v) }

    /**
     * Turning the due date on with no date set copies the document date. Turning it off keeps the
     * date, so switching it back on restores it. generateInternal sends the date only while
     * addPaymentDue is true.
     */
    fun togglePaymentDue(enabled: Boolean) {
        _state.update {
            it.copy(
                addPaymentDue = enabled,
                paymentDueDate = when {
                    !enabled -> it.paymentDueDate
                    it.paymentDueDate.isBlank() -> it.documentDate
                    else -> it.paymentDueDate
                },
            )
        }
    }

    fun onPaymentDueDateChange(v: String) = _state.update { it.copy(paymentDueDate = v) }

    /**
     * Copies one dropdown option into the bank fields. Null bank name, BIK or correspondent
     * account become empty strings.
     */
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

    /**
     * Keeps digits only, at most 20. For example, "4070 281x0" becomes "40702810".
     */
    fun onBankAccountChange(v: String) {
        _state.update {
            it.copy(
                bankAccount = v.filter { c -> c.isDigit() }.take(20),
            )
        }
    }

    /**
     * Free text with no filtering.
     */
    fun onOrgNameChange(v: String) = _state.update { it.copy(orgName = v) }

    /**
     * Up to 12 digits are kept. The 10-or-12 length rule is checked only by fillOrgByInn.
     */
    fun onOrgInnChange(v: String) {
        _state.update {
            val digits = v.filter { c -> c.isDigit() }.take(12)
            it.copy(orgInn = digits)
        }
    }

    /**
     * KPP input keeps at most 9 digits.
     */
    fun onOrgKppChange(v: String) {
        _state.update {
            val digits = v.filter { c -> c.isDigit() }.take(9)
            it.copy(orgKpp = digits)
        }
    }




    /**
     * Looks up the typed INN and fills the supplier fields. A match against a known organization
     * also selects it.
     */
    fun fillOrgByInn() {
        // Filters again because orgInn can be set by recognition or a draft without going through
        // onOrgInnChange.
        val inn = _state.value.orgInn.filter { it.isDigit() }
        // INN errors share the error field with BIK lookups.
        if (inn.length !in listOf(10, 12)) {
            _state.update { it.copy(error = "Введите ИНН организации из 10 или 12 цифр") }
            return
        }
        viewModelScope.launch {
            // The old error is cleared at the start, so a stale message does not stay during the
            // lookup.
            _state.update { it.copy(isOrgInnLookupLoading = true, error = null) }
            val r = orgRepository.lookupInn(inn)
            r.fold(
                onSuccess = { company ->
                    // Known organizations are matched by the digits of their INN only
                    val organization = _state.value.organizations.firstOrNull { org ->
                        (org.inn ?: "").filter { it.isDigit() } == company.inn.orEmpty().filter { it.isDigit() }
                    }
                    if (organization != null) {
                        // onSelectOrganization runs first, resets the form to that organization
                        // and clears the counterparty fields. The update just after it then writes
                        // the looked-up name, INN and KPP. The refreshOrganizationDetails it
                        // starts may later replace them with the stored organization's non-blank
                        // values.
                        onSelectOrganization(organization.id.toString())
                        _state.update {
                            it.copy(
                                isOrgInnLookupLoading = false,
                                orgName = company.name.orEmpty().ifBlank { organization.name },
                                orgInn = company.inn.orEmpty(),
                                orgKpp = company.kpp ?: it.orgKpp
                            )
                        }
                    } else {
                        // No known organization matches, so only the text fields change and the
                        // selected organization stays the same.
                        _state.update {
                            it.copy(
                                isOrgInnLookupLoading = false,
                                orgName = company.name.orEmpty(),
                                orgInn = company.inn.orEmpty(),
                                orgKpp = company.kpp ?: it.orgKpp
                            )
                        }
                    }
                },
                onFailure = { e ->
                    _state.update {
                        // INN failures go through NetworkErrorParser, while the BIK lookups store
                        // the exception's message directly.
                        it.copy(isOrgInnLookupLoading = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
            )
        }
    }

    /**
     * At most 9 digits are kept. fillBankByBik and validateOrgBankRequisites both require exactly
     * 9.
     */
    fun onBankBikChange(v: String) {
        _state.update { it.copy(bankBik = v.filter { c -> c.isDigit() }.take(9)) }
    }

    fun onBankNameChange(v: String) = _state.update { it.copy(bankName = v) }

    /**
     * Correspondent account input keeps at most 20 digits.
     */
    fun onBankCorrAccountChange(v: String) {
        _state.update { it.copy(bankCorrAccount = v.filter { c -> c.isDigit() }.take(20)) }
    }

    /**
     * Fills bank name and correspondent account from the BIK. The account number itself is never
     * touched.
     */
    fun fillBankByBik() {
        val bik = _state.value.bankBik.filter { it.isDigit() }
        // A check of the digit count only, for example "12345678" has 8 digits and fails here
        // without a request.
        if (bik.length != 9) {
            _state.update { it.copy(error = "БИК должен содержать 9 цифр") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isBikLookupLoading = true, error = null) }
            val r = orgRepository.lookupBik(bik)
            r.fold(
                onSuccess = { bank ->
                    _state.update {
                        // The BIK is replaced by the value the lookup returns, along with the name
                        // and correspondent account.
                        it.copy(
                            isBikLookupLoading = false,
                            bankBik = bank.bik,
                            bankName = bank.bankName,
                            bankCorrAccount = bank.corrAccount
                        )
                    }
                },
                onFailure = { e ->
                    _state.update {
                        // The error takes the exception's message as is, and that message can be
                        // null.
                        it.copy(isBikLookupLoading = false, error = e.message)
                    }
                }
            )
        }
    }

    /**
     * A non-blank comment becomes both comment and prompt in generateInternal, in place of the
     * generated text.
     */
    fun onCommentChange(v: String) = _state.update { it.copy(comment = v) }

    /**
     * Suggestions start at 2 characters. They are a case-insensitive substring match over the
     * loaded counterparties, capped at 8. For example, "ab" matches any name containing "AB" or
     * "ab". A name edit does not clear counterpartyId.
     */
    fun onCounterpartyNameChange(v: String) {
        val suggestions = if (v.length >= 2) {
            _state.value.counterparties.filter { it.name.contains(v, ignoreCase = true) }.take(8)
        } else emptyList()
        _state.update { it.copy(counterpartyName = v, counterpartySuggestions = suggestions) }
    }

    /**
     * Any INN edit detaches the selected counterparty, so the next save upserts one from the typed
     * fields. At most 12 digits are kept.
     */
    fun onCounterpartyInnChange(v: String) {
        _state.update {
            it.copy(counterpartyId = null, counterpartyInn = v.filter { c -> c.isDigit() }.take(12))
        }
    }

    /**
     * KPP edits also detach the counterparty, and at most 9 digits are kept.
     */
    fun onCounterpartyKppChange(v: String) {
        _state.update {
            it.copy(counterpartyId = null, counterpartyKpp = v.filter { c -> c.isDigit() }.take(9))
        }
    }




    // Manual edits of the counterparty fields detach the form from the selected counterparty.
    fun onCounterpartyAddressChange(v: String) =
        _state.update { it.copy(counterpartyAddress = v, counterpartyId = null) }

    /**
     * Shows the picker and starts a reload for the selected organization. The list itself reaches
     * state through the observeCounterparties collector.
     */
    fun openCounterpartyPicker() {
        _state.update { it.copy(showCounterpartyPicker = true) }
        refreshCounterparties()
    }

    fun closeCounterpartyPicker() {
        _state.update { it.copy(showCounterpartyPicker = false) }
    }

    /**
     * Copies the picked counterparty into every buyer field, turning missing values into empty
     * strings. It also closes both the picker and the suggestions.
     */
    fun selectCounterparty(cp: Counterparty) {
        val options = buildCounterpartyBankOptions(cp)
        // Its single bank option, or null when the counterparty has no account, which leaves the
        // buyer bank fields blank.
        val primary = options.firstOrNull()
        _state.update { it.copy(
            counterpartyId      = cp.id,
            counterpartyName            = cp.name,
            counterpartyInn             = cp.inn ?: "",
            counterpartyKpp             = cp.kpp ?: "",
            counterpartyAddress         = cp.address ?: "",
            counterpartyBankName        = primary?.bankName ?: "",
            counterpartyBankAccount     = primary?.account ?: "",
            counterpartyBankBik         = primary?.bik ?: "",
            counterpartyBankCorrAccount = primary?.corrAccount ?: "",
            counterpartyBankOptions     = options,
            counterpartySuggestions     = emptyList(),
            showCounterpartyPicker      = false
        ) }
    }

    /**
     * Detaches the counterparty and keeps at most 20 digits.
     */
    fun onCounterpartyBankAccountChange(v: String) =
        _state.update {
            it.copy(
                counterpartyId  = null,
                counterpartyBankAccount = v.filter(Char::isDigit).take(20)
            )
        }

    /**
     * Leaves counterpartyId as is, since the option comes from the selected counterparty's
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

    /**
     * Detaches the counterparty and keeps at most 9 digits.
     */
    fun onCounterpartyBankBikChange(v: String) =
        _state.update {
            it.copy(
                counterpartyId = null,
                counterpartyBankBik    = v.filter(Char::isDigit).take(9)
            )
        }

    /**
     * Free text, but it still detaches the counterparty.
     */
    fun onCounterpartyBankNameChange(v: String) =
        _state.update { it.copy(counterpartyId = null, counterpartyBankName = v) }

    /**
     * Detaches the counterparty and keeps at most 20 digits.
     */
    fun onCounterpartyBankCorrAccountChange(v: String) =
        _state.update {
            it.copy(
                counterpartyId      = null,
                counterpartyBankCorrAccount = v.filter(Char::isDigit).take(20)
            )
        }

    /** Filters the typed BIK to digits and looks the bank up by it. */
    fun fillCounterpartyBankByBik() {
        val raw = _state.value.counterpartyBankBik
            .filter { it.isDigit() }
        // Only exactly 9 digits start a request. Anything else sets a buyer-specific error.
        if (raw.length != 9) {
            _state.update {
                it.copy(error = "БИК контрагента должен содержать 9 цифр")
            }
            return
        }
        viewModelScope.launch {
            // Clears any earlier error when the request starts. Both result branches reset
            // isCounterpartyBikLookupLoading.
            _state.update { it.copy(isCounterpartyBikLookupLoading = true, error = null) }
            // A successful lookup replaces the buyer's BIK, bank name and correspondent account.
            // Unlike manual edits, it leaves counterpartyId as it was.
            orgRepository.lookupBik(raw).fold(
                onSuccess = { bank ->
                    _state.update {
                        it.copy(
                            isCounterpartyBikLookupLoading               = false,
                            counterpartyBankBik        = bank.bik,
                            counterpartyBankName       = bank.bankName,
                            counterpartyBankCorrAccount = bank.corrAccount
                        )
                    }
                },
                onFailure = { e ->
                    _state.update {
                        // Like the supplier BIK lookup, the error is the raw exception message,
                        // which can be null.
                        it.copy(isCounterpartyBikLookupLoading = false, error = e.message)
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
        // 10 or 12 digits are accepted, and any other length only sets the error.
        if (raw.length !in listOf(10, 12)) {
            _state.update {
                it.copy(error = "Введите ИНН из 10 или 12 цифр")
            }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isInnLookupLoading = true, error = null) }
            orgRepository.lookupInn(raw).fold(
                onSuccess = { org ->
                    // Prefer the legal address and fall back to the plain one; blank values are ignored.
                    val formattedAddress = org.legalAddress?.takeIf { it.isNotBlank() }
                        ?: org.address?.takeIf { it.isNotBlank() }
                    _state.update { current ->
                        current.copy(
                            isInnLookupLoading           = false,
                            counterpartyId = null,
                            counterpartyName       = org.name.orEmpty(),
                            counterpartyInn        = org.inn.orEmpty(),
                            counterpartyKpp        = org.kpp ?: current.counterpartyKpp,
                            counterpartyAddress    = formattedAddress ?: current.counterpartyAddress
                        )
                    }
                },
                onFailure = { e ->
                    _state.update { it.copy(isInnLookupLoading = false, error = NetworkErrorParser.fromThrowable(e)) }
                }
            )
        }
    }




    // ── Распознавание документа ──────────────────────────────────────────────

    fun applyRecognizedDocument(bytes: ByteArray, fileName: String, mimeType: String) {
        // Scans a picked file and merges the recognized supplier, payer, number, date and items
        // into the form.
        viewModelScope.launch {
            // Resets both messages so only this scan's outcome shows.
            _state.update { it.copy(isScanning = true, error = null, infoMessage = null) }
            try {
                // Takes the store's current token; a missing one ends with the login error.
                val token = tokenStore.tokenFlow.first() ?: throw Exception("Войдите в аккаунт")
                // The file is sent as raw bytes together with its name and MIME type.
                val r = documentApi.recognizeDocument(token, bytes, fileName, mimeType)

                // For a failed recognition, the response's message wins, then its error field,
                // then the fixed text.
                if (!r.success) {
                    _state.update {
                        it.copy(
                            isScanning = false,
                            error = r.message ?: r.error ?: "Не удалось распознать документ"
                        )
                    }
                    // Leaves the coroutine, so none of the merging below runs.
                    return@launch
                }

                // The payer is taken from the payer, buyer or counterparty fields, in that order;
                // the supplier from the supplier card, supplier or sender fields.
                val recognizedPayer = r.resolvedPayer() ?: r.resolvedBuyer() ?: r.resolvedCounterparty()
                val recognizedSupplier = r.supplierCard ?: r.supplier ?: r.sender
                // Items with a blank name are dropped. The rest become InvoiceLineItem rows.
                val recognizedItems = r.resolvedItems()
                    .mapNotNull { x ->
                        val name = x.resolvedName()
                        if (name.isBlank()) return@mapNotNull null

                        // A missing or non-positive quantity becomes 1, for example 0 becomes 1.
                        val qty = (x.quantity.takeIf { it > 0 } ?: 1f)
                        // Falls back from price to total divided by quantity. For example, total
                        // 300 with quantity 3 gives price 100. If neither is positive, the price
                        // is 0.
                        val price = when {
                            x.price > 0f -> x.price
                            (x.total ?: 0f) > 0f && qty > 0f -> ((x.total ?: 0f) / qty)
                            else -> 0f
                        }
                        // A blank or missing unit becomes the default "шт", the same default
                        // parseInvoiceItemsJson uses.
                        val unit = x.unit?.takeIf { it.isNotBlank() } ?: "шт"

                        InvoiceLineItem(name = name, quantity = qty, unit = unit, price = price)
                    }

                // Compares the payer's INN digits with the loaded counterparties, and only 10- or
                // 12-digit INNs are compared. For example, "12 34 567890" becomes "1234567890" and
                // matches a counterparty whose INN has the same digits. This uses the list of the
                // organization selected before any switch below.
                val matchedCounterparty = recognizedPayer?.inn
                    ?.filter { it.isDigit() }
                    ?.takeIf { it.length == 10 || it.length == 12 }
                    ?.let { innDigits ->
                        _state.value.counterparties.firstOrNull { cp ->
                            cp.inn.orEmpty().filter { it.isDigit() } == innDigits
                        }
                    }

                // The same INN-digit match, applied to the supplier against the user's
                // organizations.
                val matchedOrganization = recognizedSupplier?.inn
                    ?.filter { it.isDigit() }
                    ?.takeIf { it.length == 10 || it.length == 12 }
                    ?.let { innDigits ->
                        _state.value.organizations.firstOrNull { org ->
                            org.inn.orEmpty().filter { it.isDigit() } == innDigits
                        }
                    }

                // Switches organization only when the supplier matches a different one.
                // onSelectOrganization clears the counterparty fields, and the update below then
                // refills them from the recognized payer.
                if (matchedOrganization != null &&
                    matchedOrganization.id.toString() != _state.value.selectedOrganizationId
                ) {
                    onSelectOrganization(matchedOrganization.id.toString())
                }

                // Buyer bank options come only from a matched counterparty. Bank data from the
                // recognized payer is not used.
                val counterpartyBankOptions = matchedCounterparty?.let { buildCounterpartyBankOptions(it) }.orEmpty()
                val selectedOption = counterpartyBankOptions.firstOrNull()

                // Recognized non-blank values win and everything else keeps its current value.
                // counterpartyId prefers the matched counterparty, then the payer's id, then the
                // current id. Items are replaced as a whole only when at least one was recognized,
                // and the form returns to step 1.
                _state.update {
                    it.copy(
                        step = 1,
                        isScanning = false,
                        documentNumber = r.documentNumber?.takeIf { s -> s.isNotBlank() } ?: it.documentNumber,
                        documentDate = r.documentDate?.takeIf { s -> s.isNotBlank() } ?: it.documentDate,
                        orgName = recognizedSupplier?.name?.takeIf { s -> s.isNotBlank() } ?: it.orgName,
                        orgInn = recognizedSupplier?.inn?.takeIf { s -> s.isNotBlank() } ?: it.orgInn,
                        orgKpp = recognizedSupplier?.kpp?.takeIf { s -> s.isNotBlank() } ?: it.orgKpp,
                        counterpartyId = matchedCounterparty?.id ?: recognizedPayer?.id ?: it.counterpartyId,
                        counterpartyName = recognizedPayer?.name?.takeIf { s -> s.isNotBlank() } ?: it.counterpartyName,
                        counterpartyInn = recognizedPayer?.inn?.takeIf { s -> s.isNotBlank() } ?: it.counterpartyInn,
                        counterpartyKpp = recognizedPayer?.kpp?.takeIf { s -> s.isNotBlank() } ?: it.counterpartyKpp,
                        counterpartyAddress = recognizedPayer?.address?.takeIf { s -> s.isNotBlank() } ?: it.counterpartyAddress,
                        counterpartyBankOptions = if (counterpartyBankOptions.isNotEmpty()) counterpartyBankOptions else it.counterpartyBankOptions,
                        counterpartyBankAccount = selectedOption?.account ?: it.counterpartyBankAccount,
                        counterpartyBankName = selectedOption?.bankName ?: it.counterpartyBankName,
                        counterpartyBankBik = selectedOption?.bik ?: it.counterpartyBankBik,
                        counterpartyBankCorrAccount = selectedOption?.corrAccount ?: it.counterpartyBankCorrAccount,
                        items = if (recognizedItems.isNotEmpty()) recognizedItems else it.items,
                        infoMessage = buildString {
                            // For example, 3 items and payer X give "Документ распознан: 3 поз.,
                            // плательщик «X». Проверьте реквизиты, затем перейдите к шагу 2".
                            append("Документ распознан")
                            if (recognizedItems.isNotEmpty()) append(": ${recognizedItems.size} поз.")
                            if (recognizedPayer?.name?.isNotBlank() == true) {
                                append(", плательщик «${recognizedPayer?.name}»")
                            }
                            append(". Проверьте реквизиты, затем перейдите к шагу 2")
                        }
                    )
                }
            } catch (e: Exception) {
                // Catches request errors and also the missing-token exception, and both become a
                // parsed error.
                _state.update { it.copy(isScanning = false, error = NetworkErrorParser.fromThrowable(e)) }
            }
        }
    }



    /**
     * Asks for the next invoice number. Drafts keep the number they were saved with.
     */
    private fun loadNextNumber(orgId: Int) {
        if (_state.value.draftDocumentId != null) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingNumber = true) }
            // The same "invoice" type that generateInternal sends.
            repository.getNextDocumentNumber(orgId, "invoice")
                .onSuccess { number ->
                    // A draft opened while the number was on its way keeps its own number.
                    _state.update {
                        if (it.draftDocumentId != null) it.copy(isLoadingNumber = false)
                        else it.copy(documentNumber = number, isLoadingNumber = false)
                    }
                }
                .onFailure {
                    // On failure only the loading flag drops, and the current number stays.
                    _state.update { it.copy(isLoadingNumber = false) }
                }
        }
    }

    /**
     * Saves without finalizing. The default callback does nothing.
     */
    fun saveDraft(onSuccess: (Long) -> Unit = {}) {
        generateInternal(finalize = false, onSuccess = onSuccess)
    }

    /**
     * Finalizes the invoice. The caller gets the document id only on success.
     */
    fun generate(onSuccess: (Long) -> Unit) {
        generateInternal(finalize = true, onSuccess = onSuccess)
    }

    /**
     * Shared path for draft and final saves, which differ in the item check, the flags, the
     * default comment and the request's draft and finalize fields.
     */
    private fun generateInternal(finalize: Boolean, onSuccess: (Long) -> Unit) {
        // A snapshot: edits made while the request runs do not reach this request.
        val s = _state.value
        // A blank or non-numeric id becomes 0 and stops with the error.
        val orgId = s.selectedOrganizationId.toIntOrNull() ?: 0

        if (orgId == 0) {
            _state.update { it.copy(error = "Выберите организацию") }
            return
        }

        // Only a final invoice needs items, so drafts may be saved with none.
        if (finalize && s.items.isEmpty()) {
            _state.update { it.copy(error = "Добавьте хотя бы одну позицию") }
            return
        }

        // Bank requisites are checked for drafts as well, with the same rules as goToStep2.
        validateOrgBankRequisites(s)?.let { error ->
            _state.update { it.copy(error = error) }
            return
        }

        viewModelScope.launch {
            _state.update {
                // Exactly one of the two progress flags is set, depending on finalize.
                it.copy(
                    isGenerating = finalize,
                    isSavingDraft = !finalize,
                    error = null,
                    infoMessage = null
                )
            }

            // When the upsert fails, cpId stays null and the request still carries the
            // counterparty name and requisites in variables.
            var cpId = s.counterpartyId
            // An upsert runs only for a detached buyer that has a name or an INN. The new id is
            // used in this request alone, and state.counterpartyId is not changed.
            if (cpId == null && (s.counterpartyName.isNotBlank() || s.counterpartyInn.isNotBlank())) {
                val cp = Counterparty(
                    organizationId = orgId,
                    name = s.counterpartyName,
                    inn = s.counterpartyInn.ifBlank { null },
                    kpp = s.counterpartyKpp.ifBlank { null },
                    address = s.counterpartyAddress.ifBlank { null },
                    bankAccount = s.counterpartyBankAccount.ifBlank { null },
                    bankName = s.counterpartyBankName.ifBlank { null },
                    bik = s.counterpartyBankBik.ifBlank { null },
                    corrAccount = s.counterpartyBankCorrAccount.ifBlank { null }
                )
                orgRepository.upsertCounterparty(cp).onSuccess { cpId = it.id }
            }

            // The user's comment wins. Otherwise number 15 gives "Счёт на оплату № 15 от" plus the
            // date for a final save, or "Черновик счёта № 15 (шаг 2)" for a draft saved at step 2.
            val defaultComment = when {
                s.comment.isNotBlank() -> s.comment
                finalize -> "Счёт на оплату № ${s.documentNumber} от ${s.documentDate}"
                else -> "Черновик счёта № ${s.documentNumber} (шаг ${s.step})"
            }

            // The same text goes into both comment and prompt.
            val request = EdmGenerateRequest(
                organizationId = orgId,
                counterpartyId = cpId,
                counterpartyName = s.counterpartyName.ifBlank { null },
                documentType = "invoice",
                templateVariant = s.invoiceStyle,
                comment = defaultComment,
                prompt = defaultComment,
                // Requisites for the document template; blank values are left out
                variables = buildMap<String, String> {
                    // invoice_style is always sent, and the other keys only when non-blank.
                    // loadForEdit reads these same key names back.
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
                bankAccount = s.bankAccount.ifBlank { null },
                bankName = s.bankName.ifBlank { null },
                bankBik = s.bankBik.ifBlank { null },
                bankCorrAccount = s.bankCorrAccount.ifBlank { null },
                items = s.items.map {
                    EdmInvoiceItem(
                        name = it.name,
                        quantity = it.quantity,
                        unit = it.unit,
                        price = it.price
                    )
                },
                structured = true,
                saveAsDraft = !finalize,
                updateDocumentId = s.draftDocumentId,
                finalize = finalize
            )

            // On success, storing doc.id as draftDocumentId makes the next save send it as
            // updateDocumentId and makes loadNextNumber skip. The state is updated before the
            // callback runs.
            repository.generate(request)
                .onSuccess { doc ->
                    _state.update {
                        it.copy(
                            draftDocumentId = doc.id,
                            isGenerating = false,
                            isSavingDraft = false,
                            infoMessage = if (finalize) null else "Черновик сохранён"
                        )
                    }
                    // Called only after the state has the new draftDocumentId.
                    onSuccess(doc.id)
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            isGenerating = false,
                            isSavingDraft = false,
                            error = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }




    /**
     * Ids at or below zero are ignored. Any other id loads the saved invoice into the form for
     * editing.
     */
    fun loadForEdit(documentId: Long) {
        if (documentId <= 0) return
        viewModelScope.launch {
            // Earlier messages are cleared before the wait below, which can last until
            // organizations arrive.
            _state.update {
                it.copy(error = null, infoMessage = null)
            }
            // Wait until organizations are available so the document's organization can be resolved.
            _state.first { it.organizations.isNotEmpty() }
            repository.getDocument(documentId)
                .onSuccess { doc ->
                    if (doc.documentType != "invoice" &&
                        doc.documentType != "invoice_vat"
                    ) {
                        _state.update {
                            it.copy(
                                error = "Редактирование этого типа пока только через карточку документа"
                            )
                        }
                        // An unsupported type only sets error. The active organization and the
                        // form stay unchanged.
                        return@onSuccess
                    }

                    // Saved template variables, read by the keys generateInternal writes.
                    val v = doc.content.variables
                    // Null when the document's organization is not in the list. Then only saved
                    // variables and empty strings fill the org fields.
                    val org = _state.value.organizations.firstOrNull { it.id == doc.organizationId }
                    val bankOptions = org?.let { buildBankOptions(it) }.orEmpty()
                    // Missing or unreadable items_json gives no lines.
                    val lines = parseInvoiceItemsJson(v["items_json"])
                    // A non-blank saved due date turns the toggle on.
                    val dueRu = v["payment_due_date"].orEmpty()
                    // Either the saved variable or the document's template variant set to "goc"
                    // selects "goc", and anything else selects "base".
                    val invoiceVariant = if (v["invoice_style"] == "goc" || doc.templateVariant == "goc") {
                        "goc"
                    } else {
                        "base"
                    }

                    // Marks the document's organization as active in the store.
                    orgStore.setOrg(doc.organizationId.toString())

                    // Each org field takes the saved variable first, then the organization's
                    // stored value, then an empty string. For example, a blank our_inn with an
                    // organization INN present gives that INN. Buyer fields come only from
                    // variables, except the name, which falls back to the document's counterparty
                    // name.
                    _state.update { s ->
                        s.copy(
                            step = 1,
                            draftDocumentId = doc.id,
                            documentDate = v["document_date"]?.ifBlank { null } ?: s.documentDate,
                            documentNumber = doc.documentNumber,
                            selectedOrganizationId = doc.organizationId.toString(),
                            orgName = v["our_org_full_name"]?.ifBlank { null } ?: org?.name ?: "",
                            orgInn = v["our_inn"]?.ifBlank { null } ?: org?.inn ?: "",
                            orgKpp = v["our_kpp"]?.ifBlank { null } ?: org?.kpp ?: "",
                            bankAccount = v["bank_account"]?.ifBlank { null } ?: org?.bankAccount ?: "",
                            bankName = v["bank_name"]?.ifBlank { null } ?: org?.bankName ?: "",
                            bankBik = v["bank_bik"]?.ifBlank { null } ?: org?.bik ?: "",
                            bankCorrAccount = v["bank_corr_account"]?.ifBlank { null } ?: org?.corrAccount ?: "",
                            bankOptions = bankOptions,
                            counterpartyId = doc.counterpartyId,
                            counterpartyName = v["counterparty_full_name"]?.ifBlank { null } ?: doc.counterpartyName,
                            counterpartyInn = v["counterparty_inn"].orEmpty(),
                            counterpartyKpp = v["counterparty_kpp"].orEmpty(),
                            counterpartyAddress = v["counterparty_address"].orEmpty(),
                            counterpartyBankAccount = v["counterparty_bank_account"].orEmpty(),
                            counterpartyBankName = v["counterparty_bank_name"].orEmpty(),
                            counterpartyBankBik = v["counterparty_bank_bik"].orEmpty(),
                            counterpartyBankCorrAccount = v["counterparty_bank_corr_account"].orEmpty(),
                            comment = v["comment"].orEmpty(),
                            invoiceStyle = invoiceVariant,
                            items = lines,
                            addPaymentDue = dueRu.isNotBlank(),
                            paymentDueDate = dueRu,
                            infoMessage = "Редактирование счёта — проверьте данные на шаге 1, затем позиции"
                        )
                    }
                    // No loadNextNumber here, since the document already has a number.
                    loadCounterparties(doc.organizationId)
                    // If the organization has an account, this later replaces the bank fields just
                    // loaded.
                    refreshOrganizationDetails(doc.organizationId)
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            error = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }

    /**
     * Turns stored items_json into form lines. Null, blank or unreadable input gives an empty
     * list.
     */
    private fun parseInvoiceItemsJson(raw: String?): List<InvoiceLineItem> {
        if (raw.isNullOrBlank()) return emptyList()
        return try {
            // Unknown keys are ignored so that extra stored fields do not fail the parse.
            val json = Json { ignoreUnknownKeys = true }
            val parsed = json.decodeFromString<List<EdmInvoiceItem>>(raw)
            // Non-positive quantities become 1 and blank units become "шт", as in recognition.
            // Price is copied unchanged.
            parsed.map { p ->
                InvoiceLineItem(
                    name = p.name,
                    quantity = if (p.quantity > 0) p.quantity else 1f,
                    unit = p.unit.ifBlank { "шт" },
                    price = p.price
                )
            }
        } catch (e: Throwable) {
            // Any parse failure is swallowed without setting an error.
            emptyList()
        }
    }

    private fun loadCounterparties(orgId: Int) {
        // The previous collector is cancelled so that only one organization's counterparty flow
        // writes counterparties. Otherwise a list from an earlier organization could
        // overwrite the current one.
        counterpartiesObserveJob?.cancel()
        counterpartiesObserveJob = viewModelScope.launch {
            orgRepository.observeCounterparties(orgId).collect { list ->
                _state.update { it.copy(counterparties = list) }
            }
        }
        // Also starts a reload, whose data arrives through the collector above.
        refreshCounterparties(orgId)
    }




    /**
     * Reload the counterparty list for [orgId] (or, when null, for the
     * currently selected organization) from OrganizationRepository,
     * raising `isCounterpartiesLoading` for the duration of the call.
     */
    private fun refreshCounterparties(orgId: Int? = null) {
        // Falls back to the selected organization. If neither gives a numeric id, nothing is done.
        val finalOrgId = orgId ?: _state.value.selectedOrganizationId.toIntOrNull() ?: return
        viewModelScope.launch {
            _state.update { it.copy(isCounterpartiesLoading = true) }
            // The result is not read here. The list in state comes from the observeCounterparties
            // collector.
            orgRepository.getCounterparties(finalOrgId)
            _state.update { it.copy(isCounterpartiesLoading = false) }
        }
    }

    /**
     * Validate the operator-entered bank block. Returns null when it is OK,
     * otherwise a human-readable error message describing which field is
     * missing or malformed:
     *   - bankAccount: must not be blank.
     *   - bankBik: 9 digits.
     *   - bankName: must not be blank.
     */
    private fun validateOrgBankRequisites(s: InvoiceCreateState): String? = when {
        // Checks run in order and the first failure wins. For example, a blank account together
        // with a bad BIK reports only the account.
        s.bankAccount.isBlank() -> "Укажите расчётный счёт организации (р/с)"
        // Only digits are counted, so "12345678" fails with 8 digits while exactly 9 digits pass.
        s.bankBik.filter { it.isDigit() }.length != 9 -> "Укажите БИК банка (9 цифр)"
        s.bankName.isBlank() -> "Укажите наименование банка"
        else -> null
    }

    /**
     * Surface the organization's own bank requisites as the single
     * suggestion in the bank-account dropdown.
     */
    private fun buildBankOptions(org: Organization): List<BankAccountOption> {
        // No account means no option. Callers then get null from firstOrNull and fall back to
        // blanks.
        val account = org.bankAccount?.takeIf { it.isNotBlank() } ?: return emptyList()
        // The label is the account, followed by " — " and the bank name when that name is
        // non-blank.
        val label = buildString {
            append(org.bankAccount)
            org.bankName?.takeIf { it.isNotBlank() }?.let { append(" — $it") }
        }
        return listOf(
            BankAccountOption(
                account = account,
                bankName = org.bankName,
                bik = org.bik,
                corrAccount = org.corrAccount,
                label = label,
            )
        )
    }

    /**
     * Surface the counterparty's bank requisites as the single
     * suggestion in the bank-account dropdown.
     */
    private fun buildCounterpartyBankOptions(cp: Counterparty): List<BankAccountOption> {
        // Same rules as buildBankOptions, applied to a counterparty: no account gives an empty
        // list.
        val account = cp.bankAccount?.takeIf { it.isNotBlank() } ?: return emptyList()
        val label = buildString {
            append(cp.bankAccount)
            cp.bankName?.takeIf { it.isNotBlank() }?.let { append(" — $it") }
        }
        return listOf(
            BankAccountOption(
                account = account,
                bankName = cp.bankName,
                bik = cp.bik,
                corrAccount = cp.corrAccount,
                label = label,
            )
        )
    }


    /**
     * Returns whether the step changed, so the caller can navigate. It checks the organization,
     * the number and the bank block, but not the buyer or the items.
     */
    fun goToStep2(): Boolean {
        val s = _state.value
        if (s.selectedOrganizationId.isBlank()) {
            _state.update { it.copy(error = "Выберите организацию") }
            return false
        }
        if (s.documentNumber.isBlank()) {
            _state.update { it.copy(error = "Укажите номер счёта") }
            return false
        }
        // Проверяем банковские реквизиты организации.
        val orgErr = validateOrgBankRequisites(s)
        if (orgErr != null) {
            _state.update { it.copy(error = orgErr) }
            return false
        }
        _state.update { it.copy(step = 2, error = null) }
        return true
    }

    /**
     * Going back does no validation and clears any error.
     */
    fun goToStep1() {
        _state.update { it.copy(step = 1, error = null) }
    }

    fun onDraftItemNameChange(v: String) {
        _state.update { it.copy(draftItemName = v) }
    }

    /**
     * Dots are not limited, so "1.2.3" is kept here and later fails toFloatOrNull in addItem with
     * the quantity error.
     */
    fun onDraftQuantityChange(v: String) {
        // Принимаем "3", "3.", "3.55" и с запятой вместо точки.
        val cleaned = v.filter { it.isDigit() || it == '.' || it == ',' }.replace(',', '.')
        _state.update { it.copy(draftQuantity = cleaned) }
    }

    /**
     * Same cleaning as quantity: commas become dots, and other characters are dropped.
     */
    fun onDraftPriceChange(v: String) {
        val cleaned = v.filter { it.isDigit() || it == '.' || it == ',' }.replace(',', '.')
        _state.update { it.copy(draftPrice = cleaned) }
    }

    fun openProductPicker() { _state.update { it.copy(showProductPicker = true) } }
    fun closeProductPicker() { _state.update { it.copy(showProductPicker = false) } }
    /**
     * Fills the draft line from a product and closes the picker. The draft quantity stays as it
     * was.
     */
    fun selectProduct(product: com.seltezo.control.domain.Product) {
        _state.update { s ->
            s.copy(
                showProductPicker = false,
                draftItemName = product.name,
                draftPrice = (product.sellPrice.takeIf { it > 0 } ?: product.price).toString(),
                draftUnit = product.unit
            )
        }
    }

    /**
     * Validates the draft line and appends it. The boolean return lets the UI react.
     */
    fun addItem(): Boolean {
        val s = _state.value
        val name = s.draftItemName.trim()
        val qty = s.draftQuantity.toFloatOrNull()
        val price = s.draftPrice.toFloatOrNull()
        // Name, quantity and price are checked in that order. Quantity must be above zero, while a
        // zero price is allowed.
        if (name.isBlank()) {
            _state.update { it.copy(error = "Введите наименование товара или услуги") }
            return false
        }
        if (qty == null || qty <= 0f) {
            _state.update { it.copy(error = "Укажите количество") }
            return false
        }
        if (price == null || price < 0f) {
            _state.update { it.copy(error = "Укажите цену за единицу") }
            return false
        }
        // The unit comes from draftUnit, which selectProduct sets.
        val newItem = InvoiceLineItem(
            name = name,
            quantity = qty,
            unit = s.draftUnit,
            price = price
        )
        // Resets the draft to quantity "1" with an empty name and price. draftUnit stays for the
        // next line.
        _state.update {
            it.copy(
                items = it.items + newItem,
                draftItemName = "",
                draftQuantity = "1",
                draftPrice = "",
                error = null
            )
        }
        return true
    }

    /**
     * Removes by id. An unknown id leaves the list unchanged.
     */
    fun removeItem(id: String) {
        _state.update { s -> s.copy(items = s.items.filter { it.id != id }) }
    }

    /**
     * Renames in place with no blank check, so a line can end up with an empty name.
     */
    fun updateItemName(id: String, name: String) {
        _state.update { s ->
            val newList = s.items.map { if (it.id == id) it.copy(name = name) else it }
            s.copy(items = newList)
        }
    }

    /**
     * A comma is accepted as the decimal point, so "2,5" gives 2.5. Unparsable or non-positive
     * input such as "0" is ignored without an error.
     */
    fun updateItemQuantity(id: String, raw: String) {
        val q = raw.replace(',', '.').toFloatOrNull() ?: return
        if (q <= 0f) return
        _state.update { s ->
            val newList = s.items.map { if (it.id == id) it.copy(quantity = q) else it }
            s.copy(items = newList)
        }
    }

    /**
     * Zero is accepted. Negative or unparsable prices are ignored silently.
     */
    fun updateItemPrice(id: String, raw: String) {
        val p = raw.replace(',', '.').toFloatOrNull() ?: return
        if (p < 0f) return
        _state.update { s ->
            val newList = s.items.map { if (it.id == id) it.copy(price = p) else it }
            s.copy(items = newList)
        }
    }

    /**
     * Clears only error. infoMessage stays.
     */
    fun clearError() { _state.update { it.copy(error = null) } }

    /** Выбор шаблона накладной; любое неизвестное значение даёт "base". */
    fun onInvoiceStyleChange(style: String) {
        _state.update { it.copy(invoiceStyle = if (style == "goc") "goc" else "base") }
    }


    /**
     * Holds only the date helper used for the initial state.
     */
    companion object {
        // Today's date as dd.MM.yyyy
        private fun todayRu(): String {
            // Uses the device's default time zone and current time.
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, hence the +1. For example, day 5 of month index 2
            // prints as "05.03." followed by the four-digit year.
            return String.format(
                Locale("ru", "RU"),
                "%02d.%02d.%04d",
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
            )
        }
    }
}
