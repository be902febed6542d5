/*
 * Drives a screen that creates an electronic document, either generated from a free-text prompt or
 * derived from an existing parent document. All screen data lives in one immutable EdmCreateState
 * held in a MutableStateFlow; each handler replaces it through update with copy, and the screen
 * only reads the exposed StateFlow. On construction the view model loads organizations and
 * metadata, then follows the active organization id from ActiveOrgStore, reloading counterparties
 * and candidate parent documents whenever that id changes. generate picks between derivation and
 * prompt generation, may first save an unsaved counterparty, and passes the new document id to a
 * callback.
 */
package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NetworkErrorParser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EdmCreateViewModel @Inject constructor(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
    private val orgStore: ActiveOrgStore,
) : ViewModel() {

    /**
     * Always change this through update, which retries on contention, so parallel coroutines
     * editing different fields do not drop each other's changes.
     */
    private val _state = MutableStateFlow(EdmCreateState())
    val state: StateFlow<EdmCreateState> = _state.asStateFlow()

    /**
     * These jobs are kept so that switching organization cancels the previous load; otherwise an
     * old organization's data could arrive after the new one and overwrite it.
     */
    private var counterpartiesObserveJob: Job? = null
    private var parentDocumentsJob: Job? = null

    init {
        // The three init coroutines run independently, so their results may land in any order; a
        // failed organization fetch leaves the list unchanged.
        viewModelScope.launch {
            orgRepository.getOrganizations()
                .onSuccess { orgs -> _state.update { it.copy(organizations = orgs) } }
        }
        loadCreateMeta()
        viewModelScope.launch {
            // Blank ids are skipped; a non-numeric id such as "abc" still becomes the selected id
            // but loads neither counterparties nor parent documents.
            orgStore.orgId.collect { orgId ->
                if (orgId.isNotBlank()) {
                    _state.update { it.copy(selectedOrganizationId = orgId) }
                    orgId.toIntOrNull()?.let { id ->
                        loadCounterparties(id)
                        loadParentDocuments(id)
                    }
                }
            }
        }
    }

    /** Типы и варианты — с бэкенда; если пусто или ошибка — значения по умолчанию. */
    private fun loadCreateMeta() {
        viewModelScope.launch {
            // isMetaLoading is cleared in both the success and the failure branch below.
            _state.update { it.copy(isMetaLoading = true) }
            repository.getMeta()
                .onSuccess { (types, variants) ->
                    _state.update {
                        it.copy(
                            documentTypes = types.ifEmpty { EdmDefaults.documentTypes },
                            templateVariants = variants.ifEmpty { EdmDefaults.templateVariants },
                            isMetaLoading = false,
                        )
                    }
                }
                .onFailure {
                    _state.update {
                        it.copy(
                            documentTypes = EdmDefaults.documentTypes,
                            templateVariants = EdmDefaults.templateVariants,
                            isMetaLoading = false,
                        )
                    }
                }
        }
    }

    private fun loadParentDocuments(orgId: Int) {
        // Only a successful fetch replaces parentDocuments; on failure the previous list stays.
        parentDocumentsJob?.cancel()
        parentDocumentsJob = viewModelScope.launch {
            repository.getDocuments(orgId, null, null)
                .onSuccess { docs -> _state.update { it.copy(parentDocuments = docs) } }
        }
    }

    fun selectParentDocument(documentId: Long) {
        // The loaded list is checked first, then the parent already applied; the network is used
        // only when neither has this id, and a failed fetch changes nothing.
        val cached = _state.value.parentDocuments.firstOrNull { it.id == documentId }
            ?: _state.value.parentDocument?.takeIf { it.id == documentId }
        if (cached != null) {
            applyParentDocument(cached)
        } else {
            viewModelScope.launch {
                repository.getDocument(documentId).onSuccess { applyParentDocument(it) }
            }
        }
    }

    private fun applyParentDocument(doc: EdmDocument) {
        // Counterparty details come from the parent's content variables; a missing or non-String
        // value becomes "" for INN, KPP and address but keeps the current amount. The prompt is
        // filled only when blank: title "Договор" with number "12" gives "На основании Договор №
        // 12".
        _state.update {
            it.copy(
                parentDocumentId = doc.id,
                parentDocument = doc,
                counterpartyId = doc.counterpartyId,
                counterpartyName = doc.counterpartyName,
                counterpartyInn = doc.content.variables["counterparty_inn"] as? String ?: "",
                counterpartyKpp = doc.content.variables["counterparty_kpp"] as? String ?: "",
                counterpartyAddress = doc.content.variables["counterparty_address"] as? String ?: "",
                totalAmount = doc.content.variables["total_amount"] as? String ?: it.totalAmount,
                prompt = it.prompt.ifBlank {
                    "На основании ${doc.title} № ${doc.documentNumber}"
                },
            )
        }
        // The guard drops options that arrive after the parent has changed or been cleared, e.g.
        // selecting A then B quickly ignores A's late result.
        viewModelScope.launch {
            repository.getDerivations(doc.id).onSuccess { derivs ->
                _state.update { if (it.parentDocumentId == doc.id) it.copy(derivationOptions = derivs) else it }
            }
        }
    }

    fun clearParentDocument() {
        // Only the parent link and its options are cleared; counterparty fields copied from the
        // parent stay in the form.
        _state.update {
            it.copy(
                parentDocumentId = null,
                parentDocument = null,
                derivationOptions = emptyList(),
            )
        }
    }

    private fun loadCounterparties(orgId: Int) {
        counterpartiesObserveJob?.cancel()
        // The observed flow is what fills the list; each emission also ends the loading indicator.
        counterpartiesObserveJob = viewModelScope.launch {
            orgRepository.observeCounterparties(orgId).collect { list ->
                _state.update {
                    it.copy(counterparties = list, isCounterpartiesLoading = false)
                }
            }
        }
        // The refresh runs alongside the observer; its return value is discarded here, so the list
        // changes only through the flow above.
        refreshCounterparties(orgId)
    }

    private fun refreshCounterparties(orgId: Int) {
        viewModelScope.launch {
            // The flag is reset after the call whatever its outcome, but an emission from the
            // observer may clear it earlier.
            _state.update { it.copy(isCounterpartiesLoading = true) }
            orgRepository.getCounterparties(orgId)
            _state.update { it.copy(isCounterpartiesLoading = false) }
        }
    }

    fun onPromptChange(v: String) = _state.update { it.copy(prompt = v) }
    /**
     * When isFormDocumentType holds for the new type, the variant and both dealParams are reset. A null
     * type keeps them as they are.
     */
    fun onDocumentTypeChange(v: String?) = _state.update {
        it.copy(
            documentType = v,
            templateVariant = if (v != null && isFormDocumentType(v)) null else it.templateVariant,
            prepayment = if (v != null && isFormDocumentType(v)) false else it.prepayment,
            isRegularClient = if (v != null && isFormDocumentType(v)) false else it.isRegularClient,
        )
    }
    /**
     * Text fields like the amount are stored as typed, with no validation; blank values are sent
     * as null on generation.
     */
    fun onVariantChange(v: String?) = _state.update { it.copy(templateVariant = v) }

    fun onCounterpartyChange(v: String) = _state.update {
        // Typing detaches any saved counterparty (id becomes null, so generate may save a new
        // one). Suggestions are case-insensitive substring matches, the first six in list order;
        // an empty string gives none.
        val all = it.counterparties
        val suggestions = if (v.length >= 1) {
            all.filter { c -> c.name.contains(v, ignoreCase = true) }.take(6)
        } else {
            emptyList()
        }
        it.copy(
            counterpartyId = null,
            counterpartyName = v,
            counterpartySuggestions = suggestions,
        )
    }

    fun openCounterpartyPicker() {
        // Inline suggestions are hidden while the picker is open; the organization id falls back
        // to the store when the state's id is not numeric.
        _state.update { it.copy(counterpartySuggestions = emptyList(), showCounterpartyPicker = true) }
        val orgId = _state.value.selectedOrganizationId.toIntOrNull()
            ?: orgStore.orgId.value.toIntOrNull()
        orgId?.let { refreshCounterparties(it) }
    }

    fun closeCounterpartyPicker() {
        _state.update { it.copy(showCounterpartyPicker = false) }
    }

    fun selectCounterparty(cp: Counterparty) {
        // Missing INN, KPP or address become ""; signatory fields are not touched and keep earlier
        // values.
        _state.update {
            it.copy(
                counterpartyId = cp.id,
                counterpartyName = cp.name,
                counterpartyInn = cp.inn ?: "",
                counterpartyKpp = cp.kpp ?: "",
                counterpartyAddress = cp.address ?: "",
                counterpartySuggestions = emptyList(),
                showCounterpartyPicker = false,
            )
        }
    }

    fun onCounterpartyInnChange(v: String) = _state.update {
        // Non-digits are dropped and the result is capped at 12 characters: "77-01 234" becomes
        // "7701234".
        it.copy(
            counterpartyInn = v.filter { ch -> ch.isDigit() }.take(12),
            counterpartyId = null,
        )
    }

    fun fillCounterpartyByInn() {
        // The check runs before any request; only exactly 10 or 12 digits pass, otherwise just the
        // error is set.
        val inn = _state.value.counterpartyInn.filter { it.isDigit() }
        if (inn.length !in listOf(10, 12)) {
            _state.update { it.copy(error = "Введите ИНН из 10 или 12 цифр") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isInnLookupLoading = true, error = null) }
            orgRepository.lookupInn(inn)
                .onSuccess { data ->
                    _state.update {
                        // Name and INN are always replaced (null becomes ""); the other fields
                        // keep their current value when the lookup returns null, and legalAddress
                        // is preferred over address.
                        it.copy(
                            counterpartyId = null,
                            counterpartyName = data.name.orEmpty(),
                            counterpartyInn = data.inn.orEmpty(),
                            counterpartyKpp = data.kpp ?: it.counterpartyKpp,
                            counterpartyAddress = data.legalAddress ?: data.address ?: it.counterpartyAddress,
                            counterpartySignatory = data.manager ?: it.counterpartySignatory,
                            counterpartySignatoryPosition = data.managerPosition ?: it.counterpartySignatoryPosition,
                            isInnLookupLoading = false,
                            error = null,
                        )
                    }
                }
                .onFailure { e ->
                    _state.update {
                        // The fixed text is used only when the exception has no localized message.
                        it.copy(isInnLookupLoading = false, error = e.localizedMessage ?: "Контрагент не найден")
                    }
                }
        }
    }

    fun onAmountChange(v: String) = _state.update { it.copy(totalAmount = v) }
    fun togglePrepayment(v: Boolean) = _state.update { it.copy(prepayment = v) }
    fun toggleRegularClient(v: Boolean) = _state.update { it.copy(isRegularClient = v) }
    fun onSelectOrganization(id: String) {
        // Switching organization wipes every counterparty field and error, since they belonged to
        // the previous organization.
        _state.update {
            it.copy(
                selectedOrganizationId = id,
                counterpartyId = null,
                counterpartyName = "",
                counterpartyInn = "",
                counterpartyKpp = "",
                counterpartyAddress = "",
                counterpartySignatory = "",
                counterpartySignatoryPosition = "",
                counterpartySuggestions = emptyList(),
                error = null,
            )
        }
        // The choice is persisted before reloading; loads happen only for numeric ids, and the
        // cancel in each loader keeps a single active load per kind.
        orgStore.setOrg(id)
        id.toIntOrNull()?.let { orgId ->
            loadCounterparties(orgId)
            loadParentDocuments(orgId)
        }
        // A parent document from the previous organization is dropped after the reloads start.
        clearParentDocument()
    }

    fun generate(onSuccess: (Long) -> Unit) {
        // The state is read once; edits made while the coroutine runs do not reach the request.
        val s = _state.value
        val orgId = s.selectedOrganizationId.toIntOrNull()
            ?: orgStore.orgId.value.toIntOrNull()
        // An id of 0 is treated like a missing organization.
        if (orgId == null || orgId == 0) {
            _state.update { it.copy(error = "Выберите организацию") }
            return
        }
        // производный от основного
        val parentId = s.parentDocumentId
        val targetType = s.documentType
        // Derivation needs both a parent and a type and skips the prompt check; with a parent but
        // no type, the flow falls through to normal generation, which still sends
        // parentDocumentId.
        if (parentId != null && targetType != null) {
            viewModelScope.launch {
                _state.update { it.copy(isGenerating = true, error = null) }
                repository.deriveDocument(parentId, targetType)
                    .onSuccess { doc ->
                        _state.update { it.copy(isGenerating = false) }
                        onSuccess(doc.id)
                    }
                    .onFailure { e ->
                        _state.update { it.copy(isGenerating = false, error = NetworkErrorParser.fromThrowable(e)) }
                    }
            }
            return
        }
        if (s.prompt.isBlank()) {
            _state.update { it.copy(error = "Опишите сделку или предмет документа") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isGenerating = true, error = null) }
            var cpId = s.counterpartyId
            // A counterparty is saved only when none is selected but a name or INN was typed; a
            // blank name is stored as "Контрагент". If saving fails, cpId stays null and only the
            // name is sent.
            if (cpId == null && (s.counterpartyName.isNotBlank() || s.counterpartyInn.isNotBlank())) {
                orgRepository.upsertCounterparty(
                    Counterparty(
                        organizationId = orgId,
                        name = s.counterpartyName.ifBlank { "Контрагент" },
                        inn = s.counterpartyInn.ifBlank { null },
                        kpp = s.counterpartyKpp.ifBlank { null },
                        address = s.counterpartyAddress.ifBlank { null },
                    )
                ).onSuccess { cpId = it.id }
            }
            // Blank text fields are sent as null, while dealParams always carries both flags.
            val request = EdmGenerateRequest(
                organizationId = orgId,
                counterpartyId = cpId,
                counterpartyName = s.counterpartyName.ifBlank { null },
                documentType = s.documentType,
                templateVariant = s.templateVariant,
                prompt = s.prompt,
                totalAmount = s.totalAmount.ifBlank { null },
                parentDocumentId = s.parentDocumentId,
                dealParams = mapOf(
                    "prepayment" to s.prepayment,
                    "isRegularClient" to s.isRegularClient,
                ),
                variables = buildMap {
                    if (s.counterpartySignatory.isNotBlank()) put("counterparty_signatory_name", s.counterpartySignatory)
                    if (s.counterpartySignatoryPosition.isNotBlank()) put("counterparty_signatory_position", s.counterpartySignatoryPosition)
                    // A 12-digit INN adds the legal form "ИП"; a 10-digit one adds nothing.
                    if (s.counterpartyInn.length == 12) put("counterparty_legal_form", "ИП")
                },
            )
            // The loading flag is cleared before the callback receives the new document id.
            repository.generate(request)
                .onSuccess { doc ->
                    _state.update { it.copy(isGenerating = false) }
                    onSuccess(doc.id)
                }
                .onFailure { e ->
                    _state.update { it.copy(isGenerating = false, error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }
}
