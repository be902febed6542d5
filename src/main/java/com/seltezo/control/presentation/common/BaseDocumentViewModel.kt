/*
 * Keeps the shared state of a document-entry screen, whose concrete type T comes from a subclass,
 * and routes every change through updateState, which casts each copyBase result back to T.
 * Construction starts loading organizations, products and product-name history, and starts
 * following the active organization store; the chosen organization then decides which
 * counterparties are observed. Item and counterparty fields can be typed with filtered
 * suggestions, filled from a barcode (own products first, then the catalog), filled from an INN
 * lookup, or filled by sending a file to the recognition API, after which recognized
 * counterparties are persisted. validateCommon gives subclasses a shared check before saving,
 * reporting the first failure through the error field.
 */
package com.seltezo.control.presentation.common

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.network.RecognizedData
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.HistoryStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.BarcodeCatalogEntry
import com.seltezo.control.domain.BarcodeCatalogRepository
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.utils.ReceiptDocumentStorage
import com.seltezo.control.utils.ScannedCounterpartyPersister
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * The state type T must return a T from copyBase, because every update casts the copyBase result
 * to T without checking it.
 */
abstract class BaseDocumentViewModel<T : DocumentState>(
    initialState: T,
    protected val organizationRepository: OrganizationRepository,
    val productRepository: ProductRepository,
    protected val barcodeCatalogRepository: BarcodeCatalogRepository,
    protected val documentApi: DocumentApi,
    protected val activeOrgStore: ActiveOrgStore,
    protected val tokenStore: AuthTokenStore,
    protected val historyStore: HistoryStore,
    private val logTag: String
) : ViewModel() {

    /**
     * Holds the only running counterparty observer, so that a change of organization can cancel
     * the previous flow before a new one starts writing into state.
     */
    private var counterpartiesObserveJob: Job? = null

    protected val _state = MutableStateFlow(initialState)
    val state: StateFlow<T> = _state.asStateFlow()

    /**
     * Each call launches its own coroutine in viewModelScope, so these loads run at the same time
     * and stop when the view model is cleared.
     */
    init {
        loadOrganizations()
        observeProducts()
        loadHistory()
        observeActiveOrganization()
    }

    private fun observeActiveOrganization() {
        viewModelScope.launch {
            // An empty or non-numeric store value is ignored. Skipping an id that already matches
            // selectedOrganizationId stops the echo from setSelectedOrganization, which updates
            // state before it writes the store.
            activeOrgStore.orgId.collect { orgIdStr ->
                if (orgIdStr.isNotEmpty()) {
                    val orgId = orgIdStr.toIntOrNull()
                    if (orgId != null && orgId != _state.value.selectedOrganizationId) {
                        setSelectedOrganization(orgId)
                    }
                }
            }
        }
    }

    private fun loadHistory() {
        viewModelScope.launch {
            historyStore.productNames.collect(LoadHistoryCollector(this@BaseDocumentViewModel))
        }
    }

    private fun observeProducts() {
        viewModelScope.launch {
            productRepository.observeProducts().collect(ObserveProductsCollector(this@BaseDocumentViewModel))
        }
    }

    fun showAllProducts() {
        // Shows the first 30 cached products no matter what has been typed.
        updateState { it.copyBase(productSuggestions = it.products.take(30)) as T }
    }

    /**
     * The organization comes from state, or else from the store. Without either, only the cached
     * list is shown. Otherwise getCounterparties is awaited, but the suggestions are still the
     * first 20 entries from state.counterparties.
     */
    fun showAllCounterparties() {
        val orgId = _state.value.selectedOrganizationId ?: activeOrgStore.orgId.value.toIntOrNull()
        if (orgId == null) {
            updateState { it.copyBase(counterpartySuggestions = it.counterparties.take(20)) as T }
            return
        }
        viewModelScope.launch {
            organizationRepository.getCounterparties(orgId)
            updateState { it.copyBase(counterpartySuggestions = it.counterparties.take(20)) as T }
        }
    }

    fun clearSuggestions() {
        updateState {
            it.copyBase(productSuggestions = emptyList(), counterpartySuggestions = emptyList()) as T
        }
    }

    fun onItemNameChange(newName: String) {
        updateState {
            // Any non-empty input filters by case-insensitive substring, so "мол" matches
            // "Молоко". Results are capped at 10, and an empty field clears the suggestions.
            val filtered = if (newName.length >= 1) {
                it.products.filter { p -> p.name.contains(newName, ignoreCase = true) }.take(10)
            } else {
                emptyList()
            }
            it.copyBase(
                itemName = newName,
                productSuggestions = filtered
            ) as T
        }
    }

    fun onCounterpartyNameChange(newName: String) {
        updateState {
            // Uses the same substring rule as product names, with a cap of 5 suggestions.
            val filtered = if (newName.length >= 1) {
                it.counterparties.filter { p ->
                    p.name.contains(newName, ignoreCase = true)
                }.take(5)
            } else {
                emptyList()
            }
            it.copyBase(
                counterpartyName = newName,
                counterpartySuggestions = filtered
            ) as T
        }
    }

    fun onBarcodeScanned(barcode: String) {
        viewModelScope.launch {
            // Reads the organization from the store rather than from selectedOrganizationId, and
            // passes it to getProductByBarcode as the raw string.
            val orgId = activeOrgStore.orgId.value
            if (orgId.isBlank()) {
                updateState { it.copyBase(error = "Выберите организацию для сканирования") as T }
                return@launch
            }

            // Only digits are kept. For example, "4 600123 456789" becomes 13 digits, which lies
            // inside the accepted 8..14 range.
            val cleaned = barcode.filter { it.isDigit() }
            if (cleaned.length !in 8..14) {
                updateState { it.copyBase(error = "Некорректный штрих-код: $barcode") as T }
                return@launch
            }

            updateState {
                it.copyBase(
                    itemBarcode = cleaned,
                    error = null
                ) as T
            }

            // Organization's own products first, then the barcode catalog
            val ownProduct = productRepository.getProductByBarcode(orgId, cleaned)
            // A product owned by the organization takes priority. onSuggestionClick, which a
            // subclass may override, fills the item fields, and the error is then cleared again.
            if (ownProduct != null) {
                onSuggestionClick(ownProduct)
                updateState { it.copyBase(error = null) as T }
                return@launch
            }

            // The error field doubles as a "searching" indicator. runCatching turns any lookup
            // exception into null, so a failed lookup ends in the not-found message below.
            val catalogEntry = runCatching {
                updateState { it.copyBase(error = "Поиск в справочнике…") as T }
                barcodeCatalogRepository.lookup(cleaned)
            }.getOrNull()
            if (catalogEntry != null) {
                applyCatalogEntry(catalogEntry)
                return@launch
            }

            // The item name is cleared, but itemBarcode keeps the cleaned code that was set above.
            updateState {
                it.copyBase(
                    itemName = "",
                    error = "Товар $cleaned не найден. Импортируйте базу в Профиле или включите онлайн-поиск."
                ) as T
            }
        }
    }

    /**
     * Builds the name plus a non-blank brand in parentheses, so "Milk" with brand "Farm" gives
     * "Milk (Farm)". Quantity is set to 1 and the price is left as it was. Subclasses can override
     * this to fill more fields.
     */
    protected open fun applyCatalogEntry(entry: BarcodeCatalogEntry) {
        val displayName = buildString {
            append(entry.name)
            entry.brand?.takeIf { it.isNotBlank() }?.let { append(" ($it)") }
        }
        updateState {
            it.copyBase(
                itemName = displayName,
                itemQuantity = "1",
                productSuggestions = emptyList(),
                error = null
            ) as T
        }
    }

    /**
     * Null INN, KPP and address become empty strings, which also wipes any values left over from
     * the previous counterparty.
     */
    fun onCounterpartySuggestionClick(cp: Counterparty) {
        updateState {
            it.copyBase(
                counterpartyName = cp.name,
                counterpartyInn = cp.inn ?: "",
                counterpartyKpp = cp.kpp ?: "",
                counterpartyAddress = cp.address ?: "",
                counterpartySuggestions = emptyList()
            ) as T
        }
    }

    fun fillCounterpartyByInn() {
        // Only the digits of the typed INN are checked: "7707-083893" gives 10 digits and passes,
        // while 11 digits is rejected before any network call.
        val digits = _state.value.counterpartyInn.filter { it.isDigit() }
        if (digits.length !in listOf(10, 12)) {
            updateState { it.copyBase(error = "Введите ИНН из 10 или 12 цифр") as T }
            return
        }
        viewModelScope.launch {
            organizationRepository.lookupInn(digits)
                .onFailure { error ->
                    updateState { it.copyBase(error = error.localizedMessage ?: "Контрагент не найден") as T }
                }
                .onSuccess { info ->
                    updateState {
                        // Found values replace the form fields, and missing ones keep what the
                        // user typed. A legal address is preferred over a plain address.
                        it.copyBase(
                            counterpartyName = info.name ?: it.counterpartyName,
                            counterpartyInn = info.inn ?: digits,
                            counterpartyKpp = info.kpp ?: it.counterpartyKpp,
                            counterpartyAddress = info.legalAddress ?: info.address ?: it.counterpartyAddress,
                            error = null
                        ) as T
                    }
                    // Persists the filled counterparty. This does nothing when no organization id
                    // is available.
                    saveCounterpartyIfPresent()
                }
        }
    }

    /**
     * Runs after recognition. Without an organization it does nothing. The organization's own INN,
     * or null if it is not in the loaded list, is passed to persistAll.
     */
    private suspend fun saveScannedCounterparties(recognized: RecognizedData, organizationId: Int?) {
        if (organizationId == null) return
        val organization = _state.value.organizations.find { it.id == organizationId }

        val extractedInn = recognized.resolvedCounterparty()?.inn
        val innDigits = extractedInn?.filter { it.isDigit() }.orEmpty()
        // The INN lookup runs only for 10 or 12 digits. A failure is ignored, so the recognized
        // supplier values stay, and a blank name from the lookup keeps the current name.
        if (innDigits.length == 10 || innDigits.length == 12) {
            organizationRepository.lookupInn(innDigits).onSuccess { info ->
                updateState {
                    it.copyBase(
                        counterpartyName = info.name.orEmpty().ifBlank { it.counterpartyName },
                        counterpartyInn = info.inn ?: innDigits,
                        counterpartyKpp = info.kpp ?: it.counterpartyKpp,
                        counterpartyAddress = info.legalAddress ?: info.address ?: it.counterpartyAddress
                    ) as T
                }
            }
        }

        // The callback drops from state every entry with the saved id, with the same INN when the
        // saved INN is not null, or with the same name ignoring case, and then appends the saved
        // entry at the end.
        ScannedCounterpartyPersister.persistAll(
            organizationRepository,
            organizationId,
            recognized,
            organization?.inn
        ) { saved ->
            val refreshed = _state.value.counterparties
                .filter { it.id != saved.id && (saved.inn == null || it.inn != saved.inn) && !it.name.equals(saved.name, ignoreCase = true) }
                .plus(saved)
            updateState { it.copyBase(counterparties = refreshed) as T }
        }
    }

    /**
     * The organization comes from state or else from the store. The method returns null without
     * one, or when both name and INN are blank, so a form holding only a KPP or an address is not
     * saved here.
     */
    protected suspend fun saveCounterpartyIfPresent(hintId: Int? = null): Counterparty? {
        val organizationId = _state.value.selectedOrganizationId
            ?: activeOrgStore.orgId.value.toIntOrNull()
            ?: return null
        val name = _state.value.counterpartyName.trim()
        val inn = _state.value.counterpartyInn.filter { it.isDigit() }
        if (name.isBlank() && inn.isBlank()) return null
        return persistCounterpartyFromForm(organizationId, hintId)
    }

    protected suspend fun persistCounterpartyFromForm(organizationId: Int, hintId: Int? = null): Counterparty? {
        val m = _state.value
        val name = m.counterpartyName.trim()
        val inn = m.counterpartyInn.filter { it.isDigit() }
        val kpp = m.counterpartyKpp.filter { it.isDigit() }
        val address = m.counterpartyAddress.trim()
        // With every field blank there is nothing to save, so null is returned.
        if (name.isBlank() && inn.isBlank() && kpp.isBlank() && address.isBlank()) return null

        // Takes the first entry, in list order, that matches either the digit-only INN or the name
        // ignoring case; neither test is tried before the other.
        val existing = m.counterparties.find { cp ->
            (inn.isNotBlank() && cp.inn?.filter { it.isDigit() } == inn) ||
                (name.isNotBlank() && cp.name.equals(name, ignoreCase = true))
        }
        // A positive hintId wins, then the matched entry's id, then 0. Blank form fields fall back
        // to the matched entry's values, and the name falls back to "Контрагент". Phone and email
        // come only from the matched entry, because the form has no such fields.
        val entity = Counterparty(
            id = hintId?.takeIf { it > 0 } ?: existing?.id ?: 0,
            organizationId = organizationId,
            name = name.ifBlank { existing?.name ?: "Контрагент" },
            inn = inn.ifBlank { existing?.inn },
            kpp = kpp.ifBlank { existing?.kpp },
            address = address.ifBlank { existing?.address },
            phone = existing?.phone,
            email = existing?.email
        )
        // If the upsert fails, the method returns null and leaves state unchanged.
        val saved = organizationRepository.upsertCounterparty(entity).getOrNull() ?: return null
        // Removes duplicates the same way as the scan path, except that the INN comparison is
        // skipped when the form INN is blank.
        updateState { s ->
            val updated = s.counterparties
                .filter { it.id != saved.id && (inn.isBlank() || it.inn != saved.inn) && !it.name.equals(saved.name, ignoreCase = true) }
                .plus(saved)
            s.copyBase(counterparties = updated) as T
        }
        return saved
    }

    fun saveProductName(name: String) {
        viewModelScope.launch {
            historyStore.saveProductName(name)
        }
    }

    /**
     * Quantity is prefilled with the product's stock when it is positive and with "1" otherwise,
     * so a stock of 0 gives "1".
     */
    open fun onSuggestionClick(product: Product) {
        updateState { it.copyBase(
            itemName = product.name,
            itemPrice = product.sellPrice.toString(),
            itemQuantity = if (product.stock > 0) product.stock.toString() else "1",
            productSuggestions = emptyList()
        ) as T }
    }

    /**
     * The store's organization is kept if it is in the loaded list, otherwise the first
     * organization is used. The store is written only when it differs. An empty list leaves no
     * selection and loads no counterparties. The default VAT is the organization's rate when it is
     * VAT-registered, otherwise "0".
     */
    protected open fun loadOrganizations() {
        viewModelScope.launch {
            organizationRepository.getOrganizations()
                .onFailure { error -> updateState { it.copyBase(error = error.localizedMessage ?: "Не удалось загрузить организации") as T } }
                .onSuccess { organizations ->
                    val currentOrgId = activeOrgStore.orgId.value.toIntOrNull()
                    val selectedId = if (currentOrgId != null && organizations.any { it.id == currentOrgId }) currentOrgId else organizations.firstOrNull()?.id
                    if (selectedId != null) {
                        if (activeOrgStore.orgId.value != selectedId.toString()) {
                            activeOrgStore.setOrg(selectedId.toString())
                        }
                        loadCounterparties(selectedId)
                    }
                    updateState {
                        val selectedOrg = organizations.find { o -> o.id == selectedId }
                        val defaultVat = if (selectedOrg != null && selectedOrg.vatRegistered) selectedOrg.vatRate.toString() else "0"
                        it.copyBase(organizations = organizations, selectedOrganizationId = selectedId, itemVat = defaultVat) as T
                    }
                }
        }
    }

    /**
     * The second launch only awaits getCounterparties. Its result is not read here, so state
     * changes reach the UI only through the observer collector.
     */
    protected fun loadCounterparties(orgId: Int) {
        counterpartiesObserveJob?.cancel()
        counterpartiesObserveJob = viewModelScope.launch {
            organizationRepository.observeCounterparties(orgId).collect(LoadCounterpartiesCollector(this@BaseDocumentViewModel))
        }
        viewModelScope.launch {
            organizationRepository.getCounterparties(orgId)
        }
    }

    /**
     * The item VAT default is reset from the new organization. The store is written after state is
     * updated, so observeActiveOrganization skips the echo, and counterparties are then reloaded
     * for that id.
     */
    open fun setSelectedOrganization(id: Int) {
        val org = _state.value.organizations.find { it.id == id }
        val defaultVat = if (org != null && org.vatRegistered) org.vatRate.toString() else "0"

        updateState { it.copyBase(
            selectedOrganizationId = id,
            itemVat = defaultVat,
            error = null
        ) as T }
        activeOrgStore.setOrg(id.toString())
        loadCounterparties(id)
    }

    fun setManualMode(isManual: Boolean) {
        updateState { it.copyBase(isManualMode = isManual) as T }
    }

    fun processDocument(context: Context, uri: Uri) {
        viewModelScope.launch {
            Log.d(logTag, "--- НАЧАЛО ОБРАБОТКИ ФАЙЛА ---")
            // Clears the previous document fields and sets isProcessingAi. Every exit below,
            // including the catch, sets the flag back to false.
            updateState {
                it.copyBase(
                    documentNumber = "",
                    documentDate = "",
                    counterpartyName = "",
                    items = emptyList(),
                    sourceDocumentPath = null,
                    isProcessingAi = true,
                    error = null
                ) as T
            }

            try {
                // A missing token throws, and the catch turns it into an "Ошибка анализа" message.
                val token = tokenStore.tokenFlow.first() ?: throw Exception("Вы не авторизованы")
                val contentResolver = context.contentResolver
                // An unknown MIME type is treated as JPEG. The file is copied to storage before it
                // is read, and the returned value becomes sourceDocumentPath on success.
                val mimeType = contentResolver.getType(uri) ?: "image/jpeg"
                val persistedUri = ReceiptDocumentStorage.persist(context, uri, mimeType)

                // Reads on the IO dispatcher. A null stream gives an exception, so it is never
                // sent as empty bytes.
                val imageBytes = withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                } ?: throw Exception("Не удалось прочитать файл")

                // The file name follows the MIME type: a spreadsheetml type contains "spreadsheet"
                // and becomes document.xlsx. Excel is tested before Word, and anything else
                // becomes document.jpg.
                val fileName = when {
                    mimeType == "application/pdf" -> "document.pdf"
                    mimeType.contains("excel") || mimeType.contains("spreadsheet") -> "document.xlsx"
                    mimeType.contains("word") -> "document.docx"
                    else -> "document.jpg"
                }

                val orgId = _state.value.selectedOrganizationId ?: activeOrgStore.orgId.value.toIntOrNull()
                val data = documentApi.recognizeDocument(token, imageBytes, fileName, mimeType, orgId)
                val recognizedItems = data.resolvedItems()

                // The server's message is preferred, then its error text, then a default text.
                if (!data.success) {
                    updateState {
                        it.copyBase(
                            isProcessingAi = false,
                            error = data.message ?: data.error ?: "ИИ не смог распознать документ."
                        ) as T
                    }
                    return@launch
                }

                if (recognizedItems.isEmpty()) {
                    updateState {
                        it.copyBase(
                            isProcessingAi = false,
                            error = "Товары в документе не найдены. Попробуйте другое фото."
                        ) as T
                    }
                    return@launch
                }

                val recognizedSupplier = data.resolvedSupplier()
                val org = _state.value.organizations.find { it.id == orgId }

                updateState {
                    // Items whose normalizedReceiptFields is null are dropped. When the
                    // organization applies receipt VAT, the item's positive rate is used, else the
                    // document's positive taxRate, else org.receiptItemVatRate. For example, a
                    // null item rate with taxRate 20 gives 20. Without such an organization the
                    // rate is 0.
                    val mappedItems = recognizedItems.mapNotNull { d ->
                        val normalized = d.normalizedReceiptFields() ?: return@mapNotNull null
                        val vatRate = if (org?.appliesReceiptVat() == true) {
                            d.vatRate?.takeIf { it > 0f }
                                ?: if (data.taxRate > 0f) data.taxRate else org.receiptItemVatRate(data.taxRate)
                        } else {
                            0f
                        }
                        ReceiptItem(
                            name = normalized.name,
                            quantity = normalized.quantity,
                            unit = normalized.unit,
                            price = normalized.price,
                            total = normalized.total,
                            vatRate = vatRate
                        )
                    }

                    // All counterparty fields are replaced by the recognized supplier, and they
                    // become empty when no supplier was found.
                    it.copyBase(
                        isProcessingAi = false,
                        sourceDocumentPath = persistedUri,
                        items = mappedItems,
                        counterpartyName = recognizedSupplier?.name ?: "",
                        counterpartyInn = recognizedSupplier?.inn ?: "",
                        counterpartyKpp = recognizedSupplier?.kpp ?: "",
                        counterpartyAddress = recognizedSupplier?.address ?: "",
                        documentNumber = data.documentNumber ?: "",
                        documentDate = data.documentDate ?: ""
                    ) as T
                }

                // Runs after the items are shown. Any exception thrown while persisting also ends
                // in the catch below.
                saveScannedCounterparties(data, orgId)
            } catch (e: Exception) {
                Log.e(logTag, "Ошибка обработки:", e)
                updateState { it.copyBase(isProcessingAi = false, error = "Ошибка анализа: ${e.localizedMessage}") as T }
            }
        }
    }

    /**
     * Removes only the first element equal to item.
     */
    fun removeItem(item: ReceiptItem) {
        updateState { it.copyBase(items = it.items.minus(item)) as T }
    }

    fun clearItems() {
        updateState { it.copyBase(
            items = emptyList(),
            counterpartyName = "",
            counterpartyInn = "",
            counterpartyKpp = "",
            counterpartyAddress = "",
            documentNumber = "",
            documentDate = "",
            sourceDocumentPath = null,
            error = null
        ) as T }
    }

    fun updateItem(oldItem: ReceiptItem, newItem: ReceiptItem) {
        val orgId = _state.value.selectedOrganizationId
        val org = _state.value.organizations.find { it.id == orgId }

        // The total is recomputed instead of trusted: quantity 2 at price 50 gives 100, and with
        // VAT 20 it gives 120. A negative rate is raised to 0, and without a VAT-applying
        // organization the rate is forced to 0.
        val itemTotal = newItem.quantity * newItem.price
        val updatedItem = if (org != null && org.appliesReceiptVat()) {
            val vatRate = newItem.vatRate.coerceAtLeast(0f)
            val total = if (vatRate > 0f) itemTotal * (1f + vatRate / 100f) else itemTotal
            newItem.copy(total = total, vatRate = vatRate)
        } else {
            newItem.copy(total = itemTotal, vatRate = 0f)
        }

        val newList = _state.value.items.toMutableList()
        val index = newList.indexOf(oldItem)
        // If oldItem is no longer in the list, for example because it was removed meanwhile, the
        // edit is dropped without any error.
        if (index != -1) {
            newList[index] = updatedItem
            updateState { it.copyBase(items = newList) as T }
        }
    }

    /**
     * The lambda gets the current state both as receiver and as argument, so callers use it. The
     * result is assigned straight to _state, and StateFlow emits only when the new value differs.
     */
    internal fun updateState(update: T.(T) -> T) {
        _state.value = _state.value.update(_state.value)
    }

    /**
     * A variant with a plain function type for callers outside the module.
     */
    fun update(update: (T) -> T) {
        _state.value = update(_state.value)
    }

    /**
     * Checks run in order and stop at the first failure, whose message goes to error. The INN is
     * matched raw, so "7707-083893" fails here even though fillCounterpartyByInn accepts it. A
     * blank INN or KPP passes.
     */
    protected fun validateCommon(): Boolean {
        val s = _state.value
        val orgId = s.selectedOrganizationId
        if (orgId == null) {
            updateState { it.copyBase(error = "Выберите организацию") as T }
            return false
        }
        if (s.items.isEmpty()) {
            updateState { it.copyBase(error = "Список товаров пуст") as T }
            return false
        }
        val innFilled = s.counterpartyInn
        if (innFilled.isNotBlank() && !innFilled.matches(Regex("^\\d{10}$|^\\d{12}$"))) {
            updateState { it.copyBase(error = "ИНН должен содержать 10 или 12 цифр") as T }
            return false
        }
        val kppFilled = s.counterpartyKpp
        if (kppFilled.isNotBlank() && !kppFilled.matches(Regex("^\\d{9}$"))) {
            updateState { it.copyBase(error = "КПП должен содержать 9 цифр") as T }
            return false
        }
        return true
    }
}
