package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.EdmInvoiceItem
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NetworkErrorParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.Calendar
import java.util.Locale

/**
 * Drives the invoice (EDM) wizard.
 */
class InvoiceCreateViewModel(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
    private val orgStore: ActiveOrgStore
) : ViewModel() {

    private val _state = MutableStateFlow(InvoiceCreateState())
    val state: StateFlow<InvoiceCreateState> = _state

    private var counterpartiesObserveJob: Job? = null

    fun loadForEdit(documentId: Long) {
        // Ids of zero or below are ignored without touching state.
        if (documentId <= 0) return
        viewModelScope.launch {
            _state.update {
                // Earlier flags are cleared before waiting, so a stale error or success message
                // from a previous load is not shown meanwhile.
                it.copy(isSaved = false, loadError = null, successMessage = null)
            }
            // Wait until organizations are available so the document's organization can be resolved.
            _state.first { it.isLoadingOrgs.not() && it.organizations.isNotEmpty() }
            repository.getDocument(documentId)
                .onSuccess { doc ->
                    if (doc.documentType != "invoice" &&
                        doc.documentType != "invoice_vat"
                    ) {
                        _state.update {
                            it.copy(
                                loadError = "Редактирование этого типа пока только через карточку документа"
                            )
                        }
                        // An unsupported type only sets loadError. The active organization and the
                        // form stay unchanged.
                        return@onSuccess
                    }

                    val v = doc.content.variables
                    // If the document's organization is not in the loaded list, org is null.
                    // Our-side fields then fall back to "", and bankOptions is empty.
                    val org = _state.value.organizations.firstOrNull { it.id == doc.organizationId }
                    val bankOptions = org?.let { buildBankOptions(it) }.orEmpty()
                    val lines = parseInvoiceItemsJson(v["items_json"])
                    val dueRu = v["payment_due_date"].orEmpty()
                    // Either source saying "goc" selects "goc". Any other or missing value gives
                    // "base".
                    val invoiceVariant = if (v["invoice_style"] == "goc" || doc.templateVariant == "goc") {
                        "goc"
                    } else {
                        "base"
                    }

                    orgStore.setOrg(doc.organizationId.toString())

                    // Each our-side field prefers a non-blank stored variable, then the
                    // organization's value, then "". The wizard reopens at step 1.
                    _state.update { s ->
                        s.copy(
                            step = 1,
                            editingDocumentId = doc.id,
                            documentDate = v["document_date"]?.ifBlank { null } ?: s.documentDate,
                            documentNumber = doc.documentNumber,
                            organizationId = doc.organizationId.toString(),
                            ourOrgFullName = v["our_org_full_name"]?.ifBlank { null } ?: org?.name ?: "",
                            ourInn = v["our_inn"]?.ifBlank { null } ?: org?.inn ?: "",
                            ourKpp = v["our_kpp"]?.ifBlank { null } ?: org?.kpp ?: "",
                            bankAccount = v["bank_account"]?.ifBlank { null } ?: org?.bankAccount ?: "",
                            bankName = v["bank_name"]?.ifBlank { null } ?: org?.bankName ?: "",
                            bankBik = v["bank_bik"]?.ifBlank { null } ?: org?.bik ?: "",
                            bankCorrAccount = v["bank_corr_account"]?.ifBlank { null } ?: org?.corrAccount ?: "",
                            availableBankAccounts = bankOptions,
                            counterpartyId = doc.counterpartyId,
                            counterpartyFullName = v["counterparty_full_name"]?.ifBlank { null } ?: doc.counterpartyName,
                            counterpartyInn = v["counterparty_inn"].orEmpty(),
                            counterpartyKpp = v["counterparty_kpp"].orEmpty(),
                            counterpartyAddress = v["counterparty_address"].orEmpty(),
                            counterpartyBankAccount = v["counterparty_bank_account"].orEmpty(),
                            counterpartyBankName = v["counterparty_bank_name"].orEmpty(),
                            counterpartyBankBik = v["counterparty_bank_bik"].orEmpty(),
                            counterpartyBankCorrAccount = v["counterparty_bank_corr_account"].orEmpty(),
                            comment = v["comment"].orEmpty(),
                            invoiceStyle = invoiceVariant,
                            lineItems = lines,
                            hasPaymentDueDate = dueRu.isNotBlank(),
                            paymentDueDate = dueRu,
                            successMessage = "Редактирование счёта — проверьте данные на шаге 1, затем позиции"
                        )
                    }
                    loadCounterparties(doc.organizationId)
                    refreshOrganizationDetails(doc.organizationId)
                }
                .onFailure { e ->
                    _state.update {
                        it.copy(
                            loadError = NetworkErrorParser.fromThrowable(e)
                        )
                    }
                }
        }
    }

    private fun parseInvoiceItemsJson(raw: String?): List<InvoiceLineItem> {
        if (raw.isNullOrBlank()) return emptyList()
        return try {
            // Unknown keys in stored items are ignored, so extra fields do not fail the whole
            // decode.
            val json = Json { ignoreUnknownKeys = true }
            val parsed = json.decodeFromString<List<EdmInvoiceItem>>(raw)
            // A quantity of 0 or below becomes 1, and a blank unit becomes "шт". For example,
            // {quantity: 0, unit: ""} yields 1 "шт".
            parsed.map { p ->
                InvoiceLineItem(
                    name = p.name,
                    quantity = if (p.quantity > 0) p.quantity else 1f,
                    unit = p.unit.ifBlank { "шт" },
                    price = p.price
                )
            }
        } catch (e: Throwable) {
            // Malformed JSON yields no line items rather than an error.
            emptyList()
        }
    }

    private fun loadCounterparties(orgId: Int) {
        // The previous collector is cancelled so that only one organization's counterparty flow
        // writes availableCounterparties. Otherwise a list from an earlier organization could
        // overwrite the current one.
        counterpartiesObserveJob?.cancel()
        counterpartiesObserveJob = viewModelScope.launch {
            orgRepository.observeCounterparties(orgId).collect { list ->
                val options = list.map { cp ->
                    CounterpartyOption(
                        id = cp.id,
                        name = cp.name,
                        inn = cp.inn,
                        kpp = cp.kpp,
                        bankAccount = cp.bankAccount,
                        bankName = cp.bankName,
                        bankBik = cp.bik,
                        bankCorrAccount = cp.corrAccount,
                        address = cp.address
                    )
                }
                _state.update { it.copy(availableCounterparties = options) }
            }
        }
        refreshCounterparties(orgId)
    }

    companion object {
        /** Today's date formatted as dd.MM.yyyy. */
        private fun todayRu(): String {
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
