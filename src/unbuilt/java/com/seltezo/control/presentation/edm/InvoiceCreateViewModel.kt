package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ProductRepository
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceCreateViewModel @Inject constructor(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
    private val productRepository: ProductRepository,
    private val orgStore: ActiveOrgStore,
    private val documentApi: DocumentApi,
    private val tokenStore: AuthTokenStore
) : ViewModel() {

    private var counterpartiesObserveJob: Job? = null

    /**
     * docDate is set once, when the view model is created.
     */
    private val _state = MutableStateFlow(
        InvoiceCreateState(docDate = todayRu())
    )
    val state: StateFlow<InvoiceCreateState> = _state.asStateFlow()
    init {
        viewModelScope.launch {
            val orgsResult = orgRepository.getOrganizations()
            if (orgsResult.isSuccess) {
                val orgs = orgsResult.getOrThrow()
                _state.update { current ->
                    val selectedId = current.selectedOrganizationId.ifBlank { orgs.firstOrNull()?.id?.toString().orEmpty() }
                    val selected = orgs.firstOrNull { it.id.toString() == selectedId }
                    val bankOptions = selected?.let { buildBankOptions(it) }.orEmpty()
                    val defaultBank = bankOptions.firstOrNull()
                    // A loaded draft keeps the organization and bank details it was saved with
                    val hasSavedOrgDetails = current.draftDocumentId != null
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
                    val preservedBankOptions = if (hasSavedOrgDetails && current.bankOptions.isNotEmpty()) {
                        current.bankOptions
                    } else {
                        bankOptions
                    }
                    // Bank fields differ from the name fields: outside a draft, a bank value that
                    // is already filled in is kept too, and only a blank one takes the first bank
                    // option.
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
                // Reads the state after the update above. Loading runs only when the selected id
                // parses to a positive integer.
                val orgId = _state.value.selectedOrganizationId.toIntOrNull()
                if (orgId != null && orgId > 0) {
                    // _state already holds this id, so the orgStore collector below sees an equal
                    // value and does not load the same data a second time.
                    orgStore.setOrg(orgId.toString())
                    loadCounterparties(orgId)
                    loadNextNumber(orgId)
                    refreshOrganizationDetails(orgId)
                }
            }
        }
        viewModelScope.launch {
            orgStore.orgId.collect { stored ->
                if (!stored.isNullOrBlank() && stored != _state.value.selectedOrganizationId) {
                    // If the store emits before the organizations have loaded, this finds nothing
                    // and the name, INN and KPP are set to empty strings.
                    val selected = _state.value.organizations.find { it.id.toString() == stored }
                    // Unlike onSelectOrganization, bank details, counterparties and edited
                    // counterparty fields are left unchanged here.
                    _state.update { it.copy(selectedOrganizationId = stored, orgName = selected?.name.orEmpty(), orgInn = selected?.inn.orEmpty(), orgKpp = selected?.kpp.orEmpty()) }
                        val orgId = stored.toIntOrNull()
                        if (orgId != null && orgId > 0) {
                            loadCounterparties(orgId)
                            loadNextNumber(orgId)
                            refreshOrganizationDetails(orgId)
                    }
                }
            }
        }
        viewModelScope.launch {
            // Inactive products are dropped. Each emission resets filteredProductOptions to the
            // full list, and the selected product's name becomes empty once that product is gone
            // or inactive.
            productRepository.observeProducts().collect { dbProducts ->
                val live = dbProducts
                    .filter { it.isActive }
                    .map {
                        InvoiceProductOption(
                            id = it.id,
                            name = it.name,
                            sku = it.sku,
                            barcode = it.barcode,
                            unit = it.unit,
                            price = it.price,
                            vatRate = it.vatRate
                        )
                    }
                _state.update { current ->
                    val selected = current.selectedProductId.toIntOrNull()?.let { id -> live.find { it.id == id } }
                    current.copy(allProductOptions = live, filteredProductOptions = live, selectedProductName = selected?.name.orEmpty())
                }
            }
        }
    }

    /**
     * An id not in organizations clears the organization fields. Counterparties and all edited
     * counterparty and bank fields are reset because they belonged to the previous organization.
     */
    fun onSelectOrganization(id: String) {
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
                orgAddress = null,
                bankAccount = defaultBank?.account.orEmpty(),
                bankName = defaultBank?.bankName.orEmpty(),
                bankBik = defaultBank?.bik.orEmpty(),
                bankCorrAccount = defaultBank?.corrAccount.orEmpty(),
                counterparties = emptyList(),
                counterpartyError = null,
                editedCounterpartyName = "",
                editedCounterpartyInn = "",
                editedCounterpartyKpp = "",
                editedCounterpartyOgrn = "",
                editedBankAccount = "",
                editedBankName = "",
                editedBankBik = "",
                editedBankCorrAccount = "",
                editedBankExtraAccounts = emptyList()
            )
        }
        val orgId = id.toIntOrNull()
        // Stored even when the id is not numeric. The state is updated first so the orgStore
        // collector skips this value.
        orgStore.setOrg(id)
        // Unlike init, there is no check that the id is positive.
        if (orgId != null) {
            loadCounterparties(orgId)
            loadNextNumber(orgId)
            refreshOrganizationDetails(orgId)
        }
    }

    companion object {
        // Today's date as dd.MM.yyyy
        private fun todayRu(): String {
            // Calendar.MONTH is zero-based, hence the +1. For example, DAY_OF_MONTH 5 and MONTH 2
            // give "05.03." followed by the four-digit year.
            val calendar = Calendar.getInstance()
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
