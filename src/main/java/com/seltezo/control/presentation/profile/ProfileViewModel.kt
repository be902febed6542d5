/*
 * Backs the profile screen by keeping one ProfileState in a MutableStateFlow that every action and
 * collector changes through copy. Construction starts long-running collectors on user info, update
 * settings, the barcode catalogue, theme, app lock and the active organization. It also starts
 * one-shot loads of the summary, a catalogue sync and the subscription status. All of this runs in
 * viewModelScope, so it stops when the view model is cleared. Several actions take more than one
 * step: a password change needs a mailed code first, contact edits need a verification code, lock
 * toggles may go through a set-PIN dialog, and checkout stores a payment id for the next
 * subscription refresh.
 */
package com.seltezo.control.presentation.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.SubscriptionApi
import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.data.store.AppUpdateSettingsStore
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.UserInfo
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.AppUpdateUiState
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.domain.BarcodeCatalogRepository
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.TaskRepository
import com.seltezo.control.security.AppLockStore
import com.seltezo.control.session.SessionManager
import com.seltezo.control.utils.NotificationHelper
import com.seltezo.control.utils.PhoneUtils
import com.seltezo.control.utils.ProfilePhotoStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
/**
 * Профиль пользователя: данные пользователя, сводка, подписка, справочник баркодов,
 * настройки обновлений приложения, тема и блокировка.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tokenStore: AuthTokenStore,
    private val organizationRepository: OrganizationRepository,
    private val taskRepository: TaskRepository,
    private val activeOrgStore: ActiveOrgStore,
    private val authRepository: AuthRepository,
    private val appUpdateNotifier: AppUpdateNotifier,
    private val appUpdateSettingsStore: AppUpdateSettingsStore,
    private val subscriptionApi: SubscriptionApi,
    private val sessionManager: SessionManager,
    private val barcodeCatalogRepository: BarcodeCatalogRepository,
    private val appLockStore: AppLockStore,
) : ViewModel() {

    /**
     * Set by subscribe from the checkout response. refreshSubscription sends it to syncPayment on
     * every refresh and clears it only once the status reports an active subscription. It lives
     * only in this instance and is lost when the view model is cleared.
     */
    private var pendingPaymentId: String? = null

    /**
     * Passed straight through from the notifier. checkForUpdates, downloadAndInstallUpdate and
     * dismissUpdateDialog change it through the notifier, not through _state.
     */
    val appUpdateState: StateFlow<AppUpdateUiState> = appUpdateNotifier.state

    /**
     * The single source of screen state. Internal visibility lets other code in the module reach
     * the mutable flow, including the collectors built with this view model. The screen reads the
     * read-only state below.
     */
    internal val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    /**
     * Filled by loadProfileSummary from the last organization request. A failed request leaves it
     * empty through getOrNull().orEmpty(). resolveActiveOrganizationName searches it, so a name
     * lookup before the first load completes returns an empty string.
     */
    private var loadedOrganizations: List<Organization> = emptyList()

    /**
     * Each call below only launches coroutines, so init returns without waiting for any of them.
     * With viewModelScope's Main.immediate dispatcher, each one runs up to its first suspension in
     * the order listed.
     */
    init {
        // 1. Данные пользователя и фото профиля.
        loadUserInfo()
        // Reads the stored user info once and reconciles it with the local photo file. It is
        // independent of the loadUserInfo collector above.
        migrateProfilePhoto()
        // 2. Сводка профиля.
        loadProfileSummary()
        // 3. Справочник баркодов и настройки обновлений.
        observeBarcodeCatalog()
        // Update settings are observed here and also written by the two setters below.
        observeAppUpdateSettings()
        // The sync result is discarded. The count shown on screen changes only through the
        // observeCount collector started just above.
        syncBarcodeCatalogFromServer()
        // 4. Статус подписки.
        refreshSubscription()
        // 5. Наблюдаем за сменой активной организации.
        watchActiveOrganization()
        // 6. Подписка на тему и блокировку.
        watchTheme()
        // Lock settings are read from four store flows combined into one.
        watchAppLock()
    }

    /**
     * Two independent collectors that live as long as the view model. The auto-check flag is
     * handled by AppUpdateCheckCollector, and the auto-download flag is written straight into
     * state.
     */
    private fun observeAppUpdateSettings() {
        viewModelScope.launch {
            appUpdateSettingsStore.autoCheckEnabled.collect(AppUpdateCheckCollector(this@ProfileViewModel))
        }
        viewModelScope.launch {
            appUpdateSettingsStore.autoDownloadEnabled.collect { enabled ->
                _state.update { it.copy(autoUpdateDownloadEnabled = enabled) }
            }
        }
    }

    /**
     * Writes the store first and the state second. If the store write throws, the coroutine ends
     * before the state changes and the old value stays on screen. When it succeeds, the store flow
     * collected above may later deliver the same value again.
     */
    fun setAutoUpdateCheckEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appUpdateSettingsStore.setAutoCheckEnabled(enabled)
            _state.update { it.copy(autoUpdateCheckEnabled = enabled) }
        }
    }

    /**
     * Same ordering as the auto-check setter: the state changes only after the store write
     * returns.
     */
    fun setAutoUpdateDownloadEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appUpdateSettingsStore.setAutoDownloadEnabled(enabled)
            _state.update { it.copy(autoUpdateDownloadEnabled = enabled) }
        }
    }

    /**
     * The catalogue size and the online-lookup flag are read from two separate repository flows,
     * each handled by its own collector object.
     */
    private fun observeBarcodeCatalog() {
        viewModelScope.launch {
            barcodeCatalogRepository.observeCount().collect(BarcodeCountCollector(this@ProfileViewModel))
        }
        viewModelScope.launch {
            barcodeCatalogRepository.observeOnlineLookupEnabled().collect(BarcodeEnabledCollector(this@ProfileViewModel))
        }
    }

    /**
     * Runs once at construction and is not repeated by refreshSummary.
     */
    private fun syncBarcodeCatalogFromServer() {
        viewModelScope.launch {
            barcodeCatalogRepository.syncFromServer()
        }
    }

    /**
     * Besides the flag, this sets a short status message, which replaces any earlier import or
     * clear message.
     */
    fun setBarcodeOnlineLookup(enabled: Boolean) {
        viewModelScope.launch {
            barcodeCatalogRepository.setOnlineLookupEnabled(enabled)
            _state.update {
                it.copy(
                    barcodeOnlineLookup = enabled,
                    barcodeCatalogMessage = if (enabled) {
                        "Онлайн-поиск включён"
                    } else {
                        "Только офлайн-справочник"
                    }
                )
            }
        }
    }

    /**
     * Sets the importing flag and clears the old message first, so the screen shows progress. Both
     * Result branches reset the flag.
     */
    fun importBarcodeCatalog(uri: Uri) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isBarcodeImporting = true,
                    barcodeCatalogMessage = null
                )
            }

            barcodeCatalogRepository.importFromUri(uri)
                .onSuccess { result ->
                    _state.update {
                        // Reports both counts, for example 120 new rows and 5 duplicates give
                        // "Импортировано: 120. Пропущено дублей: 5.".
                        it.copy(
                            isBarcodeImporting = false,
                            barcodeCatalogMessage = "Импортировано: ${result.imported}. Пропущено дублей: ${result.skipped}."
                        )
                    }
                }
                .onFailure { error ->
                    _state.update {
                        // Shows the exception's own text when it has one, otherwise a fixed
                        // fallback.
                        it.copy(
                            isBarcodeImporting = false,
                            barcodeCatalogMessage = error.localizedMessage ?: "Не удалось импортировать файл"
                        )
                    }
                }
        }
    }

    /**
     * This is the first step of a confirm flow: it only shows the dialog. Nothing is deleted until
     * clearBarcodeCatalog runs.
     */
    fun requestClearBarcodeCatalog() {
        _state.update {
            it.copy(showBarcodeClearConfirm = true)
        }
    }

    fun dismissClearBarcodeCatalog() {
        _state.update { it.copy(showBarcodeClearConfirm = false) }
    }

    /**
     * Does not check showBarcodeClearConfirm itself. It hides the dialog only after clearAll
     * returns.
     */
    fun clearBarcodeCatalog() {
        viewModelScope.launch {
            barcodeCatalogRepository.clearAll()
            _state.update {
                it.copy(
                    barcodeCatalogMessage = "Справочник штрих-кодов очищен",
                    showBarcodeClearConfirm = false
                )
            }
        }
    }

    /**
     * Closing wipes all three drafts, while opening keeps whatever drafts are there. Either way
     * the code-sent flag, message and busy flag are reset, so each reopen needs a new code before
     * changePassword passes its first check.
     */
    fun setChangePasswordDialogVisible(visible: Boolean) {
        _state.update {
            it.copy(
                showChangePasswordDialog = visible,
                oldPasswordDraft = if (visible) it.oldPasswordDraft else "",
                newPasswordDraft = if (visible) it.newPasswordDraft else "",
                confirmPasswordDraft = if (visible) it.confirmPasswordDraft else "",
                changePasswordCodeSent = false,
                changePasswordMessage = null,
                isChangingPassword = false
            )
        }
    }

    /**
     * Uses the saved userInfo email, not emailDraft, so the code goes to the address already on
     * the account. A blank email stops here with a message and no request.
     */
    fun sendPasswordChangeCode() {
        viewModelScope.launch {
            val userEmail = _state.value.userInfo.email.trim()

            if (userEmail.isBlank()) {
                _state.update {
                    it.copy(changePasswordMessage = "Не найден email пользователя")
                }
                return@launch
            }

            _state.update {
                it.copy(
                    changePasswordMessage = null,
                    isChangingPassword = true
                )
            }

            // The code is sent through the password reset request for the user's email.
            runCatching {
                // Failure can arrive two ways: the call throws, caught by runCatching, or it
                // returns a failed Result. Both paths clear isChangingPassword with the
                // same fallback text.
                authRepository.forgotPassword(userEmail)
            }.onSuccess { result ->
                result.onSuccess {
                    _state.update {
                        it.copy(
                            changePasswordCodeSent = true,
                            changePasswordMessage = "Код отправлен на почту",
                            isChangingPassword = false
                        )
                    }
                }.onFailure { error ->
                    _state.update {
                        it.copy(
                            changePasswordMessage = error.localizedMessage ?: "Не удалось отправить код",
                            isChangingPassword = false
                        )
                    }
                }
            }.onFailure { error ->
                _state.update {
                    it.copy(
                        changePasswordMessage = error.localizedMessage ?: "Не удалось отправить код",
                        isChangingPassword = false
                    )
                }
            }
        }
    }
    /**
     * Drafts are stored as typed, with no filtering. This is unlike the PIN and code fields below.
     * The "old password" draft is the field changePassword reads as the emailed code.
     */
    fun updateOldPasswordDraft(v: String) = _state.update { it.copy(oldPasswordDraft = v) }
    fun updateNewPasswordDraft(v: String) = _state.update { it.copy(newPasswordDraft = v) }
    fun updateConfirmPasswordDraft(v: String) = _state.update { it.copy(confirmPasswordDraft = v) }
    /**
     * Validation order is: code sent, code not blank, new password at least 6 characters,
     * confirmation equal. Only the first failing check is reported. Errors go to the shared error
     * field, not changePasswordMessage.
     */
    fun changePassword() {
        viewModelScope.launch {
            val code = _state.value.oldPasswordDraft
            val newPassword = _state.value.newPasswordDraft
            val confirmPassword = _state.value.confirmPasswordDraft

            if (!_state.value.changePasswordCodeSent) {
                _state.update { it.copy(error = "Сначала отправьте код на почту") }
                return@launch
            }

            if (code.isBlank()) {
                _state.update { it.copy(error = "Введите код из почты") }
                return@launch
            }

            // Length is counted in characters, so "abc12" (5) is rejected and "abc123" (6) passes.
            if (newPassword.length < 6) {
                _state.update { it.copy(error = "Новый пароль должен быть минимум 6 символов") }
                return@launch
            }
            if (newPassword != confirmPassword) {
                _state.update { it.copy(error = "Новые пароли не совпадают") }
                return@launch
            }

            // Set only after all checks pass, so a rejected attempt never shows the busy state.
            _state.update { it.copy(isChangingPassword = true, error = null) }

            runCatching {
                // Throwing here lands in the outer onFailure, which shows this text as the error.
                val email = _state.value.userInfo.email.trim()
                if (email.isBlank()) throw Exception("Не найден email пользователя")
                authRepository.resetPassword(
                    email = email,
                    code = code,
                    newPassword = newPassword,
                )
            }.onSuccess { result ->
                // resetPassword returns its own Result, so its failure is handled separately
                result.onSuccess {
                    _state.update {
                        it.copy(
                            isChangingPassword = false,
                            oldPasswordDraft = "",
                            newPasswordDraft = "",
                            confirmPasswordDraft = "",
                            changePasswordCodeSent = false,
                            error = "Пароль изменён",
                        )
                    }
                    // Keeps "Пароль изменён" visible for 0.8 s before the dialog closes and the
                    // error field is cleared.
                    delay(800)
                    _state.update { it.copy(showChangePasswordDialog = false, error = null) }
                }.onFailure { e ->
                    _state.update {
                        it.copy(
                            isChangingPassword = false,
                            error = e.localizedMessage ?: "Не удалось сменить пароль",
                        )
                    }
                }
            }.onFailure { e ->
                _state.update {
                    it.copy(
                        isChangingPassword = false,
                        error = e.localizedMessage ?: "Не удалось сменить пароль",
                    )
                }
            }
        }
    }
    private fun migrateProfilePhoto() {
        viewModelScope.launch {
            val info = tokenStore.userInfoFlow.first()
            val localPath = ProfilePhotoStorage.existingPath(context)
            when {
                localPath != null && localPath != info.profilePhotoPath ->
                    persistProfilePhotoPath(info, localPath)
                info.profilePhotoPath.startsWith("content://") ->
                    clearProfilePhoto(info)
                info.profilePhotoPath.isNotBlank() && !File(info.profilePhotoPath).exists() ->
                    clearProfilePhoto(info)
            }
        }
    }

    /**
     * The theme goes through ThemeNameCollector, while the default tab is copied straight into
     * state.
     */
    private fun watchTheme() {
        viewModelScope.launch {
            tokenStore.themeFlow.collect(ThemeNameCollector(this@ProfileViewModel))
        }
        viewModelScope.launch {
            tokenStore.defaultMainTabFlow.collect { tab ->
                _state.update { it.copy(defaultMainTab = tab) }
            }
        }
    }

    /**
     * combine waits until all four flows have emitted once, then re-emits on any later change.
     * combineAppLock turns each set of four values into what AppLockCollector receives.
     */
    private fun watchAppLock() {
        viewModelScope.launch {
            combine(
                appLockStore.enabledFlow,
                appLockStore.biometricEnabledFlow,
                appLockStore.hasPinFlow,
                appLockStore.quickEntryEnabledFlow,
                ::combineAppLock,
            ).collect(AppLockCollector(this@ProfileViewModel))
        }
    }

    /**
     * Disabling also closes both PIN dialogs and clears their drafts and messages. Biometric
     * unlock is not switched off here.
     */
    fun setAppLockEnabled(enabled: Boolean) {
        viewModelScope.launch {
            if (enabled) {
                appLockStore.setEnabled(true)
                // The store ignores enabling without a PIN, so with no PIN the set-PIN dialog
                // opens and savePin switches the lock on once the PIN is stored.
                val hasPin = appLockStore.hasPinFlow.first()
                // The pending flag makes savePin switch the lock on after a PIN is stored.
                if (!hasPin) {
                    _state.update { it.copy(showSetPinDialog = true, pinDraft = "", pinConfirmDraft = "", pinMessage = null, pendingEnableLockAfterPin = true) }
                }
            } else {
                appLockStore.setEnabled(false)
                _state.update {
                    it.copy(
                        showSetPinDialog = false,
                        pinDraft = "",
                        pinConfirmDraft = "",
                        pinMessage = null,
                        showConfirmPinForBiometricDialog = false,
                        confirmPinForBiometricDraft = "",
                        confirmPinForBiometricMessage = null,
                    )
                }
            }
        }
    }

    /**
     * Turning biometric on always goes through a PIN. If there is no PIN, the set-PIN dialog opens
     * with a pending flag for savePin. If a PIN exists, the confirm dialog opens and
     * confirmEnableBiometricWithPin finishes the job. Turning it off needs no PIN.
     */
    fun setAppLockBiometricEnabled(enabled: Boolean) {
        viewModelScope.launch {
            if (enabled) {
                val hasPin = appLockStore.hasPinFlow.first()
                if (!hasPin) {
                    _state.update {
                        it.copy(
                            showSetPinDialog = true,
                            pinDraft = "",
                            pinConfirmDraft = "",
                            pinMessage = "PIN не задан",
                            pendingEnableBiometricAfterPin = true,
                        )
                    }
                    return@launch
                }
                _state.update {
                    it.copy(
                        showConfirmPinForBiometricDialog = true,
                        confirmPinForBiometricDraft = "",
                        confirmPinForBiometricMessage = null,
                    )
                }
            } else {
                appLockStore.setBiometricEnabled(false)
            }
        }
    }

    /**
     * Cancels the confirm step without changing any store value.
     */
    fun closeConfirmPinForBiometricDialog() {
        _state.update {
            it.copy(
                showConfirmPinForBiometricDialog = false,
                confirmPinForBiometricDraft = "",
                confirmPinForBiometricMessage = null,
            )
        }
    }

    /**
     * Keeps digits only and at most 8 of them, so "12a34" becomes "1234".
     */
    fun updateConfirmPinForBiometricDraft(v: String) {
        val digits = v.filter { it.isDigit() }.take(8)
        _state.update { it.copy(confirmPinForBiometricDraft = digits) }
    }

    /**
     * A PIN shorter than 4 digits is rejected before verifyPin is called. Anything from 4 to 8
     * digits is passed to the store to check.
     */
    fun confirmEnableBiometricWithPin() {
        viewModelScope.launch {
            val pin = _state.value.confirmPinForBiometricDraft
            if (pin.length < 4) {
                _state.update { it.copy(confirmPinForBiometricMessage = "Введите PIN (минимум 4 цифры)") }
                return@launch
            }
            val ok = appLockStore.verifyPin(pin)
            if (!ok) {
                _state.update { it.copy(confirmPinForBiometricMessage = "Неверный PIN") }
                return@launch
            }
            // The biometric flag is written before the lock-enabled check, and the dialog closes
            // only after both writes.
            appLockStore.setBiometricEnabled(true)
            // Biometric unlock only makes sense with the app lock switched on.
            if (!appLockStore.enabledFlow.first()) {
                appLockStore.setEnabled(true)
            }
            _state.update {
                it.copy(
                    showConfirmPinForBiometricDialog = false,
                    confirmPinForBiometricDraft = "",
                    confirmPinForBiometricMessage = null,
                )
            }
        }
    }

    /**
     * Written straight to the store. The screen value comes back through the watchAppLock
     * collector.
     */
    fun setAppLockQuickEntryEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appLockStore.setQuickEntryEnabled(enabled)
        }
    }

    /**
     * Leaves the pending flags as they are, so opening the dialog from here changes only the PIN
     * unless a lock or biometric enable is already waiting.
     */
    fun openSetPinDialog() {
        _state.update {
            it.copy(
                showSetPinDialog = true,
                pinDraft = "",
                pinConfirmDraft = "",
                pinMessage = null,
            )
        }
    }

    fun closeSetPinDialog() {
        _state.update {
            // Also drops a pending "switch on after the PIN is saved" and the submitting flag, so a
            // cancelled setup cannot switch the lock or biometric on later.
            it.copy(
                showSetPinDialog = false,
                pendingEnableLockAfterPin = false,
                pendingEnableBiometricAfterPin = false,
                pinDraft = "",
                pinConfirmDraft = "",
                pinMessage = null,
                isSavingPin = false,
            )
        }
    }

    /**
     * Keeps digits only and at most 4, so "12-345" becomes "1234". This matches the exact-length
     * check in savePin.
     */
    fun updatePinDraft(v: String) {
        _state.update { it.copy(pinDraft = v.filter { c -> c.isDigit() }.take(4)) }
    }

    /**
     * Filtered the same way as pinDraft, so the equality check in savePin compares like with like.
     */
    fun updatePinConfirmDraft(v: String) {
        _state.update { it.copy(pinConfirmDraft = v.filter { c -> c.isDigit() }.take(4)) }
    }

    /**
     * The screen value comes back through the defaultMainTabFlow collector in watchTheme.
     */
    fun setDefaultMainTab(tab: String) {
        viewModelScope.launch {
            tokenStore.saveDefaultMainTab(tab)
        }
    }

    /**
     * Requires exactly 4 digits and a matching confirmation before anything is written.
     */
    fun savePin() {
        viewModelScope.launch {
            val pin = _state.value.pinDraft
            val confirm = _state.value.pinConfirmDraft

            if (pin.length != 4) {
                _state.update { it.copy(pinMessage = "PIN должен быть 4 цифры") }
                return@launch
            }
            if (pin != confirm) {
                _state.update { it.copy(pinMessage = "PIN-коды не совпадают") }
                return@launch
            }

            // isSavingPin is reset in both the success and failure branches.
            _state.update { it.copy(isSavingPin = true, pinMessage = null) }
            runCatching {
                appLockStore.setPin(pin)
            }.onSuccess {
                // The pending flags are read after setPin returns. If closeSetPinDialog runs
                // during the save, it cancels a queued lock or biometric enable.
                val current = _state.value
                if (current.pendingEnableLockAfterPin) {
                    appLockStore.setEnabled(true)
                }
                if (current.pendingEnableBiometricAfterPin) {
                    appLockStore.setBiometricEnabled(true)
                }

                _state.update {
                    it.copy(
                        showSetPinDialog = false,
                        pinDraft = "",
                        pinConfirmDraft = "",
                        pinMessage = null,
                        isSavingPin = false,
                        pendingEnableLockAfterPin = false,
                        pendingEnableBiometricAfterPin = false,
                    )
                }
            }.onFailure { t ->
                _state.update { it.copy(pinMessage = t.localizedMessage ?: "Не удалось сохранить PIN", isSavingPin = false) }
            }
        }
    }

    fun setTheme(theme: String) {
        viewModelScope.launch { tokenStore.saveTheme(theme) }
    }

    /**
     * Runs for the view model's lifetime. Each stored UserInfo emission is handed to
     * UserInfoCollector.
     */
    private fun loadUserInfo() {
        viewModelScope.launch {
            tokenStore.userInfoFlow.collect(UserInfoCollector(this@ProfileViewModel))
        }
    }

    /**
     * Writes _state.value directly instead of using update. Organizations are loaded first,
     * because the organization name is then resolved from that list.
     */
    private fun loadProfileSummary() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isSummaryLoading = true, error = null)

            val orgsResult = organizationRepository.getOrganizations()
            loadedOrganizations = orgsResult.getOrNull().orEmpty()

            // Reads the current value once. Later changes reach the screen through
            // watchActiveOrganization, not through this method.
            val activeOrgId = activeOrgStore.orgId.value
            val organizationName = resolveActiveOrganizationName(activeOrgId)

            // Tasks are requested only when an organization is active. A blank id gives a count of
            // 0 and no task error.
            val tasksResult = if (activeOrgId.isBlank()) null else taskRepository.getTasks()
            // The count is the size of whatever list getTasks returns. It is 0 when the call
            // fails.
            val openTasksCount = tasksResult?.getOrNull()?.size ?: 0

            // A missing active organization is not shown as an error
            val errorMessage = listOfNotNull(
                orgsResult.exceptionOrNull(),
                tasksResult?.exceptionOrNull(),
            ).firstOrNull { it.message != "Организация не выбрана" }?.localizedMessage

            // The organization error wins over the task error. For example, a good organization
            // list plus a task failure with "Организация не выбрана" leaves error null.
            _state.value = _state.value.copy(
                isSummaryLoading = false,
                error = errorMessage,
                activeOrganizationName = organizationName,
                organizationsCount = loadedOrganizations.size,
                tasksCount = openTasksCount,
            )
        }
    }

    /**
     * Leaving edit mode clears the verification code, the sent flag, the message and the resend
     * seconds. Entering keeps them. A running countdown then sees 0 on its next tick and ends. The
     * error is cleared both ways.
     */
    fun setEditMode(enabled: Boolean) {
        _state.value = _state.value.copy(
            isEditMode = enabled,
            profileVerificationCode = if (enabled) _state.value.profileVerificationCode else "",
            profileCodeSent = if (enabled) _state.value.profileCodeSent else false,
            profileVerificationMessage = if (enabled) _state.value.profileVerificationMessage else null,
            profileCodeResendSeconds = if (enabled) _state.value.profileCodeResendSeconds else 0,
            error = null,
        )
    }

    /**
     * Stored untrimmed; needsContactVerification and saveProfileChanges trim it when comparing.
     */
    fun updateEmailDraft(email: String) {
        _state.value = _state.value.copy(emailDraft = email)
    }

    /**
     * Keeps the first 6 digits only, so "12 34-567" becomes "123456". This matches the length
     * check in saveProfileChanges.
     */
    fun updateProfileVerificationCode(code: String) {
        _state.value = _state.value.copy(profileVerificationCode = code.filter { ch -> ch.isDigit() }.take(6))
    }

    /**
     * The code is requested for the saved email from userInfo, not for emailDraft. The token is
     * read once from tokenFlow, and a missing token stops with "Не авторизован" before any
     * request.
     */
    fun sendProfileVerificationCode() {
        viewModelScope.launch {
            val email = _state.value.userInfo.email.trim()
            if (email.isBlank()) {
                // Repeats until compareAndSet succeeds against an unchanged snapshot, so a
                // concurrent write is not overwritten. The effect is the same as update.
                while (true) {
                    val current = _state.value
                    if (_state.compareAndSet(
                            current,
                            current.copy(profileVerificationMessage = "Не найден email пользователя")
                        )
                    ) break
                }
                return@launch
            }

            while (true) {
                val current = _state.value
                if (_state.compareAndSet(
                        current,
                        current.copy(
                            profileVerificationMessage = null,
                            isSendingProfileCode = true,
                        )
                    )
                ) break
            }

            // The busy flag is already set, so this branch must reset it along with the message.
            val token = tokenStore.tokenFlow.first()
            if (token == null) {
                while (true) {
                    val current = _state.value
                    if (_state.compareAndSet(
                            current,
                            current.copy(
                                isSendingProfileCode = false,
                                profileVerificationMessage = "Не авторизован",
                            )
                        )
                    ) break
                }
                return@launch
            }

            // The repository returns a Result, and fold handles both outcomes. The busy flag is
            // cleared in each branch.
            val response = authRepository.sendProfileVerificationCode(token)
            response.fold(
                onSuccess = { sendCodeResponse ->
                    val retrySeconds = sendCodeResponse.retryAfterSeconds ?: 90
                    while (true) {
                        // Without a server value the resend wait defaults to 90 seconds. A blank
                        // server message falls back to the fixed text.
                        val current = _state.value
                        if (_state.compareAndSet(
                                current,
                                current.copy(
                                    isSendingProfileCode = false,
                                    profileCodeSent = true,
                                    profileCodeResendSeconds = retrySeconds,
                                    profileVerificationMessage = sendCodeResponse.message.ifBlank { "Код отправлен на почту" },
                                )
                            )
                        ) break
                    }
                    startProfileCodeResendCountdown()
                },
                onFailure = { e ->
                    val raw = e.localizedMessage.orEmpty()
                    // The error text may name the wait time in seconds before a resend
                    val retry = Regex("""(\d+)\s*сек""")
                        .find(raw)
                        ?.groupValues
                        ?.getOrNull(1)
                        ?.toIntOrNull()
                    while (true) {
                        // A message such as "Повторите через 45 сек" yields 45. Without a match
                        // the previous resend seconds are kept, and a blank message gets the
                        // fallback text.
                        val current = _state.value
                        if (_state.compareAndSet(
                                current,
                                current.copy(
                                    isSendingProfileCode = false,
                                    profileVerificationMessage = if (raw.isBlank()) "Не удалось отправить код" else raw,
                                    profileCodeResendSeconds = retry ?: current.profileCodeResendSeconds,
                                )
                            )
                        ) break
                    }
                    if (retry != null && retry > 0) {
                        // A countdown starts only for a parsed wait above zero.
                        startProfileCodeResendCountdown()
                    }
                },
            )
        }
    }

    /**
     * Counts profileCodeResendSeconds down by one each second until it reaches 0. It returns at
     * once if the value is already 0 or less.
     */
    private fun startProfileCodeResendCountdown() {
        viewModelScope.launch {
            if (_state.value.profileCodeResendSeconds <= 0) return@launch
            while (true) {
                delay(1_000)
                while (true) {
                    val current = _state.value
                    if (_state.compareAndSet(
                            current,
                            current.copy(
                                profileCodeResendSeconds = (current.profileCodeResendSeconds - 1).coerceAtLeast(0)
                            )
                        )
                    ) break
                }
                // The check runs after the decrement, so a start value of 90 ends after about 90
                // ticks.
                if (_state.value.profileCodeResendSeconds <= 0) return@launch
            }
        }
    }

    /**
     * True when the normalized phone draft or the trimmed email draft differs from the saved
     * value. A name-only change needs no code.
     */
    private fun needsContactVerification(): Boolean {
        val info = _state.value.userInfo
        return PhoneUtils.normalizeForSave(_state.value.phoneDraft) != PhoneUtils.normalizeForSave(info.phone) ||
            _state.value.emailDraft.trim() != info.email.trim()
    }

    fun updateNameDraft(name: String) { _state.value = _state.value.copy(nameDraft = name) }
    fun updatePhoneDraft(phone: String) { _state.value = _state.value.copy(phoneDraft = phone) }
    /**
     * Only controls visibility; the chosen image is handled by saveProfilePhoto.
     */
    fun setPhotoPickerVisible(visible: Boolean) { _state.value = _state.value.copy(isPhotoPickerVisible = visible) }

    fun saveProfileChanges() {
        viewModelScope.launch {
            val info = _state.value.userInfo
            val name = _state.value.nameDraft.trim()
            // The phone is normalized the same way needsContactVerification normalizes it, so what
            // is sent matches what was compared.
            val phone = PhoneUtils.normalizeForSave(_state.value.phoneDraft)
            val email = _state.value.emailDraft.trim()

            // These checks run before isLoading is set, so a rejected save never shows the
            // saving state.
            if (needsContactVerification()) {
                if (!_state.value.profileCodeSent) {
                    _state.value = _state.value.copy(error = "Сначала отправьте код подтверждения на почту")
                    return@launch
                }
                if (_state.value.profileVerificationCode.length != 6) {
                    _state.value = _state.value.copy(error = "Введите 6-значный код из почты")
                    return@launch
                }
            }

            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                // A missing token throws "Unauthorized", which the catch below shows as "Ошибка:
                // Unauthorized".
                val token = tokenStore.tokenFlow.first() ?: throw Exception("Unauthorized")
                // The email is sent only when it differs from the saved one
                val emailToSend = if (email != info.email.trim()) email else null
                // Recomputed from the current drafts; the code is sent only when phone or email
                // changed.
                val codeToSend = if (needsContactVerification()) _state.value.profileVerificationCode else null

                val result = authRepository.updateProfile(token, name, phone, emailToSend, codeToSend)
                // Each field prefers the server's non-blank value and falls back to what was sent.
                // Every other UserInfo field is written back from the snapshot taken at the start.
                result.onSuccess { user ->
                    val userPhone = (user.phone?.takeIf { it.isNotBlank() } ?: phone)
                    val displayUserName = user.name?.takeIf { it.isNotBlank() } ?: name
                    val displayEmail = (user.email.takeIf { it.isNotBlank() } ?: email)
                    tokenStore.saveUserInfo(
                        email = displayEmail,
                        name = displayUserName,
                        role = info.role,
                        lastLogin = info.lastLogin,
                        phone = userPhone,
                        username = info.username,
                        orgId = info.organizationId,
                        orgName = info.organizationName,
                        inviteCode = info.inviteCode,
                        profilePhotoPath = info.profilePhotoPath,
                        subscriptionTier = info.subscriptionTier,
                        subscriptionIsActive = info.subscriptionIsActive,
                        subscriptionExpiresAt = info.subscriptionExpiresAt
                    )
                    val updatedInfo = info.copy(email = displayEmail, name = displayUserName, phone = userPhone)
                    _state.value = _state.value.copy(
                        userInfo = updatedInfo,
                        nameDraft = displayUserName,
                        phoneDraft = userPhone.filter(Char::isDigit).takeLast(10),
                        emailDraft = displayEmail,
                        profileVerificationCode = "",
                        profileCodeSent = false,
                        profileCodeResendSeconds = 0,
                        profileVerificationMessage = null,
                        isSendingProfileCode = false,
                        isLoading = false
                    )
                }.onFailure { e ->
                    _state.value = _state.value.copy(isLoading = false, error = "Ошибка сервера: ${e.localizedMessage}")
                }
            } catch (e: Exception) {
                // Rethrown so coroutine cancellation is not reported as a save error.
                if (e is CancellationException) throw e
                _state.value = _state.value.copy(isLoading = false, error = "Ошибка: ${e.localizedMessage}")
            }
        }
    }


    // Сохранение / удаление фото профиля
    fun saveProfilePhoto(uri: Uri) {
        // The user info snapshot is taken before the file is saved. The stored and shown info are
        // built from it with only the photo path changed.
        viewModelScope.launch {
            val currentInfo = _state.value.userInfo
            _state.value = _state.value.copy(isLoading = true, error = null)
            // saveFromUri returns a Result. On failure the error is shown and nothing is
            // persisted.
            val photoPath = ProfilePhotoStorage.saveFromUri(context, uri).getOrElse { e ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = "Ошибка сохранения фото: ${e.localizedMessage}"
                )
                return@launch
            }
            persistProfilePhotoPath(currentInfo, photoPath)
            _state.value = _state.value.copy(
                isLoading = false,
                isPhotoPickerVisible = false,
                userInfo = currentInfo.copy(profilePhotoPath = photoPath)
            )
        }
    }

    /**
     * On success the shown path becomes empty. An exception from the delete or store write is
     * reported instead, and the old info stays in state.
     */
    fun removeProfilePhoto() {
        viewModelScope.launch {
            val currentInfo = _state.value.userInfo
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                clearProfilePhoto(currentInfo)
                _state.value = _state.value.copy(
                    isLoading = false,
                    isPhotoPickerVisible = false,
                    userInfo = currentInfo.copy(profilePhotoPath = "")
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = "Ошибка удаления фото: ${e.localizedMessage}"
                )
            }
        }
    }

    /**
     * saveUserInfo takes every field, so each caller passes the unchanged values through and
     * replaces only the photo path.
     */
    private suspend fun persistProfilePhotoPath(currentInfo: UserInfo, profilePhotoPath: String) {
        tokenStore.saveUserInfo(
            email = currentInfo.email,
            name = currentInfo.name,
            role = currentInfo.role,
            lastLogin = currentInfo.lastLogin,
            phone = currentInfo.phone,
            username = currentInfo.username,
            orgId = currentInfo.organizationId,
            orgName = currentInfo.organizationName,
            inviteCode = currentInfo.inviteCode,
            profilePhotoPath = profilePhotoPath,
            subscriptionTier = currentInfo.subscriptionTier,
            subscriptionIsActive = currentInfo.subscriptionIsActive,
            subscriptionExpiresAt = currentInfo.subscriptionExpiresAt,
        )
    }

    /**
     * The local file is deleted before the stored path is blanked.
     */
    private suspend fun clearProfilePhoto(currentInfo: UserInfo) {
        ProfilePhotoStorage.delete(context)
        tokenStore.saveUserInfo(
            email = currentInfo.email,
            name = currentInfo.name,
            role = currentInfo.role,
            lastLogin = currentInfo.lastLogin,
            phone = currentInfo.phone,
            username = currentInfo.username,
            orgId = currentInfo.organizationId,
            orgName = currentInfo.organizationName,
            inviteCode = currentInfo.inviteCode,
            profilePhotoPath = "",
            subscriptionTier = currentInfo.subscriptionTier,
            subscriptionIsActive = currentInfo.subscriptionIsActive,
            subscriptionExpiresAt = currentInfo.subscriptionExpiresAt,
        )
    }

    // Обновляет тариф подписки в кэше DataStore + в state.userInfo по переданному SubscriptionStatusDto
    private suspend fun applySubscriptionToStore(sub: SubscriptionStatusDto) {
        // Built from the current state userInfo, so fields loaded earlier are kept. A null expiry
        // is stored as an empty string in both the store and the state.
        val current = _state.value.userInfo
        tokenStore.saveUserInfo(
            email = current.email,
            name = current.name,
            role = current.role,
            lastLogin = current.lastLogin,
            phone = current.phone,
            username = current.username,
            orgId = current.organizationId,
            orgName = current.organizationName,
            inviteCode = current.inviteCode,
            profilePhotoPath = current.profilePhotoPath,
            subscriptionTier = sub.tier,
            subscriptionIsActive = sub.isActive,
            subscriptionExpiresAt = sub.expiresAt ?: "",
        )
        _state.update {
            it.copy(
                userInfo = current.copy(
                    subscriptionTier = sub.tier,
                    subscriptionIsActive = sub.isActive,
                    subscriptionExpiresAt = sub.expiresAt ?: "",
                )
            )
        }
    }

    /**
     * Runs at construction and from refreshSummary. With no token it only clears the loading flag
     * and sets no message.
     */
    fun refreshSubscription() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isSubscriptionLoading = true,
                    subscriptionMessage = null
                )
            }

            try {
                val token = tokenStore.tokenFlow.first() ?: run {
                    _state.update { it.copy(isSubscriptionLoading = false) }
                    return@launch
                }
                val paymentToSync = pendingPaymentId
                if (paymentToSync != null) {
                    // A failed sync is ignored; the status request below still runs.
                    runCatching { subscriptionApi.syncPayment(token, paymentToSync) }
                }
                // Any failure here or in applySubscriptionToStore ends in the catch below with the
                // exception text.
                val subscriptionStatus = subscriptionApi.getStatus(token)
                applySubscriptionToStore(subscriptionStatus.subscription)
                // A failed plans request becomes an empty list. Empty lists then fall back to the
                // plans inside the status response.
                val paymentPlans = runCatching { subscriptionApi.getPlans().plans }.getOrElse { emptyList() }
                val hasActiveSubscription = subscriptionStatus.subscription.isActive
                // _state.value.subscription still holds the previous status here, so this is true
                // only when a trial turns into an active non-trial subscription.
                val activated = hasActiveSubscription &&
                    !subscriptionStatus.subscription.isTrial &&
                    _state.value.subscription?.isTrial == true
                // With an active subscription the pending payment is dropped and a status message
                // is chosen. An inactive subscription keeps the payment id for the next refresh
                // and leaves the message null, as set at the start.
                if (hasActiveSubscription) {
                    pendingPaymentId = null
                    _state.update {
                        it.copy(
                            subscription = subscriptionStatus.subscription,
                            availablePlans = paymentPlans.ifEmpty { subscriptionStatus.subscription.plans },
                            isSubscriptionLoading = false,
                            subscriptionMessage = when {
                                activated -> "Оплата принята. Подписка продлится после пробного периода."
                                subscriptionStatus.subscription.isTrial -> "Пробный PRO активен"
                                // Checked after the trial and activation cases, so a PRO+ trial
                                // still shows the trial message.
                                subscriptionStatus.subscription.tier == "pro_plus" -> "Подписка PRO+ активна"
                                else -> "Подписка PRO активна"
                            }
                        )
                    }
                } else {
                    _state.update {
                        it.copy(
                            subscription = subscriptionStatus.subscription,
                            availablePlans = paymentPlans.ifEmpty { subscriptionStatus.subscription.plans },
                            isSubscriptionLoading = false
                        )
                    }
                }
            } catch (error: Exception) {
                _state.update {
                    it.copy(
                        isSubscriptionLoading = false,
                        subscriptionMessage = error.localizedMessage
                    )
                }
            }
        }
    }

    /**
     * Blank ids are skipped. Each non-blank id is handed to ActiveOrganizationCollector.
     */
    private fun watchActiveOrganization() {
        viewModelScope.launch {
            activeOrgStore.orgId.filter { it.isNotBlank() }.collect(ActiveOrganizationCollector(this@ProfileViewModel))
        }
    }

    /**
     * Compares each organization's id as a string with orgId. No match, or an empty list, gives an
     * empty string.
     */
    internal fun resolveActiveOrganizationName(orgId: String): String {
        return loadedOrganizations.firstOrNull { it.id.toString() == orgId }?.name ?: ""
    }

    /**
     * Reloads the summary and the subscription in parallel, each in its own coroutine.
     */
    fun refreshSummary() {
        loadProfileSummary()
        refreshSubscription()
    }

    /**
     * The flag is cleared after checkForUpdate returns; any dialog comes from appUpdateState.
     */
    fun checkForUpdates() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isCheckingUpdate = true,
                )
            }
            appUpdateNotifier.checkForUpdate(notify = true)
            _state.update {
                it.copy(
                    isCheckingUpdate = false,
                )
            }
        }
    }

    fun downloadAndInstallUpdate() {
        viewModelScope.launch {
            // If installing from unknown sources is not allowed, the notifier's settings screen is
            // opened through the callback.
            appUpdateNotifier.downloadAndInstall(
                onMissingUnknownSourcesPermission = { appUpdateNotifier.openInstallPermissionSettings() }
            )
        }
    }

    fun dismissUpdateDialog() {
        appUpdateNotifier.dismiss()
    }

    /**
     * The callback runs only after endSession succeeds. A failure is shown as an error and the
     * callback is skipped.
     */
    fun logout(onLoggedOut: () -> Unit) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                sessionManager.endSession()
                _state.value = _state.value.copy(isLoading = false)
                onLoggedOut()
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = "Ошибка выхода: ${e.localizedMessage}"
                )
            }
        }
    }


    /**
     * checkoutPlanId marks which plan is loading. A missing token or confirmation URL is thrown
     * and shown as the error.
     */
    fun subscribe(planId: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isCheckoutLoading = true,
                    checkoutPlanId = planId,
                    subscriptionMessage = null,
                    error = null
                )
            }
            try {
                val token = tokenStore.tokenFlow.first()
                    ?: throw Exception("Необходимо войти в аккаунт")
                val response = subscriptionApi.createCheckout(token, planId)
                val confirmationUrl = response.confirmationUrl
                    ?: throw Exception("Ссылка на оплату не получена")

                // Stored only after a confirmation URL was received. The next refreshSubscription
                // syncs it.
                pendingPaymentId = response.paymentId
                _state.update { state ->
                    val plan = response.plan
                    // The loading markers are cleared, and the URL is left for the screen to open.
                    state.copy(
                        isCheckoutLoading = false,
                        checkoutPlanId = null,
                        // The chosen plan is shown as pending until the payment goes through
                        subscription = if (plan != null) {
                            SubscriptionStatusDto(
                                status = "free",
                                isActive = false,
                                planTitle = plan.title,
                                priceRub = plan.priceRub,
                                currency = plan.currency,
                                periodDays = plan.periodDays,
                                features = plan.features,
                                isPending = true
                            )
                        } else {
                            state.subscription
                        },
                        checkoutUrl = confirmationUrl
                    )
                }
            } catch (e: Exception) {
                _state.update {
                    it.copy(
                        isCheckoutLoading = false,
                        checkoutPlanId = null,
                        error = e.localizedMessage ?: "Не удалось начать оплату"
                    )
                }
            }
        }
    }

    /**
     * Clears the URL after the screen has used it, so it is not opened twice.
     */
    fun consumeCheckoutUrl() {
        _state.update { it.copy(checkoutUrl = null) }
    }

    fun clearSubscriptionMessage() {
        _state.update {
            it.copy(
                subscriptionMessage = null
            )
        }
    }

    /**
     * Posts a local notification, shows a confirmation for 3 seconds, then hides it.
     */
    fun showTestPush() {
        viewModelScope.launch {
            val nh = NotificationHelper(context)
            nh.showGeneralNotification(
                "Тестовое уведомление",
                "Если вы это видите, локальные уведомления в приложении работают исправно."
            )
            _state.update {
                it.copy(
                    showPushTestMessage = true,
                    pushTestMessage = "Тестовое уведомление отправлено в систему."
                )
            }
            delay(3000)
            // Only the flag is reset; the message text stays in the state.
            _state.update { it.copy(showPushTestMessage = false) }
        }
    }

    /**
     * Generic holder for four values. As a data class it gets equals, copy and component
     * functions, so it can be destructured.
     */
    internal data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
}
