/*
 * Drives one electronic-document detail screen by keeping an immutable state in a single
 * MutableStateFlow and changing it only through copy-based updates. load fetches the document and,
 * only after it succeeds, starts the derivation list, counterparty observation and refresh, and,
 * for some document types, a PDF preview. The requisites, sections, send and delete dialogs follow
 * an open, edit, save sequence: opening seeds editable fields from the current document, edits
 * change only those fields, and saving sends a patch whose returned document replaces the current
 * one. Most actions need a loaded document and return silently without one. Failures become error
 * text, and navigation or sharing results go to caller callbacks.
 */
package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmCounterpartyPatch
import com.seltezo.control.domain.EdmDocumentPatch
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.EdmSendRequest
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NetworkErrorParser
import com.seltezo.control.utils.ScannedCounterpartyPersister
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Детальный экран документа ЭДО.
 */
@HiltViewModel
class EdmDetailViewModel @Inject constructor(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
    private val documentApi: DocumentApi,
    private val tokenStore: AuthTokenStore
) : ViewModel() {

    /**
     * Single source of truth for the screen. Every change goes through update with copy, so
     * coroutines that finish in any order each apply their change to the latest state.
     */
    internal val _state = MutableStateFlow(EdmDetailState())
    val state: StateFlow<EdmDetailState> = _state.asStateFlow()

    /**
     * Holds the current counterparty collection so that a later loadCounterparties can cancel it.
     * Without this, the collector for an earlier organization would keep running next to the new
     * one.
     */
    private var counterpartiesObserveJob: Job? = null
    /**
     * Organization id recorded by loadCounterparties, so that openCounterpartyPicker can refresh
     * the list without reading the document again.
     */
    private var counterpartiesOrgId: Int? = null

    /**
     * Running jobs are not tracked, so repeated calls run in parallel. Clearing pdfPreview first
     * stops an earlier document's preview from showing while the new one loads.
     */
    fun load(id: Long) {
        viewModelScope.launch {
            _state.update { it.copy(loadingDocument = true, pdfPreview = null, error = null) }
            repository.getDocument(id)
                .onSuccess { doc ->
                    _state.update { it.copy(document = doc, loadingDocument = false) }
                    // The follow-up loads start only on success because they need the fetched
                    // document's id, organization and type. Each runs in its own coroutine, and
                    // none waits for another.
                    loadDerivations(id)
                    loadCounterparties(doc.organizationId)
                    // Only these four type strings get a preview. For any other type pdfPreview
                    // stays null, as it was reset when loading started.
                    if (doc.documentType in setOf("invoice", "invoice_vat", "waybill", "upd")) {
                        loadPdfPreview(id)
                    }
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(loadingDocument = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    /**
     * Reuses the export download with the "pdf" format.
     */
    private fun loadPdfPreview(id: Long) {
        viewModelScope.launch {
            _state.update { it.copy(loadingPdf = true) }
            repository.downloadExport(id, "pdf")
                .onSuccess { bytes ->
                    _state.update { it.copy(pdfPreview = bytes, loadingPdf = false) }
                }
                .onFailure {
                    // A failed preview is silent: only the loading flag is reset, with no error,
                    // so the screen simply has no preview.
                    _state.update { it.copy(loadingPdf = false) }
                }
        }
    }

    /**
     * Failure is ignored, and derivations keep whatever value they had before.
     */
    private fun loadDerivations(id: Long) {
        viewModelScope.launch {
            repository.getDerivations(id).onSuccess { items ->
                _state.update { it.copy(derivations = items) }
            }
        }
    }

    /**
     * Order matters here: the id is recorded, the old collector is cancelled, a new collection
     * starts, and only then is a refresh requested, so refreshed data arrives while a collector is
     * active.
     */
    private fun loadCounterparties(orgId: Int) {
        counterpartiesOrgId = orgId
        counterpartiesObserveJob?.cancel()
        counterpartiesObserveJob = viewModelScope.launch {
            // The collection runs until a later loadCounterparties cancels the job or
            // viewModelScope ends.
            orgRepository.observeCounterparties(orgId).collect(CounterpartyStateCollector(this@EdmDetailViewModel))
        }
        refreshCounterparties(orgId)
    }

    private fun refreshCounterparties(orgId: Int) {
        viewModelScope.launch {
            _state.update { it.copy(loadingCounterparties = true) }
            // The return value is not read here. This method only switches loadingCounterparties
            // on and off around the call.
            orgRepository.getCounterparties(orgId)
            _state.update { it.copy(loadingCounterparties = false) }
        }
    }

    /**
     * Any non-empty input filters the counterparties already in state by case-insensitive
     * substring and keeps the first six in list order. For example, "ро" matches both "Ромашка"
     * and "Прогресс". Empty input clears the suggestions.
     */
    fun onRequisitesCounterpartyNameChange(value: String) {
        _state.update { st ->
            val suggestions = if (value.length >= 1) {
                st.counterparties
                    .filter { it.name.contains(value, ignoreCase = true) }
                    .take(6)
            } else {
                emptyList()
            }
            st.copy(
                requisitesForm = st.requisitesForm.copy(counterpartyName = value),
                counterpartySuggestions = suggestions
            )
        }
    }

    /**
     * Suggestions are cleared so that the inline list and the picker are not shown together. A
     * refresh happens only if load has already recorded an organization.
     */
    fun openCounterpartyPicker() {
        _state.update { it.copy(counterpartyPickerOpen = true, counterpartySuggestions = emptyList()) }
        counterpartiesOrgId?.let { refreshCounterparties(it) }
    }

    fun closeCounterpartyPicker() {
        _state.update { it.copy(counterpartyPickerOpen = false) }
    }

    /**
     * Non-digits are stripped before the length check, so "7701-234567" becomes the 10-digit
     * "7701234567" and passes. Eleven digits set an error and make no network call.
     */
    fun fillRequisitesByInn() {
        val inn = _state.value.requisitesForm.counterpartyInn.filter { it.isDigit() }
        if (inn.length !in listOf(10, 12)) {
            _state.update { it.copy(error = "Введите ИНН из 10 или 12 цифр") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(lookingUpInn = true, error = null) }
            // The stripped INN is sent. The form field keeps what the user typed unless the result
            // supplies its own INN.
            orgRepository.lookupInn(inn)
                .onSuccess { data ->
                    _state.update { st ->
                        st.copy(
                            lookingUpInn = false,
                            requisitesForm = st.requisitesForm.copy(
                                counterpartyName = data.name ?: st.requisitesForm.counterpartyName,
                                counterpartyInn = data.inn ?: st.requisitesForm.counterpartyInn,
                                counterpartyKpp = data.kpp ?: st.requisitesForm.counterpartyKpp,
                                counterpartyAddress = data.legalAddress ?: data.address
                                    ?: st.requisitesForm.counterpartyAddress,
                                counterpartySignatory = data.manager ?: st.requisitesForm.counterpartySignatory,
                                counterpartySignatoryPosition = data.managerPosition
                                    ?: st.requisitesForm.counterpartySignatoryPosition
                            )
                        )
                    }
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(lookingUpInn = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    /**
     * Missing INN, KPP or address become empty strings. The requisites block is rebuilt from the
     * non-blank parts, one per line, for example "ООО Ромашка\nИНН 7701234567". Signatory fields
     * are left as they were.
     */
    fun selectCounterpartyForRequisites(cp: Counterparty) {
        _state.update { st ->
            st.copy(
                requisitesForm = st.requisitesForm.copy(
                    counterpartyName = cp.name,
                    counterpartyInn = cp.inn ?: "",
                    counterpartyKpp = cp.kpp ?: "",
                    counterpartyAddress = cp.address ?: "",
                    counterpartyRequisites = listOfNotNull(
                        cp.name.takeIf { it.isNotBlank() },
                        cp.inn?.let { "ИНН $it" },
                        cp.kpp?.let { "КПП $it" },
                        cp.address?.takeIf { it.isNotBlank() }
                    ).joinToString("\n")
                ),
                counterpartyPickerOpen = false,
                counterpartySuggestions = emptyList()
            )
        }
    }

    /** Создать производный документ указанного типа. */
    fun derive(targetType: String, onSuccess: (Long) -> Unit) {
        // Needs a loaded document. The callback receives the new document's id and is not called
        // on failure.
        val parentId = _state.value.document?.id ?: return
        viewModelScope.launch {
            _state.update { it.copy(deriving = true, error = null) }
            repository.deriveDocument(parentId, targetType)
                .onSuccess { doc ->
                    _state.update { it.copy(deriving = false) }
                    onSuccess(doc.id)
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(deriving = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    /**
     * Only the analysis is merged into the current document instead of refetching it. If the
     * document became null in the meantime, it stays null.
     */
    fun analyze() {
        val id = _state.value.document?.id ?: return
        viewModelScope.launch {
            repository.analyze(id)
                .onSuccess { analysis ->
                    _state.update {
                        it.copy(document = it.document?.copy(riskAnalysis = analysis), error = null)
                    }
                }
                .onFailure { e ->
                    _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }

    /**
     * Rebuilds the form from the document's content variables on every open, so edits that were
     * not saved are discarded. The name falls back to the document's counterpartyName, and every
     * other field falls back to empty.
     */
    fun openRequisitesSheet() {
        val doc = _state.value.document ?: return
        val vars = doc.content.variables
        _state.update {
            it.copy(
                requisitesSheetOpen = true,
                requisitesForm = EdmRequisitesForm(
                    counterpartyName = vars["counterparty_full_name"] ?: doc.counterpartyName,
                    counterpartyInn = vars["counterparty_inn"] ?: "",
                    counterpartyKpp = vars["counterparty_kpp"] ?: "",
                    counterpartyAddress = vars["counterparty_address"] ?: "",
                    counterpartySignatory = vars["counterparty_signatory_name"] ?: "",
                    counterpartySignatoryPosition = vars["counterparty_signatory_position"] ?: "",
                    counterpartyRequisites = vars["counterparty_requisites_block"] ?: "",
                    totalAmount = vars["total_amount"] ?: "",
                    deliveryTerms = vars["delivery_terms"] ?: "",
                    deliveryPlace = vars["delivery_place"] ?: ""
                ),
                error = null
            )
        }
    }

    fun closeRequisitesSheet() {
        _state.update { it.copy(requisitesSheetOpen = false) }
    }

    /**
     * The caller's transform runs inside update, so it always receives the latest form.
     */
    fun updateRequisitesForm(update: (EdmRequisitesForm) -> EdmRequisitesForm) {
        _state.update { it.copy(requisitesForm = update(it.requisitesForm)) }
    }

    fun saveRequisites() {
        val id = _state.value.document?.id ?: return
        val form = _state.value.requisitesForm
        // An explicit requisites block wins. If it is blank, one is built from name, INN, KPP and
        // address as in selectCounterpartyForRequisites. The form is read before launch, so later
        // edits do not change this save.
        val requisitesBlock = form.counterpartyRequisites.ifBlank {
            listOfNotNull(
                form.counterpartyName.ifBlank { null },
                form.counterpartyInn.takeIf { it.isNotBlank() }?.let { "ИНН $it" },
                form.counterpartyKpp.takeIf { it.isNotBlank() }?.let { "КПП $it" },
                form.counterpartyAddress.takeIf { it.isNotBlank() }
            ).joinToString("\n")
        }
        viewModelScope.launch {
            _state.update { it.copy(savingRequisites = true, error = null) }
            // Blank form fields are sent as null. rerunRiskAnalysis = true is passed with the patch, and the
            // returned document replaces the current one.
            val patch = EdmDocumentPatch(
                counterparty = EdmCounterpartyPatch(
                    name = form.counterpartyName.ifBlank { null },
                    inn = form.counterpartyInn.ifBlank { null },
                    kpp = form.counterpartyKpp.ifBlank { null },
                    address = form.counterpartyAddress.ifBlank { null },
                    signatoryName = form.counterpartySignatory.ifBlank { null },
                    signatoryPosition = form.counterpartySignatoryPosition.ifBlank { null },
                    requisitesBlock = requisitesBlock.ifBlank { null }
                ),
                totalAmount = form.totalAmount.ifBlank { null },
                deliveryTerms = form.deliveryTerms.ifBlank { null },
                deliveryPlace = form.deliveryPlace.ifBlank { null },
                rerunRiskAnalysis = true
            )
            // On success the returned document replaces the current one and the sheet closes. On
            // failure the sheet stays open with the form unchanged.
            repository.updateDocument(id, patch)
                .onSuccess { doc ->
                    _state.update {
                        it.copy(
                            document = doc,
                            savingRequisites = false,
                            requisitesSheetOpen = false
                        )
                    }
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(savingRequisites = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    /**
     * Распознаёт реквизиты контрагента из файла и заполняет форму.
     */
    fun scanRequisitesFromFile(bytes: ByteArray, fileName: String, mimeType: String) {
        // Only a guard that a document is loaded; the id itself is not used below.
        _state.value.document?.id ?: return
        viewModelScope.launch {
            _state.update { it.copy(recognizingFile = true, error = null) }
            try {
                // first with a predicate that is always true takes the first emitted value. A null
                // token then becomes an exception handled by the catch below.
                val token = tokenStore.tokenFlow.first { true }
                    ?: throw Exception("Unauthorized")
                val parsed = documentApi.recognizeDocument(token, bytes, fileName, mimeType)
                // For an unsuccessful result the error text is taken from message, then error,
                // then a fixed text, and the method returns before touching the form.
                if (!parsed.success) {
                    _state.update {
                        it.copy(
                            recognizingFile = false,
                            error = parsed.message ?: parsed.error ?: "Не удалось распознать реквизиты"
                        )
                    }
                    return@launch
                }
                val cp = parsed.resolvedCounterparty()
                val form = _state.value.requisitesForm
                // Non-blank scanned name, INN and address replace form values. KPP, the signatory
                // fields and the block are kept. The form is read again here, after the network
                // call.
                val merged = form.copy(
                    counterpartyName = cp?.name?.takeIf { it.isNotBlank() } ?: form.counterpartyName,
                    counterpartyInn = cp?.inn?.takeIf { it.isNotBlank() } ?: form.counterpartyInn,
                    counterpartyAddress = cp?.address?.takeIf { it.isNotBlank() } ?: form.counterpartyAddress,
                    totalAmount = if (parsed.totalAmount > 0) {
                        // Converting through the string form avoids binary-float digits. Then
                        // stripTrailingZeros and toPlainString turn a value printing as 1500.0
                        // into "1500" and 1234.50 into "1234.5". A zero or negative total keeps
                        // the form value.
                        BigDecimal(parsed.totalAmount.toString()).stripTrailingZeros().toPlainString()
                    } else {
                        form.totalAmount
                    }
                )
                // The sheet is forced open, so a scan started while the sheet is closed still
                // shows its result.
                _state.update {
                    it.copy(
                        recognizingFile = false,
                        requisitesSheetOpen = true,
                        requisitesForm = merged
                    )
                }
                // Scanned counterparties are persisted after the form is already filled, so a save
                // failure does not undo the merge. In onCounterpartySaved, any row with the same id, the same
                // non-null INN or a case-insensitive equal name is dropped before the saved row is
                // appended. This keeps one entry per counterparty.
                _state.value.document?.organizationId?.let { orgId ->
                    ScannedCounterpartyPersister.persistAll(orgRepository, orgId, parsed, onCounterpartySaved = { saved ->
                        _state.update { st ->
                            st.copy(
                                counterparties = (st.counterparties.filterNot { cpRow ->
                                    cpRow.id == saved.id ||
                                        (saved.inn != null && cpRow.inn == saved.inn) ||
                                        cpRow.name.equals(saved.name, ignoreCase = true)
                                } + saved)
                            )
                        }
                    })
                }
                // && binds tighter than ||, so the warning appears when there is no counterparty
                // or when both its name and its INN are blank. The merged form stays open either
                // way.
                if (cp == null || cp.name.isNullOrBlank() && cp.inn.isNullOrBlank()) {
                    _state.update {
                        it.copy(error = "На фото не найдены реквизиты. Заполните вручную.")
                    }
                }
            } catch (e: Exception) {
                // Covers a missing token, recognition failures and exceptions from persisting. It
                // always clears recognizingFile, even when the form was already merged.
                _state.update {
                    it.copy(recognizingFile = false, error = NetworkErrorParser.fromThrowable(e))
                }
            }
        }
    }

    /**
     * Replaces the document on success but, unlike the status changes, leaves any earlier error in
     * place.
     */
    fun approve() {
        val id = _state.value.document?.id ?: return
        viewModelScope.launch {
            repository.approve(id)
                .onSuccess { doc -> _state.update { it.copy(document = doc) } }
                .onFailure { e ->
                    _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }

    /**
     * The four status actions share one helper and pass their status strings unchanged.
     */
    fun submitForReview() = updateDocumentStatus("review")

    fun rejectDocument() = updateDocumentStatus("rejected")

    fun archiveDocument() = updateDocumentStatus("archived")

    fun markSigned() = updateDocumentStatus("signed")

    /**
     * On success the returned document replaces the current one and the error is cleared.
     */
    private fun updateDocumentStatus(status: String) {
        val id = _state.value.document?.id ?: return
        viewModelScope.launch {
            repository.updateStatus(id, status)
                .onSuccess { doc -> _state.update { it.copy(document = doc, error = null) } }
                .onFailure { e ->
                    _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }

    fun clearError() = _state.update { it.copy(error = null) }

    /**
     * The tab index is stored without a range check.
     */
    fun setDetailTab(tab: Int) = _state.update { it.copy(detailTab = tab) }

    /**
     * A null or blank message gives a generic text. Any message containing "font", in any case,
     * gives an administrator hint. Anything else is shown as is. Only downloadExport uses this
     * mapping.
     */
    private fun mapExportError(raw: String?): String {
        if (raw.isNullOrBlank()) return "Не удалось сформировать файл"
        return when {
            raw.contains("font", ignoreCase = true) ->
                "Ошибка шрифта PDF на сервере. Обратитесь к администратору."
            else -> raw
        }
    }

    /** Скачать документ в указанном формате. */
    fun downloadExport(format: String, onReady: (ByteArray) -> Unit) {
        // The bytes go to onReady only on success. The error comes from the exception message
        // through mapExportError rather than NetworkErrorParser.
        val id = _state.value.document?.id ?: return
        viewModelScope.launch {
            _state.update { it.copy(downloadingExport = true, error = null) }
            repository.downloadExport(id, format)
                .onSuccess { bytes ->
                    _state.update { it.copy(downloadingExport = false) }
                    onReady(bytes)
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            downloadingExport = false,
                            error = mapExportError(e.message)
                        )
                    }
                }
        }
    }

    /**
     * Copies every section, locked ones included, into the edit list on each open, so edits that
     * were not saved are discarded.
     */
    fun openSectionsSheet() {
        val doc = _state.value.document ?: return
        _state.update {
            it.copy(
                sectionsSheetOpen = true,
                sectionEdits = doc.content.sections.map { s ->
                    EdmSectionEdit(
                        id = s.id,
                        title = s.title,
                        locked = s.locked,
                        content = s.content
                    )
                },
                error = null
            )
        }
    }

    fun closeSectionsSheet() {
        _state.update { it.copy(sectionsSheetOpen = false) }
    }

    /**
     * An unknown id leaves the list unchanged. Locked sections can be edited here but are left out
     * when saving.
     */
    fun updateSectionContent(sectionId: String, content: String) {
        _state.update { st ->
            st.copy(
                sectionEdits = st.sectionEdits.map { section ->
                    if (section.id == sectionId) section.copy(content = content) else section
                }
            )
        }
    }

    fun saveSections() {
        val id = _state.value.document?.id ?: return
        // Only unlocked sections become overrides, keyed by section id. If two sections share an
        // id, associate keeps the last one.
        val overrides = _state.value.sectionEdits
            .filter { !it.locked }
            .associate { it.id to it.content }
        // With no editable sections the sheet just closes and no request is sent.
        if (overrides.isEmpty()) {
            _state.update { it.copy(sectionsSheetOpen = false) }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(savingSections = true, error = null) }
            val patch = EdmDocumentPatch(sectionOverrides = overrides, rerunRiskAnalysis = true)
            repository.updateDocument(id, patch)
                .onSuccess { doc ->
                    _state.update {
                        it.copy(
                            document = doc,
                            savingSections = false,
                            sectionsSheetOpen = false
                        )
                    }
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(savingSections = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    /**
     * Each open clears the email and fills in a default message with the title and number.
     */
    fun openSendDialog() {
        val doc = _state.value.document ?: return
        _state.update {
            it.copy(
                sendDialogOpen = true,
                sendEmail = "",
                sendMessage = "Добрый день! Направляем документ «${doc.title}» № ${doc.documentNumber}.",
                error = null
            )
        }
    }

    fun closeSendDialog() {
        _state.update { it.copy(sendDialogOpen = false) }
    }

    fun onSendEmailChange(value: String) {
        _state.update { it.copy(sendEmail = value) }
    }

    fun onSendMessageChange(value: String) {
        _state.update { it.copy(sendMessage = value) }
    }

    /**
     * Email and message are trimmed and read before launch. Blank values are sent as null.
     */
    fun sendDocument(format: String, onShare: (ByteArray, String) -> Unit) {
        val id = _state.value.document?.id ?: return
        val email = _state.value.sendEmail.trim()
        val message = _state.value.sendMessage.trim()
        viewModelScope.launch {
            _state.update { it.copy(sendingDocument = true, error = null) }
            // The export is downloaded before sending. If that fails, the send request is never
            // made and the coroutine ends through return@launch.
            val bytes = repository.downloadExport(id, format).getOrElse { e ->
                _state.update {
                    it.copy(sendingDocument = false, error = NetworkErrorParser.fromThrowable(e))
                }
                return@launch
            }
            repository.sendDocument(
                id,
                EdmSendRequest(
                    email = email.ifBlank { null },
                    message = message.ifBlank { null }
                )
            )
                .onSuccess { doc ->
                    _state.update {
                        it.copy(
                            document = doc,
                            sendingDocument = false,
                            sendDialogOpen = false
                        )
                    }
                    // Sharing happens only after the server send succeeds, using the bytes
                    // downloaded earlier.
                    onShare(bytes, format)
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(sendingDocument = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }

    /**
     * Unlike most actions, this does not need a loaded document.
     */
    fun openDeleteDialog() {
        _state.update { it.copy(deleteDialogOpen = true, error = null) }
    }

    fun closeDeleteDialog() {
        _state.update { it.copy(deleteDialogOpen = false) }
    }

    /**
     * onDeleted runs only on success. On failure the dialog stays open and shows the error.
     */
    fun deleteDocument(onDeleted: () -> Unit) {
        val id = _state.value.document?.id ?: return
        viewModelScope.launch {
            _state.update { it.copy(deletingDocument = true, error = null) }
            repository.deleteDocument(id)
                .onSuccess {
                    _state.update { it.copy(deletingDocument = false, deleteDialogOpen = false) }
                    onDeleted()
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(deletingDocument = false, error = NetworkErrorParser.fromThrowable(e))
                    }
                }
        }
    }
}
