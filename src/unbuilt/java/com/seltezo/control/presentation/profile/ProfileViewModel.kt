package com.seltezo.control.presentation.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.SubscriptionApi
import com.seltezo.control.data.store.AppUpdateSettingsStore
import com.seltezo.control.data.store.AuthTokenStore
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
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

    private var pendingPaymentId: String? = null

    /**
     * Update progress is exposed straight from the notifier and is not merged into ProfileState.
     */
    val appUpdateState: StateFlow<AppUpdateUiState> = appUpdateNotifier.state

    /**
     * Every writer goes through update so that concurrent collectors, each changing a different
     * field, don't overwrite each other's copy of the state.
     */
    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    private var loadedOrganizations: List<Organization> = emptyList()

    init {
        // 1. Данные пользователя и фото профиля.
        loadUserInfo()
        migrateProfilePhoto()
        // 2. Сводка профиля.
        loadProfileSummary()
        // 3. Справочник баркодов и настройки обновлений.
        observeBarcodeCatalog()
        observeAppUpdateSettings()
        // The sync result is not read here. A changed count reaches the state through the
        // observeCount collector started above.
        syncBarcodeCatalogFromServer()
        // 4. Статус подписки.
        refreshSubscription()
        // 5. Наблюдаем за сменой активной организации.
        watchActiveOrganization()
        // 6. Подписка на тему и блокировку.
        watchTheme()
        watchAppLock()
    }

    private fun observeAppUpdateSettings() {
        viewModelScope.launch {
            // Collectors run until viewModelScope is cancelled when the ViewModel is cleared.
            appUpdateSettingsStore.autoCheckEnabled.collect { enabled ->
                _state.update { it.copy(autoUpdateCheckEnabled = enabled) }
            }
        }
        viewModelScope.launch {
            appUpdateSettingsStore.autoDownloadEnabled.collect { enabled ->
                _state.update { it.copy(autoUpdateDownloadEnabled = enabled) }
            }
        }
    }

    /**
     * The state is set only after the store write returns, so the toggle shows at once without
     * waiting for autoCheckEnabled to re-emit. The collector may then deliver the same value
     * again.
     */
    fun setAutoUpdateCheckEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appUpdateSettingsStore.setAutoCheckEnabled(enabled)
            _state.update { it.copy(autoUpdateCheckEnabled = enabled) }
        }
    }

    /**
     * Same order as setAutoUpdateCheckEnabled: store first, then state.
     */
    fun setAutoUpdateDownloadEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appUpdateSettingsStore.setAutoDownloadEnabled(enabled)
            _state.update { it.copy(autoUpdateDownloadEnabled = enabled) }
        }
    }

    private fun observeBarcodeCatalog() {
        viewModelScope.launch {
            barcodeCatalogRepository.observeCount().collect { count ->
                _state.update { it.copy(barcodeCatalogCount = count) }
            }
        }
        viewModelScope.launch {
            barcodeCatalogRepository.observeOnlineLookupEnabled().collect { enabled ->
                _state.update { it.copy(onlineBarcodeLookupEnabled = enabled) }
            }
        }
    }

    private fun syncBarcodeCatalogFromServer() {
        viewModelScope.launch {
            barcodeCatalogRepository.syncFromServer()
        }
    }

}
