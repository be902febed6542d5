/*
 * Holds the state of a two-step invoice creation form and the reference lists that feed it. All
 * edits go through `_state.update`, and `state` exposes the result read-only. Every data flow is
 * keyed by an organization id that is read once, synchronously, when the object is built. Step 1
 * collects the organization, the document number and the bank overrides, and `goToStep2` checks
 * them in order. Step 2 builds line items from draft text fields that `addItem` parses and
 * validates.
 */
package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class InvoiceCreateViewModel(
    private val createInvoiceUseCase: CreateInvoiceUseCase,
    private val getOrganizationsUseCase: GetOrganizationsUseCase,
    private val getSuppliersUseCase: GetSuppliersUseCase,
    private val getInvoicesUseCase: GetInvoicesUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getSavedItemProductsUseCase: GetSavedItemProductsUseCase,
    private val subscriptionGuard: SubscriptionGuard
) : ViewModel() {

    /**
     * Single source of truth for the form. Each handler below replaces it through `update` with a
     * `copy`, so no field is ever mutated in place.
     */
    private val _state = MutableStateFlow(InvoiceCreateState())
    val state: StateFlow<InvoiceCreateState> = _state.asStateFlow()

    // organizationId пользователя из SessionManager; при ошибке — пустая строка.
    private val currentOrgId: String = try {
        // Blocks the constructing thread until the session lookup on IO returns. A blank id or any
        // thrown error yields "", and every use case below then gets that value.
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            com.seltezo.control.data.SessionManager()
                .getCachedOrganization()
                ?.id
                ?.takeIf { it.isNotBlank() }
                ?: ""
        }
    } catch (e: Throwable) { "" }

    // distinctBy(id) убирает дубли контрагентов.
    val suppliers: StateFlow<List<com.seltezo.control.domain.Supplier>> =
        getSuppliersUseCase(currentOrgId)
            .map { it.distinctBy { sup -> sup.id } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Каталог товаров
    val provisionalOnly = try {
        // Read the same blocking way. Any failure leaves provisional mode off.
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            com.seltezo.control.data.SessionManager().getProvisionalMode()
        }
    } catch (e: Throwable) { false }
    /**
     * The second argument is `true` in provisional mode and `null` otherwise. Duplicate ids keep
     * their first occurrence.
     */
    val products: StateFlow<List<com.seltezo.control.domain.Product>> =
        getProductsUseCase(currentOrgId, if (provisionalOnly) true else null)
            .map { it.distinctBy { p -> p.id } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Passed through as emitted, without the id de-duplication the other lists get.
     */
    val savedItems: StateFlow<List<InvoiceLineItem>> =
        getSavedItemProductsUseCase(currentOrgId)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    // Всегда пустой список организаций.
    val organizations: StateFlow<List<com.seltezo.control.domain.Organization>> =
        flowOf(emptyList<com.seltezo.control.domain.Organization>())
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Eagerly shared, so the list starts collecting at construction and starts out empty.
     */
    val invoices: StateFlow<List<Invoice>> =
        getInvoicesUseCase(currentOrgId)
            .map { it.distinctBy { inv -> inv.id } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Because `organizations` always holds an empty list, `org` is null here and the term falls
     * back to 7 days. Choosing an organization also clears all four bank overrides.
     */
    fun onOrganizationSelected(orgId: String) {
        val org = organizations.value.find { it.id == orgId }
        _state.update {
            it.copy(
                selectedOrganizationId = orgId,
                paymentTermDays = org?.paymentTermDays ?: 7,
                bankNameOverride = "",
                bikOverride = "",
                correspondentAccountOverride = "",
                paymentAccountOverride = "",
                error = null
            )
        }
    }

    fun onDocumentNumberChange(value: String) {
        _state.update { it.copy(documentNumber = value, error = null) }
    }

    /**
     * The checks run in a fixed order and only the first failure is reported: organization, then
     * number, then bank requisites. The step changes only when all of them pass.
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
        // Any non-null result is shown to the user as the error text.
        if (orgErr != null) {
            _state.update { it.copy(error = orgErr) }
            return false
        }
        _state.update { it.copy(currentStep = 2, error = null) }
        return true
    }

    /**
     * Goes back without validation and keeps everything already entered.
     */
    fun goToStep1() {
        _state.update { it.copy(currentStep = 1, error = null) }
    }

    fun onDraftItemNameChange(v: String) {
        _state.update { it.copy(draftItemName = v) }
    }

    fun onDraftQuantityChange(v: String) {
        // Принимаем "3", "3.", "3.55" и с запятой вместо точки.
        val cleaned = v.filter { it.isDigit() || it == '.' || it == ',' }.replace(',', '.')
        // Only digits, dots and commas are kept, and commas become dots, so "2,5 kg" becomes
        // "2.5". Several dots, as in "1.2.3", survive this step, and `toFloatOrNull` in `addItem`
        // then rejects them.
        _state.update { it.copy(draftQuantity = cleaned) }
    }

    fun onDraftPriceChange(v: String) {
        val cleaned = v.filter { it.isDigit() || it == '.' || it == ',' }.replace(',', '.')
        _state.update { it.copy(draftPrice = cleaned) }
    }

    fun openProductPicker() { _state.update { it.copy(showProductPicker = true) } }
    fun closeProductPicker() { _state.update { it.copy(showProductPicker = false) } }
    /**
     * A positive `sellPrice` wins over `price`. For example, a sellPrice of 0 and a price of 150
     * give 150. The draft quantity is left unchanged.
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
     * Validates from the current snapshot in the order name, quantity, price. The quantity must be
     * above zero, while a price of zero is allowed.
     */
    fun addItem(): Boolean {
        val s = _state.value
        val name = s.draftItemName.trim()
        val qty = s.draftQuantity.toFloatOrNull()
        val price = s.draftPrice.toFloatOrNull()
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
        val newItem = InvoiceLineItem(
            name = name,
            quantity = qty,
            unit = s.draftUnit,
            price = price
        )
        // On success the draft resets to quantity "1" with empty name and price. `draftUnit` is
        // kept for the next item.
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
     * An id that is not in the list leaves the items unchanged.
     */
    fun removeItem(id: String) {
        _state.update { s -> s.copy(items = s.items.filter { it.id != id }) }
    }

    fun updateItemName(id: String, name: String) {
        _state.update { s ->
            val newList = s.items.map { if (it.id == id) it.copy(name = name) else it }
            s.copy(items = newList)
        }
    }

    /**
     * Unparsable input or a non-positive quantity is ignored silently, with no error set. "2,5" is
     * stored as 2.5.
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
     * Same parsing as quantity, but zero is accepted and only negative prices are dropped.
     */
    fun updateItemPrice(id: String, raw: String) {
        val p = raw.replace(',', '.').toFloatOrNull() ?: return
        if (p < 0f) return
        _state.update { s ->
            val newList = s.items.map { if (it.id == id) it.copy(price = p) else it }
            s.copy(items = newList)
        }
    }

    fun clearError() { _state.update { it.copy(error = null) } }

    /** Выбор шаблона накладной; любое неизвестное значение даёт "base". */
    fun onInvoiceStyleChange(style: String) {
        // Exact, case-sensitive match. "GOC" becomes "base".
        _state.update { it.copy(invoiceTemplateStyle = if (style == "goc") "goc" else "base") }
    }

    fun onPurposeChange(value: String) {
        _state.update { it.copy(paymentPurpose = value, error = null) }
    }

    fun onBankNameChange(value: String) {
        _state.update { it.copy(bankNameOverride = value, error = null) }
    }

    fun onBikChange(value: String) {
        // Только цифры, максимум 9
        val filtered = value.filter { it.isDigit() }.take(9)
        _state.update { it.copy(bikOverride = filtered, error = null) }
    }

    fun onCorrAccountChange(value: String) {
        // Keeps at most the first 20 digits. The same limit applies to the payment account below.
        val filtered = value.filter { it.isDigit() }.take(20)
        _state.update { it.copy(correspondentAccountOverride = filtered, error = null) }
    }

    fun onPaymentAccountChange(value: String) {
        val filtered = value.filter { it.isDigit() }.take(20)
        _state.update { it.copy(paymentAccountOverride = filtered, error = null) }
    }
}
