/*
 * Drives the organizations screen. It keeps one OrganizationsState in a MutableStateFlow, rewrites
 * it through copy on every action, and exposes it read-only as state. The init block starts
 * long-lived collectors for the active organization id, user info and history, plus one-shot loads
 * of the organization list and the subscription, so fields of the state fill in no fixed order.
 * Most actions follow the same path: check the current snapshot synchronously, write an error
 * field and return on failure, otherwise launch in viewModelScope, raise a loading flag, call
 * OrganizationRepository and fold its Result back into state. Ownership and ProAccess limits gate
 * creation, editing, sharing, deletion and verification.
 */
package com.seltezo.control.presentation.organizations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.SubscriptionApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.HistoryStore
import com.seltezo.control.data.store.UserInfo
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrgVerificationInfo
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.presentation.common.ProAccess
import com.seltezo.control.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the seven dependencies. organizationRepository is internal rather than private, so
 * code elsewhere in the same module can call it directly.
 */
@HiltViewModel
class OrganizationsViewModel @Inject constructor(
    internal val organizationRepository: OrganizationRepository,
    private val productRepository: ProductRepository,
    private val activeOrgStore: ActiveOrgStore,
    private val tokenStore: AuthTokenStore,
    private val subscriptionApi: SubscriptionApi,
    private val historyStore: HistoryStore,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * Starts with isLoading set so the first frame shows loading before the first fetch returns.
     * It is internal so same-module code can write to it, while the UI only gets the read-only
     * state view.
     */
    internal val _state = MutableStateFlow(OrganizationsState(isLoading = true))
    val state: StateFlow<OrganizationsState> = _state.asStateFlow()

    /**
     * Each call launches its own coroutine and returns at once, so this order fixes only launch
     * order, not completion order. For example, observeActiveOrganization can receive the saved id
     * before any items exist; its membership check then ignores it, and loadOrganizations applies
     * the saved id itself.
     */
    init {
        loadOrganizations()
        observeUserRole()
        observeActiveOrganization()
        loadHistory()
        refreshSubscription()
    }

    private fun refreshSubscription() {
        viewModelScope.launch {
            runCatching {
                // With no stored token the block yields null, which still reaches onSuccess:
                // subscription becomes null and subscriptionIsActive false. Any exception is
                // swallowed by runCatching and leaves both subscription fields as they were.
                val token = tokenStore.tokenFlow.first() ?: return@runCatching null
                subscriptionApi.getStatus(token).subscription
            }.onSuccess { sub ->
                _state.update { it.copy(subscriptionIsActive = sub?.isActive == true, subscription = sub) }
            }
        }
    }

    private fun observeActiveOrganization() {
        viewModelScope.launch {
            activeOrgStore.orgId.collect { savedOrgId ->
                val id = savedOrgId.toIntOrNull()
                // Three gates apply: the stored string must parse as an Int ("" or "abc" gives
                // null and is ignored), the id must be in the loaded list, and it must differ from
                // the current selection. The last gate stops a store write made by
                // selectOrganization, which has already updated state, from triggering a second
                // selection and reload.
                if (id != null && _state.value.items.any { it.id == id } &&
                    _state.value.selectedOrganizationId != id) {
                    _state.update { it.copy(selectedOrganizationId = id) }
                    // Tab 1 is the counterparty tab, as selectTab shows. Its list depends on the
                    // selected organization, so it is reloaded for the new one.
                    if (_state.value.selectedTab == 1) loadCounterparties()
                }
            }
        }
    }

    private fun loadHistory() {
        viewModelScope.launch {
            // The collector receives the whole ViewModel. It runs until the history flow completes
            // or viewModelScope is cancelled.
            historyStore.orgNames.collect(HistoryCollector(this@OrganizationsViewModel))
        }
    }

    private fun observeUserRole() {
        viewModelScope.launch {
            // The role and user-id fields that ownership checks read come from this long-lived
            // collection. Until it emits, canManageOrganization returns false.
            tokenStore.userInfoFlow.collect(UserRoleCollector(this@OrganizationsViewModel))
        }
    }

    fun loadOrganizations() {
        viewModelScope.launch {
            // Public so the UI can retry. It is also called after a warehouse is added, an
            // organization is saved, and an organization is deleted, and it clears any earlier
            // error before fetching.
            _state.update { it.copy(isLoading = true, error = null) }
            // The saved id is read once, before the fetch, and kept while the list holds it. When
            // nothing is saved, or the saved organization is gone (deleted, or access removed), the
            // first organization becomes selected and gets persisted. An empty list leaves the
            // selection null and persists nothing.
            val prevSelected = activeOrgStore.orgId.first().toIntOrNull()
            // On failure, items and selectedOrganizationId keep their old values and only
            // isLoading and error change. A null localizedMessage falls back to the fixed text.
            organizationRepository.getOrganizations().fold(
                onSuccess = { items ->
                    val newSelected = prevSelected?.takeIf { id -> items.any { it.id == id } } ?: items.firstOrNull()?.id
                    if (newSelected != prevSelected && newSelected != null) {
                        activeOrgStore.setOrg(newSelected.toString())
                    }
                    _state.update {
                        it.copy(isLoading = false, items = items, selectedOrganizationId = newSelected, error = null)
                    }
                    if (newSelected != null) {
                        // A nested launch lets the stats load run without holding up this
                        // coroutine. It receives the freshly fetched list instead of reading
                        // state.
                        viewModelScope.launch { loadOrganizationStats(items) }
                    }
                },
                onFailure = { error ->
                    _state.update { it.copy(isLoading = false, error = error.localizedMessage ?: "Ошибка загрузки") }
                }
            )
        }
    }

    /**
     * Persists the id first and then updates state synchronously, so the choice survives a
     * restart. The store's echo is ignored by observeActiveOrganization because the selection
     * already matches. The id is not checked against items.
     */
    fun selectOrganization(id: Int) {
        activeOrgStore.setOrg(id.toString())
        _state.update { it.copy(selectedOrganizationId = id) }
        if (_state.value.selectedTab == 1) {
            loadCounterparties()
        }
    }

    /**
     * Ownership means the organization's userId equals the current user's id. A null
     * currentUserId, before user info has arrived, refuses every owner-only action.
     */
    fun canManageOrganization(org: Organization): Boolean {
        val currentUserId = _state.value.currentUserId
        return currentUserId != null && org.userId == currentUserId
    }

    /**
     * Counts only organizations the user owns, not ones shared with them. Example: items with
     * userIds 10, 10 and 42 and currentUserId 10 give 2. A null user id gives 0.
     */
    private fun ownedOrganizationsCount(state: OrganizationsState = _state.value): Int {
        val currentUserId = state.currentUserId ?: return 0
        return state.items.count { it.userId == currentUserId }
    }

    /**
     * Takes a state parameter so saveOrganization can check the same snapshot it validated. A
     * missing user id becomes an empty string and a missing subscription tier becomes "free" in
     * the UserInfo handed to ProAccess.
     */
    private fun canCreateAnotherOrganization(state: OrganizationsState = _state.value): Boolean {
        return ProAccess.canCreateAnotherOrganization(
            ownedCount = ownedOrganizationsCount(state),
            user = UserInfo(
                id = state.currentUserId?.toString() ?: "",
                email = state.userEmail,
                role = state.userRole,
                subscriptionTier = state.subscription?.tier ?: "free",
                subscriptionIsActive = state.subscriptionIsActive
            ),
            subscription = state.subscription
        )
    }

    private fun subscriptionRequiredMessage(): String {
        // The limit shown comes from ProAccess.limits for the current subscription, which may be
        // null. The number in the message therefore matches whatever tier ProAccess applied.
        val maxOrgs = ProAccess.limits(_state.value.subscription).maxOrganizations
        return "Лимит организаций ($maxOrgs) исчерпан. Оформите PRO или PRO+ в профиле."
    }

    fun regenerateInviteCode(orgId: Int) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // On success, only the matching item's inviteCode is replaced locally and no full
            // reload happens. An orgId not in items leaves the list unchanged. The error has no
            // fallback text, so it can be null.
            organizationRepository.regenerateInviteCode(orgId).fold(
                onSuccess = { code ->
                    val updated = _state.value.items.map { org ->
                        if (org.id == orgId) org.copy(inviteCode = code) else org
                    }
                    _state.value = _state.value.copy(isLoading = false, items = updated)
                },
                onFailure = { error ->
                    _state.value = _state.value.copy(isLoading = false, error = error.localizedMessage)
                }
            )
        }
    }

    fun showForm() {
        // The limit is checked before the form opens, so the error goes to the screen-level error
        // field rather than formError.
        if (!canCreateAnotherOrganization()) {
            _state.update { it.copy(error = subscriptionRequiredMessage()) }
            return
        }
        // Resets the form to defaults and sets editingId to null. saveOrganization reads a null
        // editingId as a create.
        _state.update {
            it.copy(
                showForm = true,
                editingId = null,
                form = OrganizationFormState(),
                error = null,
                formError = null
            )
        }
    }

    fun editOrganization(org: Organization) {
        // Non-owners get a screen error and the form stays closed.
        if (!canManageOrganization(org)) {
            _state.update { it.copy(error = "Редактировать может только владелец организации") }
            return
        }
        // Nullable text fields become empty strings for editing. vatRate is always shown as its
        // number. An employeesCount of 0 becomes "1" and any other value is kept; for example 25
        // gives "25". orgWarehouses is seeded from the organization, and the new-warehouse input
        // is cleared.
        _state.update {
            it.copy(
                showForm = true,
                editingId = org.id,
                orgWarehouses = org.warehouses,
                newWarehouseName = "",
                form = OrganizationFormState(
                    name = org.name,
                    legalForm = org.legalForm.orEmpty(),
                    inn = org.inn.orEmpty(),
                    kpp = org.kpp.orEmpty(),
                    ogrn = org.ogrn.orEmpty(),
                    taxSystem = org.taxSystem.orEmpty(),
                    vatRegistered = org.vatRegistered,
                    vatRate = org.vatRate.toString(),
                    employeesCount = org.employeesCount.takeIf { count -> count != 0 }?.toString()
                        ?: "1",
                    legalAddress = org.legalAddress.orEmpty(),
                    actualAddress = org.actualAddress.orEmpty(),
                    bankAccount = org.bankAccount.orEmpty(),
                    bankName = org.bankName.orEmpty(),
                    bik = org.bik.orEmpty(),
                    corrAccount = org.corrAccount.orEmpty(),
                    contact = org.contact.orEmpty(),
                    directorPosition = org.directorPosition.orEmpty(),
                    registrationDate = org.registrationDate.orEmpty(),
                    inviteCode = org.inviteCode,
                    phone = org.phone,
                    email = org.email,
                    usersCount = org.usersCount
                ),
                error = null,
                formError = null
            )
        }
        // Warehouses are fetched only when the organization came with an empty list. An
        // organization that really has none triggers this fetch every time its form opens.
        if (org.warehouses.isEmpty()) {
            loadWarehouses(org.id)
        }
    }

    fun updateNewWarehouseName(name: String) {
        _state.update { it.copy(newWarehouseName = name) }
    }

    fun loadWarehouses(orgId: Int) {
        viewModelScope.launch {
            // A failed fetch is ignored, and orgWarehouses keeps what editOrganization set.
            organizationRepository.getWarehouses(orgId).onSuccess { warehouses ->
                _state.update { it.copy(orgWarehouses = warehouses) }
            }
        }
    }

    fun addWarehouse() {
        // Warehouses can only be added while an existing organization is being edited. On the
        // create form editingId is null and the call does nothing.
        val organizationId = _state.value.editingId ?: return
        val name = _state.value.newWarehouseName.trim()
        if (name.isBlank()) {
            _state.update { it.copy(formError = "Введите название склада") }
            return
        }
        // The limit is checked against orgWarehouses.size, the last list loaded into the form,
        // using the same UserInfo assembly as canCreateAnotherOrganization.
        if (!ProAccess.canCreateWarehouse(
                currentCount = _state.value.orgWarehouses.size,
                user = UserInfo(
                    id = _state.value.currentUserId?.toString() ?: "",
                    email = _state.value.userEmail,
                    role = _state.value.userRole,
                    subscriptionTier = _state.value.subscription?.tier ?: "free",
                    subscriptionIsActive = _state.value.subscriptionIsActive
                ),
                subscription = _state.value.subscription
            )
        ) {
            val limit = ProAccess.limits(_state.value.subscription).maxWarehouses
            _state.update { it.copy(formError = "Лимит складов ($limit) исчерпан. Оформите PRO или PRO+.") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isAddingWarehouse = true, formError = null) }
            // createWarehouse returns the full list, which replaces orgWarehouses and clears the
            // input. The following loadOrganizations refreshes items, so the organization's own
            // warehouse list catches up.
            organizationRepository.createWarehouse(organizationId, name).fold(
                onSuccess = { warehouses ->
                    _state.update { it.copy(isAddingWarehouse = false, orgWarehouses = warehouses, newWarehouseName = "") }
                    loadOrganizations()
                },
                onFailure = { error ->
                    _state.update { it.copy(isAddingWarehouse = false, formError = error.localizedMessage) }
                }
            )
        }
    }

    fun hideForm() {
        // Only visibility and formError are reset. Form contents and editingId stay until showForm
        // or editOrganization overwrites them.
        _state.update { it.copy(showForm = false, formError = null) }
    }

    fun updateForm(update: OrganizationFormState.() -> OrganizationFormState) {
        // The argument runs with the current form as receiver and returns the new one, for example
        // updateForm { copy(name = "X") }.
        _state.value = _state.value.copy(form = _state.value.form.update())
    }

    fun fillByInn() {
        val inn = state.value.form.inn
        // The INN is sent as typed, without filtering to digits. A blank INN returns silently with
        // no message.
        if (inn.isBlank()) return
        viewModelScope.launch {
            _state.update { it.copy(lookupLoadingInn = true) }
            // On success every listed field is overwritten: missing values become empty, inn falls
            // back to what was typed, and both addresses take legalAddress, then address. A lookup
            // failure goes to the screen error, not formError.
            organizationRepository.lookupInn(inn).onSuccess { data ->
                _state.update {
                    it.copy(
                        lookupLoadingInn = false,
                        form = it.form.copy(
                            name = data.name.orEmpty(),
                            legalForm = data.legalForm.orEmpty(),
                            inn = data.inn ?: inn,
                            kpp = data.kpp.orEmpty(),
                            ogrn = data.ogrn.orEmpty(),
                            legalAddress = data.legalAddress ?: data.address.orEmpty(),
                            actualAddress = data.legalAddress ?: data.address.orEmpty(),
                            registrationDate = data.registrationDate.orEmpty(),
                            phone = data.phone,
                            email = data.email,
                            contact = data.manager.orEmpty(),
                            directorPosition = data.managerPosition.orEmpty()
                        )
                    )
                }
            }.onFailure { error ->
                _state.update { it.copy(lookupLoadingInn = false, error = error.message) }
            }
        }
    }

    fun fillByBik() {
        // Only digits count. For example, "123 456 789" gives 9 digits and is accepted, while
        // "12345" sets formError and sends no request.
        val bik = state.value.form.bik.filter { it.isDigit() }
        if (bik.length != 9) {
            _state.update { it.copy(formError = "БИК должен содержать 9 цифр") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(lookupLoadingBik = true, formError = null) }
            // The returned bik replaces what the user typed, along with bank name and
            // correspondent account.
            organizationRepository.lookupBik(bik).onSuccess { data ->
                _state.update {
                    it.copy(
                        lookupLoadingBik = false,
                        form = it.form.copy(
                            bankName = data.bankName,
                            bik = data.bik,
                            corrAccount = data.corrAccount
                        )
                    )
                }
            }.onFailure { error ->
                _state.update { it.copy(lookupLoadingBik = false, formError = error.message) }
            }
        }
    }

    fun showShareDialog(orgId: Int) {
        // An id not in items does nothing. The email input is cleared each time the dialog opens.
        val org = _state.value.items.firstOrNull { it.id == orgId } ?: return
        if (!canManageOrganization(org)) {
            _state.update { it.copy(error = "Выдавать доступ может только владелец организации") }
            return
        }
        _state.update { it.copy(showShareDialog = true, shareEmail = "", sharingOrgId = orgId) }
    }

    fun hideShareDialog() {
        _state.update { it.copy(showShareDialog = false, sharingOrgId = null) }
    }

    fun updateShareEmail(email: String) {
        _state.update { it.copy(shareEmail = email) }
    }

    fun shareOrganization() {
        // Without a target organization or with a blank email the call returns silently. The email
        // format is not checked here.
        val orgId = _state.value.sharingOrgId ?: return
        val email = _state.value.shareEmail
        if (email.isBlank()) return
        viewModelScope.launch {
            val currentState = _state.value
            val user = UserInfo(
                id = currentState.currentUserId?.toString() ?: "",
                email = currentState.userEmail,
                role = currentState.userRole,
                subscriptionTier = currentState.subscription?.tier ?: "free",
                subscriptionIsActive = currentState.subscriptionIsActive
            )
            // Member count fallback: the live user list size, else the cached usersCount, else 1.
            // Example: if getUsers fails and the cached item has usersCount 4, the limit is
            // checked with 4.
            val memberCount = organizationRepository.getUsers(orgId).getOrNull()?.size
                ?: currentState.items.firstOrNull { it.id == orgId }?.usersCount
                ?: 1
            if (!ProAccess.canAddTeamMember(memberCount, user, currentState.subscription)) {
                val limit = ProAccess.limits(currentState.subscription).maxTeamMembers
                _state.update { it.copy(error = "Лимит сотрудников ($limit) исчерпан. Перейдите на PRO или PRO+.") }
                return@launch
            }
            // Loading is raised only after the limit check passes, so a refused share leaves
            // isLoading untouched. The dialog closes only on success and stays open on refusal or
            // failure.
            _state.update { it.copy(isLoading = true, error = null) }
            organizationRepository.shareOrganization(orgId, email).fold(
                onSuccess = {
                    _state.update { it.copy(isLoading = false, showShareDialog = false) }
                },
                onFailure = { error ->
                    _state.update { it.copy(isLoading = false, error = error.localizedMessage ?: "Ошибка доступа") }
                }
            )
        }
    }

    fun copyLegalToActualAddress() {
        val legal = _state.value.form.legalAddress
        // A blank legal address leaves the actual address as it was.
        if (legal.isNotBlank()) {
            _state.update { it.copy(form = it.form.copy(actualAddress = legal)) }
        }
    }

    fun saveOrganization() {
        val currentState = _state.value
        val form = currentState.form
        // The INN is reduced to digits before validation and saving. Example: "12 34 56 78 90"
        // becomes 10 digits and passes, while 11 digits fail.
        val inn = form.inn.filter { it.isDigit() }
        if (form.name.isBlank()) {
            _state.update { it.copy(formError = "Введите название организации") }
            return
        }
        // An empty INN is allowed; only a non-empty INN of the wrong length is rejected.
        if (inn.isNotEmpty() && inn.length !in setOf(10, 12)) {
            _state.update { it.copy(formError = "ИНН должен содержать 10 или 12 цифр") }
            return
        }
        // The organization limit applies only to creation. Saving an existing organization skips
        // it.
        if (currentState.editingId == null && !canCreateAnotherOrganization(currentState)) {
            _state.update { it.copy(formError = subscriptionRequiredMessage()) }
            return
        }

        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // A null editingId becomes id 0. This is how this class passes a new organization to
            // upsertOrganization.
            val organizationId = currentState.editingId ?: 0
            // Conversion rules: blank text becomes null, and numeric identifiers and accounts are
            // reduced to digits first. address takes the actual address, then the legal one, then
            // null. A non-numeric vatRate becomes 0 and a non-numeric employeesCount becomes 1.
            // The nullable phone and email become null when blank.
            val organization = Organization(
                id = organizationId,
                name = form.name.trim(),
                legalForm = form.legalForm.ifBlank { null },
                address = form.actualAddress.ifBlank { form.legalAddress }.ifBlank { null },
                inn = inn.ifBlank { null },
                kpp = form.kpp.filter { it.isDigit() }.ifBlank { null },
                ogrn = form.ogrn.filter { it.isDigit() }.ifBlank { null },
                taxSystem = form.taxSystem.ifBlank { null },
                vatRegistered = form.vatRegistered,
                vatRate = form.vatRate.toIntOrNull() ?: 0,
                employeesCount = form.employeesCount.toIntOrNull() ?: 1,
                legalAddress = form.legalAddress.ifBlank { null },
                actualAddress = form.actualAddress.ifBlank { null },
                phone = form.phone?.ifBlank { null },
                email = form.email?.ifBlank { null },
                registrationDate = form.registrationDate.ifBlank { null },
                directorPosition = form.directorPosition.ifBlank { null },
                bankAccount = form.bankAccount.filter { it.isDigit() }.ifBlank { null },
                bankName = form.bankName.ifBlank { null },
                bik = form.bik.filter { it.isDigit() }.ifBlank { null },
                corrAccount = form.corrAccount.filter { it.isDigit() }.ifBlank { null },
                contact = form.contact.ifBlank { null }
            )
            // On success the form closes, resets, and the list reloads. On failure the form stays
            // open with its input, and the error shows at screen level.
            organizationRepository.upsertOrganization(organization).fold(
                onSuccess = {
                    _state.update {
                        it.copy(
                            showForm = false,
                            editingId = null,
                            form = OrganizationFormState(),
                            isLoading = false
                        )
                    }
                    loadOrganizations()
                },
                onFailure = { error ->
                    _state.update { it.copy(isLoading = false, error = error.localizedMessage) }
                }
            )
        }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    fun selectTab(tab: Int) {
        // Only tab 1 loads data here; other indices just switch the selected tab.
        _state.update { it.copy(selectedTab = tab) }
        if (tab == 1) loadCounterparties()
    }

    /**
     * Holds the running counterparty observer. It is replaced on each load, so only the latest
     * organization's observer stays active.
     */
    private var counterpartiesObserveJob: Job? = null

    fun loadCounterparties() {
        // Without a selected organization nothing happens, and any previous observer keeps
        // running.
        val orgId = _state.value.selectedOrganizationId ?: return
        // The old observer is cancelled before a new one starts, so a list for the previous
        // organization cannot keep writing into state.
        counterpartiesObserveJob?.cancel()
        counterpartiesObserveJob = viewModelScope.launch {
            organizationRepository.observeCounterparties(orgId).collect(CounterpartiesCollector(this@OrganizationsViewModel))
        }
        // This second coroutine triggers a fetch but ignores its success value. The displayed list
        // is whatever the observer collects, and only failure is written here.
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            organizationRepository.getCounterparties(orgId).onFailure { err ->
                _state.update { it.copy(isLoading = false, error = err.localizedMessage) }
            }
        }
    }

    fun showAddCounterpartyForm() {
        // A null editingCounterpartyId marks the form as a new counterparty for saveCounterparty.
        _state.update {
            it.copy(
                showCounterpartyForm = true,
                editingCounterpartyId = null,
                counterpartyForm = CounterpartyFormState(),
                counterpartyError = null
            )
        }
    }

    fun editCounterparty(cp: Counterparty) {
        // Nullable counterparty fields become empty strings in the form.
        _state.update {
            it.copy(
                showCounterpartyForm = true,
                editingCounterpartyId = cp.id,
                counterpartyForm = CounterpartyFormState(
                    name = cp.name,
                    inn = cp.inn.orEmpty(),
                    kpp = cp.kpp.orEmpty(),
                    address = cp.address.orEmpty(),
                    phone = cp.phone.orEmpty(),
                    email = cp.email.orEmpty(),
                    bik = cp.bik.orEmpty(),
                    bankName = cp.bankName.orEmpty(),
                    corrAccount = cp.corrAccount.orEmpty(),
                    bankAccount = cp.bankAccount.orEmpty()
                ),
                counterpartyError = null
            )
        }
    }

    fun hideCounterpartyForm() {
        _state.update { it.copy(showCounterpartyForm = false, counterpartyError = null) }
    }

    fun updateCounterpartyForm(update: CounterpartyFormState.() -> CounterpartyFormState) {
        _state.update { it.copy(counterpartyForm = it.counterpartyForm.update()) }
    }

    /**
     * Only digits count, and the INN must be 10 or 12 of them before any request. For example,
     * "123" sets counterpartyError and sends nothing.
     */
    fun fillCounterpartyByInn() {
        val inn = _state.value.counterpartyForm.inn.filter { it.isDigit() }
        if (inn.length !in setOf(10, 12)) {
            _state.update { it.copy(counterpartyError = "ИНН: 10 или 12 цифр") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(lookupLoadingCounterpartyInn = true) }
            // The name is always overwritten, and is empty if missing. kpp, address, phone and
            // email keep the user's values when the response lacks them. The address prefers
            // legalAddress, then address.
            organizationRepository.lookupInn(inn).fold(
                onSuccess = { data ->
                    _state.update {
                        it.copy(
                            lookupLoadingCounterpartyInn = false,
                            counterpartyForm = it.counterpartyForm.copy(
                                name = data.name.orEmpty(),
                                inn = data.inn ?: inn,
                                kpp = data.kpp ?: it.counterpartyForm.kpp,
                                address = data.legalAddress ?: data.address ?: it.counterpartyForm.address,
                                phone = data.phone ?: it.counterpartyForm.phone,
                                email = data.email ?: it.counterpartyForm.email
                            )
                        )
                    }
                },
                onFailure = { err ->
                    _state.update { it.copy(lookupLoadingCounterpartyInn = false, counterpartyError = err.message) }
                }
            )
        }
    }

    fun fillCounterpartyByBik() {
        // Same nine-digit rule as fillByBik, but errors go to counterpartyError. On success all
        // three bank fields are overwritten.
        val bik = _state.value.counterpartyForm.bik.filter { it.isDigit() }
        if (bik.length != 9) {
            _state.update { it.copy(counterpartyError = "БИК должен содержать 9 цифр") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(lookupLoadingCounterpartyBik = true) }
            organizationRepository.lookupBik(bik).fold(
                onSuccess = { data ->
                    _state.update {
                        it.copy(
                            lookupLoadingCounterpartyBik = false,
                            counterpartyForm = it.counterpartyForm.copy(
                                bik = data.bik,
                                bankName = data.bankName,
                                corrAccount = data.corrAccount
                            )
                        )
                    }
                },
                onFailure = { err ->
                    _state.update { it.copy(lookupLoadingCounterpartyBik = false, counterpartyError = err.message) }
                }
            )
        }
    }

    fun saveCounterparty() {
        val orgId = _state.value.selectedOrganizationId ?: return
        val form = _state.value.counterpartyForm
        val inn = form.inn.filter { it.isDigit() }
        // Either a name or an INN is required. With no name, the name is built from the INN; for
        // example, INN "1234567890" gives "Контрагент ИНН 1234567890".
        if (form.name.isBlank() && inn.isBlank()) {
            _state.update { it.copy(counterpartyError = "Укажите название или ИНН") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isSavingCounterparty = true, counterpartyError = null) }
            // editingCounterpartyId is read when the coroutine runs. Null becomes 0, which is how
            // a new counterparty is passed to upsertCounterparty.
            val editId = _state.value.editingCounterpartyId ?: 0
            val counterparty = Counterparty(
                id = editId,
                organizationId = orgId,
                name = form.name.trim().ifBlank { "Контрагент ИНН $inn" },
                inn = inn.ifBlank { null },
                kpp = form.kpp.filter { it.isDigit() }.ifBlank { null },
                address = form.address.ifBlank { null },
                phone = form.phone.ifBlank { null },
                email = form.email.ifBlank { null },
                bik = form.bik.filter { it.isDigit() }.ifBlank { null },
                bankName = form.bankName.ifBlank { null },
                corrAccount = form.corrAccount.filter { it.isDigit() }.ifBlank { null },
                bankAccount = form.bankAccount.filter { it.isDigit() }.ifBlank { null }
            )
            // Success closes the form and reloads the list. The form contents are not reset here;
            // showAddCounterpartyForm resets them next time.
            organizationRepository.upsertCounterparty(counterparty).fold(
                onSuccess = {
                    _state.update { it.copy(isSavingCounterparty = false, showCounterpartyForm = false, editingCounterpartyId = null) }
                    loadCounterparties()
                },
                onFailure = { err ->
                    _state.update { it.copy(isSavingCounterparty = false, counterpartyError = err.localizedMessage) }
                }
            )
        }
    }

    fun deleteCounterparty(id: Int) {
        viewModelScope.launch {
            organizationRepository.deleteCounterparty(id).onFailure { err ->
                _state.update { it.copy(error = "Ошибка удаления: ${err.localizedMessage}") }
            }
            // The reload runs whether or not the delete succeeded.
            loadCounterparties()
        }
    }

    /**
     * onSuccess runs only after endSession returns without throwing. On an exception the callback
     * is skipped and the error is shown.
     */
    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true, error = null) }
                // Очищаем локальную сессию через SessionManager
                sessionManager.endSession()
                _state.update { it.copy(isLoading = false) }
                onSuccess()
            } catch (e: Exception) {
                _state.update {
                    it.copy(
                        isLoading = false,
                        error = "Ошибка выхода: ${e.localizedMessage}"
                    )
                }
            }
        }
    }

    /**
     * Only records the organization for a confirmation dialog. The delete itself happens in
     * confirmDeleteOrganization.
     */
    fun requestDeleteOrganization(org: Organization) {
        if (!canManageOrganization(org)) {
            _state.update { it.copy(error = "Удалить может только владелец организации") }
            return
        }
        _state.update { it.copy(deleteConfirmationOrg = org) }
    }

    fun cancelDeleteOrganization() {
        _state.update { it.copy(deleteConfirmationOrg = null) }
    }

    fun confirmDeleteOrganization() {
        val org = _state.value.deleteConfirmationOrg ?: return
        val orgId = org.id
        viewModelScope.launch {
            // The confirmation is cleared as the request starts, so the dialog closes at once.
            // After a successful delete, loadOrganizations selects the first remaining
            // organization if the deleted one was saved as active.
            _state.update { it.copy(isLoading = true, error = null, deleteConfirmationOrg = null) }
            organizationRepository.deleteOrganization(orgId).fold(
                onSuccess = {
                    loadOrganizations()
                },
                onFailure = { err ->
                    _state.update { it.copy(isLoading = false, error = "Ошибка удаления: ${err.localizedMessage}") }
                }
            )
        }
    }

    /**
     * Four outcomes: a non-owner gets an error; a verified organization shows its verified status
     * without a network call; an incomplete card gets an error naming the fields to fill;
     * otherwise status is fetched and a request may follow.
     */
    fun openVerification(org: Organization) {
        if (!canManageOrganization(org)) {
            _state.update { it.copy(error = "Подтвердить может только владелец организации") }
            return
        }
        if (org.verified) {
            _state.update {
                it.copy(
                    verificationOrg = org,
                    verificationInfo = OrgVerificationInfo(
                        verified = true,
                        verificationStatus = "verified"
                    ),
                    verificationMessage = null
                )
            }
            return
        }
        if (!org.isCompleteForVerification) {
            _state.update {
                it.copy(error = "Заполните карточку организации: название, ИНН, адрес и банковские реквизиты (БИК, банк, р/с, к/с).")
            }
            return
        }
        viewModelScope.launch {
            _state.update {
                it.copy(
                    verificationOrg = org,
                    verificationInfoLoading = true,
                    verificationInfo = null,
                    verificationMessage = null,
                    error = null
                )
            }
            // Two steps: fetch the status, then, when canRequest is true and the organization is
            // not verified, request payment details right away, so opening the dialog alone
            // creates the request when it is allowed.
            val statusResult = organizationRepository.getOrgVerification(org.id)
            statusResult.fold(
                onSuccess = { info ->
                    if (info.canRequest && !info.verified) {
                        val requestResult = organizationRepository.requestOrgVerification(org.id)
                        requestResult.fold(
                            onSuccess = { (updatedOrg, updatedInfo) ->
                                _state.update {
                                    it.copy(
                                        items = it.items.map { o -> if (o.id == updatedOrg.id) updatedOrg else o },
                                        verificationInfoLoading = false,
                                        verificationOrg = updatedOrg,
                                        verificationInfo = updatedInfo,
                                        verificationMessage = "Переведите 100 ₽ по реквизитам ниже, затем нажмите «Я оплатил»."
                                    )
                                }
                            },
                            onFailure = { error ->
                                _state.update {
                                    // A failed request keeps the fetched status visible and shows
                                    // the error message in the dialog.
                                    it.copy(
                                        verificationInfoLoading = false,
                                        verificationInfo = info,
                                        verificationMessage = error.message
                                    )
                                }
                            }
                        )
                    } else {
                        // Already requested, not requestable, or verified: the status is shown as
                        // returned.
                        _state.update {
                            it.copy(
                                verificationInfoLoading = false,
                                verificationInfo = info
                            )
                        }
                    }
                },
                onFailure = { error ->
                    _state.update {
                        it.copy(
                            verificationInfoLoading = false,
                            verificationMessage = error.message ?: "Не удалось загрузить реквизиты"
                        )
                    }
                }
            )
        }
    }

    /**
     * Resets all four verification fields, which closes the dialog.
     */
    fun closeVerification() {
        _state.update {
            it.copy(
                verificationOrg = null,
                verificationInfo = null,
                verificationInfoLoading = false,
                verificationMessage = null
            )
        }
    }

    /**
     * Sends the same request openVerification can send. The returned pair is destructured, and the
     * updated organization replaces its entry in items and in the dialog.
     */
    fun requestVerificationPayment() {
        val org = _state.value.verificationOrg ?: return
        viewModelScope.launch {
            _state.update { it.copy(verificationInfoLoading = true, verificationMessage = null) }
            organizationRepository.requestOrgVerification(org.id).fold(
                onSuccess = { (updatedOrg, updatedInfo) ->
                    _state.update {
                        it.copy(
                            items = it.items.map { o -> if (o.id == updatedOrg.id) updatedOrg else o },
                            verificationInfoLoading = false,
                            verificationOrg = updatedOrg,
                            verificationInfo = updatedInfo,
                            verificationMessage = "Переведите 100 ₽ по реквизитам ниже, затем нажмите «Я оплатил»."
                        )
                    }
                },
                onFailure = { error ->
                    _state.update {
                        it.copy(
                            verificationInfoLoading = false,
                            verificationMessage = error.message ?: "Не удалось создать счёт"
                        )
                    }
                }
            )
        }
    }

    /**
     * Marks the payment as made. As with the request, the returned organization replaces the
     * matching item so the list and dialog show the new status.
     */
    fun markVerificationPaid() {
        val org = _state.value.verificationOrg ?: return
        viewModelScope.launch {
            _state.update { it.copy(verificationInfoLoading = true, verificationMessage = null) }
            organizationRepository.markOrgVerificationPaid(org.id).fold(
                onSuccess = { (updatedOrg, updatedInfo) ->
                    _state.update {
                        it.copy(
                            items = it.items.map { o -> if (o.id == updatedOrg.id) updatedOrg else o },
                            verificationInfoLoading = false,
                            verificationOrg = updatedOrg,
                            verificationInfo = updatedInfo,
                            verificationMessage = "Заявка отправлена в поддержку. Администратор подтвердит организацию после проверки платежа."
                        )
                    }
                },
                onFailure = { error ->
                    _state.update {
                        it.copy(
                            verificationInfoLoading = false,
                            verificationMessage = error.message ?: "Не удалось отметить оплату"
                        )
                    }
                }
            )
        }
    }
}
