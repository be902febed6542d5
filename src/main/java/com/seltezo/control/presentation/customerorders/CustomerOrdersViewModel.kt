/*
 * Holds the screen state for the active organization's customer orders and drives loading,
 * filtering and creating them. The only shared state is one MutableStateFlow of
 * CustomerOrdersState, and methods that change the screen write to it through update. The init
 * coroutine reads the user id once and loads organizations. It then follows the active org id,
 * clearing orders and reloading orders and counterparties on each change. The create form is
 * opened by showForm, which resets fields and fetches assignees, is edited by the update and
 * select methods, and is checked and sent by createOrder, which saves the client as a counterparty
 * on success.
 */
package com.seltezo.control.presentation.customerorders

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.CustomerOrder
import com.seltezo.control.domain.CustomerOrderItem
import com.seltezo.control.domain.CustomerOrderRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.ReceiptDocumentStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerOrdersViewModel @Inject constructor(
    private val orderRepository: CustomerOrderRepository,
    private val orgRepository: OrganizationRepository,
    private val orgStore: ActiveOrgStore,
    private val tokenStore: AuthTokenStore,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Starts with isLoading set so the screen shows progress before init finishes its first load.
     */
    private val _state = MutableStateFlow(CustomerOrdersState(isLoading = true))
    val state: StateFlow<CustomerOrdersState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first emitted user info is used; a non-numeric id gives null, which turns
            // off the assigned-only local filter and the current-user assignee fallback.
            val userInfo = tokenStore.userInfoFlow.first()
            _state.update { it.copy(currentUserId = userInfo.id.toIntOrNull()) }
            val orgsResult = orgRepository.getOrganizations()
            // A failed organizations request is ignored, and the list keeps its default value.
            if (orgsResult.isSuccess) _state.update { it.copy(organizations = orgsResult.getOrThrow()) }
            // collect suspends for as long as the store emits, and each new id first drops the
            // previous organization's orders before reloading.
            orgStore.orgId.collect { orgId ->
                _state.update { it.copy(selectedOrganizationId = orgId, orders = emptyList()) }
                // A blank id means no organization is selected, so nothing is loaded and only the
                // loading flag is cleared.
                if (orgId.isNotBlank()) {
                    loadOrders()
                    // A non-numeric id skips counterparties while orders are still requested.
                    loadCounterparties(orgId.toIntOrNull())
                } else {
                    _state.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Only writes the store; the state change arrives through the orgId collector in init.
     */
    fun onSelectOrganization(id: String) { orgStore.setOrg(id) }

    /**
     * The flag is flipped before loadOrders so the read inside its coroutine sees the new value.
     */
    fun toggleAssignedFilter() {
        _state.update { it.copy(showAssignedOnly = !it.showAssignedOnly) }
        loadOrders()
    }

    /**
     * Each call launches its own coroutine without cancelling earlier ones, so the state holds
     * whichever result is written last.
     */
    fun loadOrders() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // The flag is read once for the request, and the local filter below reads it again
            // from the state current at update time.
            val showAssignedOnly = _state.value.showAssignedOnly
            val result = orderRepository.getOrders(showAssignedOnly)
            _state.update {
                // When assigned-only is on and the user id is known, orders are also filtered
                // locally, e.g. orders assigned to users 7 and 9 with current user 7 leave only
                // the first.
                result.fold(
                    onSuccess = { orders ->
                        val filtered = if (it.showAssignedOnly && it.currentUserId != null)
                            orders.filter { o -> o.assignedToUserId == it.currentUserId } else orders
                        it.copy(isLoading = false, orders = filtered, error = null)
                    },
                    onFailure = { e ->
                        it.copy(isLoading = false, error = e.localizedMessage ?: "Ошибка загрузки")
                    }
                )
            }
        }
    }

    /**
     * A null id leaves the counterparties untouched, while a failed request empties them so a
     * previous organization's entries do not remain.
     */
    private fun loadCounterparties(orgId: Int?) {
        if (orgId == null) return
        viewModelScope.launch {
            orgRepository.getCounterparties(orgId)
                .onSuccess { list -> _state.update { it.copy(counterparties = list) } }
                .onFailure { _state.update { it.copy(counterparties = emptyList()) } }
        }
    }

    /**
     * The user id is read before the update so the current user is preselected as assignee, and
     * the form is reset to one empty item with no document.
     */
    fun showForm() {
        val currentUserId = _state.value.currentUserId
        _state.update {
            it.copy(isFormVisible = true, clientName = "", clientInn = "", clientKpp = "",
                clientAddress = "", comment = "", formItems = listOf(CustomerOrderFormItem()),
                formAssignedUserId = currentUserId, documentPath = null)
        }
        loadAssignees()
    }

    /**
     * Also clears isSaving, which is how createOrder's success path ends the saving state.
     */
    fun hideForm() { _state.update { it.copy(isFormVisible = false, isSaving = false) } }

    fun updateClientName(value: String) { _state.update { it.copy(clientName = value) } }
    fun updateClientInn(value: String) { _state.update { it.copy(clientInn = value) } }
    fun updateClientKpp(value: String) { _state.update { it.copy(clientKpp = value) } }
    fun updateClientAddress(value: String) { _state.update { it.copy(clientAddress = value) } }
    fun updateComment(value: String) { _state.update { it.copy(comment = value) } }

    /**
     * Null optional fields become empty strings so the form fields always hold text.
     */
    fun selectCounterparty(cp: Counterparty) {
        _state.update {
            it.copy(
                clientName = cp.name,
                clientInn = cp.inn ?: "",
                clientKpp = cp.kpp ?: "",
                clientAddress = cp.address ?: ""
            )
        }
    }

    /**
     * A null argument leaves that field unchanged, so callers pass only the edited field; rows
     * with other ids are copied as they are.
     */
    fun updateFormItem(id: String, name: String? = null, quantity: String? = null, unit: String? = null, price: String? = null) {
        _state.update { s ->
            s.copy(formItems = s.formItems.map {
                if (it.id != id) it
                else it.copy(
                    name = name ?: it.name,
                    quantity = quantity ?: it.quantity,
                    unit = unit ?: it.unit,
                    price = price ?: it.price
                )
            })
        }
    }

    fun addFormItem() {
        _state.update { it.copy(formItems = it.formItems + CustomerOrderFormItem()) }
    }

    /**
     * Removing the last row puts a fresh empty row in its place, so the form never has zero rows.
     */
    fun removeFormItem(id: String) {
        _state.update { s ->
            val updated = s.formItems.filter { it.id != id }
            s.copy(formItems = updated.ifEmpty { listOf(CustomerOrderFormItem()) })
        }
    }

    fun selectAssignee(userId: Int?) { _state.update { it.copy(formAssignedUserId = userId) } }

    /**
     * persist runs on the calling thread; a null result is shown as an error and the earlier
     * documentPath is kept.
     */
    fun attachDocument(uri: Uri, mimeType: String) {
        val persistedPath = ReceiptDocumentStorage.persist(context, uri, mimeType)
        if (persistedPath == null) {
            _state.update { it.copy(error = "Не удалось сохранить документ") }
            return
        }

        _state.update { it.copy(documentPath = persistedPath, error = null) }
    }

    fun clearDocument() {
        _state.update { it.copy(documentPath = null) }
    }

    private fun loadAssignees() {
        // A blank or non-numeric organization id returns at once and leaves the assignees as they
        // were.
        val orgId = _state.value.selectedOrganizationId.toIntOrNull() ?: return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingAssignees = true) }
            orgRepository.getUsers(orgId)
                .onSuccess { list ->
                    _state.update {
                        // Keep the chosen assignee if still listed, else the current user, else the first user
                        val assignedId = when {
                            it.formAssignedUserId != null && list.any { u -> u.id == it.formAssignedUserId } ->
                                it.formAssignedUserId
                            it.currentUserId != null && list.any { u -> u.id == it.currentUserId } ->
                                it.currentUserId
                            else -> list.firstOrNull()?.id
                        }
                        it.copy(assignees = list, isLoadingAssignees = false, formAssignedUserId = assignedId)
                    }
                }
                .onFailure {
                    // With an empty list, createOrder's assignee check fails, so no order can be
                    // sent until a later load succeeds.
                    _state.update { it.copy(assignees = emptyList(), isLoadingAssignees = false) }
                }
        }
    }

    fun fillClientByInn() {
        // Non-digits are stripped before the length check, e.g. "12-34 567890" becomes
        // "1234567890", which has 10 digits and is accepted, while the state keeps the typed text.
        val inn = _state.value.clientInn.filter { it.isDigit() }
        if (inn.length != 10 && inn.length != 12) {
            _state.update { it.copy(error = "ИНН должен содержать 10 или 12 цифр") }
            return
        }
        viewModelScope.launch {
            // Each returned field replaces the form value only when it is non-null and non-blank;
            // otherwise what the user typed stays.
            orgRepository.lookupInn(inn)
                .onSuccess { info ->
                    _state.update { s -> s.copy(
                        error = null,
                        clientName = info.name?.ifBlank { s.clientName } ?: s.clientName,
                        clientKpp = info.kpp?.ifBlank { s.clientKpp } ?: s.clientKpp,
                        // A present legal address takes precedence over the plain address
                        clientAddress = info.legalAddress?.ifBlank { s.clientAddress }
                            ?: info.address?.ifBlank { s.clientAddress } ?: s.clientAddress
                    )}
                }
                .onFailure { e ->
                    _state.update { it.copy(error = e.localizedMessage ?: "Не удалось найти по ИНН") }
                }
        }
    }

    /**
     * Validation failures set an error and return without launching, a blank or non-numeric org id
     * returns silently, and onSuccess runs only after the repository accepts the order.
     */
    fun createOrder(onSuccess: () -> Unit) {
        val s = _state.value
        val orgId = s.selectedOrganizationId.toIntOrNull() ?: return
        if (s.clientName.isBlank()) { _state.update { it.copy(error = "Укажите клиента") }; return }
        // Rows with blank names are dropped; quantity accepts a comma decimal and defaults to 1.0
        // when unparseable, e.g. "2,5" gives 2.5 and "" gives 1.0; a blank unit becomes "шт" and
        // an unparseable price becomes null.
        val items = s.formItems
            .filter { it.name.isNotBlank() }
            .map { item ->
                CustomerOrderItem(
                    name = item.name.trim(),
                    quantity = item.quantity.replace(',', '.').toDoubleOrNull() ?: 1.0,
                    unit = item.unit.ifBlank { "шт" },
                    price = item.price.replace(',', '.').toDoubleOrNull()
                )
            }
        if (items.isEmpty()) { _state.update { it.copy(error = "Добавьте хотя бы одну позицию") }; return }
        // The assignee must be in the loaded list, so one preselected before loadAssignees
        // finishes is rejected.
        if (s.formAssignedUserId == null || s.assignees.none { it.id == s.formAssignedUserId }) { _state.update { it.copy(error = "Выберите ответственного") }; return }

        // The order is built from the snapshot s taken at call time, so edits made while saving
        // are not included.
        viewModelScope.launch {
            _state.update { it.copy(isSaving = true, error = null) }
            val assignee = s.assignees.firstOrNull { it.id == s.formAssignedUserId }
            // The creator is read from the token store at submit time, with the email used when
            // the name is blank.
            val userInfo = tokenStore.userInfoFlow.first()
            val order = CustomerOrder(
                id = 0,
                organizationId = orgId,
                clientName = s.clientName.trim(),
                clientInn = s.clientInn.trim(),
                clientKpp = s.clientKpp.trim(),
                clientAddress = s.clientAddress.trim(),
                items = items,
                comment = s.comment.trim(),
                documentPath = s.documentPath,
                assignedToUserId = assignee?.id,
                assignedToUserName = assignee?.name,
                createdByUserId = userInfo.id.toIntOrNull(),
                createdByUserName = userInfo.name.ifBlank { userInfo.email }
            )
            orderRepository.createOrder(order, s.documentPath)
                .onSuccess {
                    // The upsert result is not checked; blank client fields are stored as null,
                    // which selectCounterparty turns back into empty strings.
                    orgRepository.upsertCounterparty(
                        Counterparty(
                            organizationId = orgId,
                            name = order.clientName,
                            inn = order.clientInn.ifBlank { null },
                            kpp = order.clientKpp.ifBlank { null },
                            address = order.clientAddress.ifBlank { null }
                        )
                    )
                    // hideForm clears isSaving before the list reloads, and the caller's callback
                    // runs last.
                    hideForm(); loadOrders(); onSuccess()
                }
                .onFailure { e ->
                    _state.update { it.copy(isSaving = false, error = e.localizedMessage ?: "Ошибка создания") }
                }
        }
    }
}
