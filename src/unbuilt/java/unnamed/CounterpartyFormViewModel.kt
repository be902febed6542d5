/*
 * Keeps one form state for an organization, a counterparty and a list of receipt items. Three
 * collectors started at construction keep the organization, product and counterparty lists
 * current, and every change goes through updateState. INN lookups copy name, INN, KPP and address
 * from the organization repository into the form. Saving builds a Counterparty from the trimmed
 * and digit-filtered fields, matches it against the cached list by INN or name, upserts it and
 * merges the result back. validateForm returns false and writes the first failing rule into error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.ReceiptItem
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Общая логика формы с организацией, контрагентом и списком позиций:
 * состояние формы, проверка ИНН/КПП и сохранение контрагента.
 */
abstract class CounterpartyFormViewModel(
    initialState: CounterpartyFormState,
    private val organizations: OrganizationRepository,
    private val products: ProductRepository,
    private val documentApi: DocumentApi,
    private val activeOrgStore: ActiveOrgStore,
    private val counterpartyCache: AuthTokenStore,
    private val dispatcher: DispatcherProvider,
    private val title: String
) : BaseViewModel() {

    /**
     * Every write, including those made by the collectors, replaces this value through
     * updateState; callers observe the read-only state.
     */
    private val _state = MutableStateFlow(initialState)
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole options list, so the form shows the repository's
            // latest snapshot.
            organizations.organizationsFlow.collect { orgs ->
                updateState { it.copy(organizationOptions = orgs) }
            }
        }
        viewModelScope.launch {
            // Each Product is mapped to a ProductOption carrying its rating, media, price, VAT
            // rate and discount.
            products.productsFlow.collect { prods ->
                updateState { it.copy(
                    productOptions = prods.map { p ->
                        ProductOption(
                            id = p.id,
                            name = p.name,
                            rating = p.ratingNullable,
                            media = p.mediaId,
                            price = p.price,
                            vatRate = p.vatRate,
                            discountValue = p.discountValue
                        )
                    }
                )}
            }
        }
        viewModelScope.launch {
            // A later emission here overwrites the local merge that saveCounterparty applies to
            // the same list.
            counterpartyCache.counterpartiesFlow.collect { counterparties ->
                updateState { it.copy(counterparties = counterparties) }
            }
        }
    }

    fun updateState(transform: (CounterpartyFormState) -> CounterpartyFormState) {
        // Applies transform to the current snapshot and publishes it; StateFlow emits nothing when
        // the result equals the previous state.
        _state.value = transform(_state.value)
    }

    /**
     * The argument is passed on as the existing counterparty id, and the INN digits are read from
     * the form state.
     */
    suspend fun fetchCounterpartyByInn(inn: Int?) {
        val cleanInn = _state.value.inn.filter(Char::isDigit)
        // For example, "770 123 4567" filters to 10 digits and is looked up, while "12345" has 5
        // digits, so only the save runs.
        if (cleanInn.length !in listOf(10, 12)) {
            ensureCounterparty(inn)
            return
        }
        
        // Blank INN, KPP and address in the response keep the form's values, but name is always
        // overwritten; a failed lookup leaves the form unchanged and the save still follows.
        organizations.lookupInn(cleanInn)
            .onSuccess { data ->
                updateState { form ->
                    form.copy(
                        name = data.name,
                        inn = data.inn.ifBlank { form.inn },
                        kpp = data.kpp.ifBlank { form.kpp },
                        address = data.address.ifBlank { form.address }
                    )
                }
            }
            
        // Runs after the lookup result is applied, so the saved counterparty uses the looked-up
        // fields.
        ensureCounterparty(inn)
    }

    fun trimCounterparties() {
        // Takes the first 20 cached counterparties without filtering by what the user typed.
        updateState { it.copy(counterpartySuggestions = it.counterparties.take(20)) }
    }

    fun trimProducts() {
        // Takes the first 30 product options in repository order.
        updateState { it.copy(productSuggestions = it.productOptions.take(30)) }
    }

    fun resetForm() {
        // Clears only items and error; the organization and counterparty fields stay.
        updateState { it.copy(items = emptyList(), error = null) }
    }

    /**
     * Подтягивает данные по ИНН и выводит понятную ошибку, если ИНН не проходит валидацию.
     */
    fun lookupInnIfValid() {
        // Same digit filter and length rule as fetchCounterpartyByInn, but an invalid length sets
        // an error instead of falling through to a save.
        val cleanInn = _state.value.inn.filter(Char::isDigit)
        if (cleanInn.length !in listOf(10, 12)) {
            updateState { it.copy(error = "Введите ИНН из 10 или 12 цифр") }
            return
        }
        // The lookup runs in viewModelScope, so this returns before data arrives; success clears
        // error, failure shows the throwable's message or its string form.
        viewModelScope.launch {
            organizations.lookupInn(cleanInn)
                .onSuccess { data ->
                    updateState { state ->
                        state.copy(
                            name = data.name,
                            inn = data.inn.ifBlank { state.inn },
                            kpp = data.kpp.ifBlank { state.kpp },
                            address = data.address.ifBlank { state.address },
                            error = null
                        )
                    }
                }
                .onFailure { throwable ->
                    updateState { state ->
                        state.copy(error = "Не удалось загрузить данные по ИНН: ${throwable.message ?: throwable}")
                    }
                }
        }
    }

    /**
     * Сохраняет контрагента из формы через upsert, если указаны имя или ИНН.
     */
    suspend fun ensureCounterparty(existingCounterpartyId: Int?): Counterparty? {
        val state = _state.value
        // Falls back to the active organization stored as a string; a non-numeric stored id gives
        // null and nothing is saved.
        val orgId = state.orgId ?: activeOrgStore.orgId.value.toIntOrNull() ?: return null
        val name = state.name.trim()
        val inn = state.inn.filter(Char::isDigit)
        // Needs a name or INN here, while saveCounterparty alone would also accept only a KPP or
        // address.
        if (name.isBlank() && inn.isBlank()) return null
        return saveCounterparty(orgId, existingCounterpartyId)
    }

    suspend fun saveCounterparty(orgId: Int, existingCounterpartyId: Int?): Counterparty? {
        val current = _state.value
        val name = current.name.trim()
        val inn = current.inn.filter(Char::isDigit)
        val kpp = current.kpp.filter(Char::isDigit)
        val address = current.address.trim()
        if (name.isBlank() && inn.isBlank() && kpp.isBlank() && address.isBlank()) return null

        // The first cached entry wins when its digit-filtered INN equals the form's or its name
        // matches ignoring case; "77-0123-4567" in the cache matches a form INN of "7701234567".
        val existingByState = current.counterparties.firstOrNull { cp ->
            (inn.isNotBlank() && cp.inn?.filter(Char::isDigit) == inn) ||
                (name.isNotBlank() && cp.name.equals(name, ignoreCase = true))
        }
        // A positive explicit id takes precedence, then the matched id, then 0; with an explicit
        // id of 0 and a match with id 15 the result is 15.
        val targetId = existingCounterpartyId?.takeIf { it > 0 } ?: existingByState?.id ?: 0
        // Blank form fields fall back to the matched record, name falls back to "Контрагент", and
        // phone and email come only from the match.
        val counterparty = Counterparty(
            id = targetId,
            orgId = orgId,
            name = name.ifBlank { existingByState?.name ?: "Контрагент" },
            inn = inn.ifBlank { existingByState?.inn },
            kpp = kpp.ifBlank { existingByState?.kpp },
            address = address.ifBlank { existingByState?.address },
            phone = existingByState?.phone,
            email = existingByState?.email
        )
        // A failed upsert becomes null without setting error.
        val saved = organizations.upsertCounterparty(counterparty).getOrNull()
        if (saved != null) {
            // Обновляем локальный список: убираем старую версию (если была) и по ИНН/имени, и добавляем новую
            updateState { form ->
                val filteredList = form.counterparties.filter { cp ->
                    cp.id != saved.id && (inn.isBlank() || cp.inn != saved.inn) && !cp.name.equals(saved.name, ignoreCase = true)
                }
                // Entries with the saved id or the same name ignoring case are dropped, as are
                // those with an equal raw INN when the form had one, so saving "альфа" as id 7
                // removes "Альфа" with id 3.
                form.copy(counterparties = filteredList + saved)
            }
        }
        return saved
    }

    /**
     * Subclasses decide how a picked product becomes a receipt item.
     */
    abstract fun onProductPicked(product: Product)

    fun addItem(item: ReceiptItem) {
        // Appends without checking for duplicates.
        updateState { it.copy(items = it.items + item) }
    }

    fun replaceItem(oldItem: ReceiptItem, newItem: ReceiptItem) {
        val list = _state.value.items.toMutableList()
        // indexOf uses equality, so the first equal item is replaced; if none is found the state
        // is not touched.
        val index = list.indexOf(oldItem)
        if (index != -1) {
            list[index] = newItem
            updateState { it.copy(items = list) }
        }
    }

    fun selectOrganization(orgId: Int) {
        val orgOption = _state.value.organizationOptions.firstOrNull { it.id == orgId }
        // An unknown organization id or one not VAT-registered gives "0".
        val vatString = if (orgOption?.vatRegistered == true) orgOption.vatRate.toString() else "0"
        
        updateState { it.copy(orgId = orgId, vatRate = vatString, error = null) }
        // Stored as a string, which ensureCounterparty parses back with toIntOrNull.
        activeOrgStore.setOrg(orgId.toString())
        
        // Подгружаем каталог и контрагентов при выборе организации
        viewModelScope.launch {
            // Refreshed data reaches the form through the flows collected in init, not through
            // this call.
            dispatcher.io {
                organizations.refreshCounterparties()
                products.refreshProducts()
            }
        }
    }

    /**
     * Checks run in order (organization, items, INN, KPP), and only the first failure is reported.
     */
    fun validateForm(): Boolean {
        val current = _state.value
        if (current.orgId == null) {
            updateState { it.copy(error = "Выберите организацию") }
            return false
        }
        if (current.items.isEmpty()) {
            updateState { it.copy(error = "Список товаров пуст") }
            return false
        }
        // Регулярные выражения для ИНН и КПП
        val innPattern = Pattern.compile("^\\d{10}$|^\\d{12}$")
        val kppPattern = Pattern.compile("^\\d{9}$")
        
        // Checks the raw text without digit filtering, so "7701-234567" fails here although the
        // INN lookups accept it.
        if (current.inn.isNotBlank() && !innPattern.matcher(current.inn).matches()) {
            updateState { it.copy(error = "ИНН должен содержать 10 или 12 цифр") }
            return false
        }
        // A non-blank KPP must be exactly 9 digits.
        if (current.kpp.isNotBlank() && !kppPattern.matcher(current.kpp).matches()) {
            updateState { it.copy(error = "КПП должен содержать 9 цифр") }
            return false
        }
        return true
    }
    
    fun setLoading(loading: Boolean) {
        updateState { it.copy(isLoading = loading) }
    }

}
