package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.utils.NetworkErrorParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceCreateViewModel(
    private val documentApi: DocumentApi,
    private val tokenStore: AuthTokenStore
) : ViewModel() {

    private val _state = MutableStateFlow(InvoiceCreateState())
    val state: StateFlow<InvoiceCreateState> = _state

    // ── Распознавание документа ──────────────────────────────────────────────

    fun applyRecognizedDocument(bytes: ByteArray, fileName: String, mimeType: String) {
        viewModelScope.launch {
            _state.update { it.copy(isRecognizing = true, error = null, recognizeMessage = null) }
            try {
                // Suspends until the store emits a non-null token.
                val token = tokenStore.tokenFlow.first { it != null } ?: throw Exception("Войдите в аккаунт")
                val r = documentApi.recognizeDocument(token, bytes, fileName, mimeType)

                if (!r.success) {
                    _state.update {
                        it.copy(
                            isRecognizing = false,
                            error = r.message ?: r.error ?: "Не удалось распознать документ"
                        )
                    }
                    return@launch
                }

                // The payer is taken from the payer, buyer or counterparty fields, in that order.
                val recognizedPayer = r.resolvedPayer() ?: r.resolvedBuyer() ?: r.resolvedCounterparty()
                val recognizedSupplier = r.resolvedSupplier()
                val recognizedItems = r.resolvedItems()
                    .mapNotNull { x ->
                        val name = x.resolvedName()
                        // Lines without a name are dropped.
                        if (name.isBlank()) return@mapNotNull null

                        // A missing or non-positive quantity becomes 1, which also keeps the
                        // divisions below from using zero.
                        val qty = (x.quantity.takeIf { it > 0 } ?: 1f)
                        // Falls back through price, unitPrice, then amount or total divided by
                        // quantity. For example, amount 300 with quantity 3 gives price 100. If
                        // none is positive, the price is 0.
                        val price = when {
                            x.price > 0f -> x.price
                            (x.unitPrice ?: 0f) > 0f -> x.unitPrice ?: 0f
                            (x.amount ?: 0f) > 0f && qty > 0f -> ((x.amount ?: 0f) / qty)
                            (x.total ?: 0f) > 0f && qty > 0f -> ((x.total ?: 0f) / qty)
                            else -> 0f
                        }
                        val unit = x.unit?.takeIf { it.isNotBlank() } ?: "шт"

                        InvoiceLineItem(name = name, quantity = qty, unit = unit, price = price)
                    }

                // Compares INN digits only and requires 10 or 12 of them, so "7707-083893" matches
                // a stored "7707083893", while a malformed INN matches nothing.
                val matchedCounterparty = recognizedPayer?.inn
                    ?.filter { it.isDigit() }
                    ?.takeIf { it.length == 10 || it.length == 12 }
                    ?.let { innDigits ->
                        _state.value.counterparties.firstOrNull { cp ->
                            cp.inn.orEmpty().filter { it.isDigit() } == innDigits
                        }
                    }

                val matchedOrganization = recognizedSupplier?.inn
                    ?.filter { it.isDigit() }
                    ?.takeIf { it.length == 10 || it.length == 12 }
                    ?.let { innDigits ->
                        _state.value.organizations.firstOrNull { org ->
                            org.inn.orEmpty().filter { it.isDigit() } == innDigits
                        }
                    }

                // Switches the organization only when the supplier's INN points to a different one
                // than the one already selected.
                if (matchedOrganization != null &&
                    matchedOrganization.id.toString() != _state.value.selectedOrganizationId
                ) {
                    onSelectOrganization(matchedOrganization.id.toString())
                }

                // The first bank account of the matched counterparty is preselected. With no
                // match, the earlier options and account stay.
                val counterpartyBankOptions = matchedCounterparty?.let { buildCounterpartyBankOptions(it) }.orEmpty()
                val selectedOption = counterpartyBankOptions.firstOrNull()

                // Blank or missing recognized values keep what the form already holds instead of
                // clearing it.
                _state.update {
                    it.copy(
                        step = 1,
                        isRecognizing = false,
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
                        recognizeMessage = buildString {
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
                // Any failure, including a failed request, ends the recognizing state and shows a
                // parsed error.
                _state.update { it.copy(isRecognizing = false, error = NetworkErrorParser.fromThrowable(e)) }
            }
        }
    }

}
