package com.seltezo.control.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.security.AppLockStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val tokenStore: AuthTokenStore,
    private val appLockStore: AppLockStore,
) : ViewModel() {
    /**
     * Store values overwrite only their own fields; dialog and draft fields live only here.
     */
    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    private fun watchTheme() {
        viewModelScope.launch {
            // Each collector runs until viewModelScope is cancelled.
            tokenStore.themeFlow.collect { theme ->
                _state.update { it.copy(darkThemeEnabled = theme == ThemeMode.DARK) }
            }
        }
        viewModelScope.launch {
            tokenStore.defaultMainTabFlow.collect { tab ->
                _state.update { it.copy(defaultMainTab = tab) }
            }
        }
    }

    private fun watchAppLock() {
        viewModelScope.launch {
            // Emits only after all four flows have produced a value, then again on any change.
            combine(
                appLockStore.enabledFlow,
                appLockStore.hasPinFlow,
                appLockStore.biometricEnabledFlow,
                appLockStore.quickEntryEnabledFlow,
            ) { enabled, hasPin, biometric, quickEntry ->
                Quad(enabled, hasPin, biometric, quickEntry)
            }.collect { (enabled, hasPin, biometric, quickEntry) ->
                _state.update {
                    it.copy(
                        appLockEnabled = enabled,
                        appLockHasPin = hasPin,
                        appLockBiometricEnabled = biometric,
                        appLockQuickEntryEnabled = quickEntry,
                    )
                }
            }
        }
    }

    fun setAppLockEnabled(enabled: Boolean) {
        viewModelScope.launch {
            if (enabled) {
                appLockStore.setEnabled(true)
                // The lock is switched on before the PIN check, so it stays enabled even if the
                // user then closes the set-PIN dialog without saving a PIN.
                val hasPin = appLockStore.hasPinFlow.first()
                if (!hasPin) {
                    _state.update { it.copy(appLockPinDialogOpen = true, appLockPinDraft = "", appLockPinConfirmDraft = "", appLockPinDialogError = null) }
                }
            } else {
                appLockStore.setEnabled(false)
                // Disabling the lock closes both PIN dialogs and clears their drafts so no stale
                // digits reappear.
                _state.update {
                    it.copy(
                        appLockPinDialogOpen = false,
                        appLockPinDraft = "",
                        appLockPinConfirmDraft = "",
                        appLockPinDialogError = null,
                        confirmPinForBiometricDialogOpen = false,
                        confirmPinForBiometricDraft = "",
                        confirmPinForBiometricError = null,
                    )
                }
            }
        }
    }

    fun setAppLockBiometricEnabled(enabled: Boolean) {
        viewModelScope.launch {
            if (enabled) {
                // Without a stored PIN, biometric stays off and the set-PIN dialog opens with an
                // error instead of the confirm dialog.
                val hasPin = appLockStore.hasPinFlow.first()
                if (!hasPin) {
                    _state.update {
                        it.copy(
                            appLockPinDialogOpen = true,
                            appLockPinDraft = "",
                            appLockPinConfirmDraft = "",
                            appLockPinDialogError = "PIN не задан",
                        )
                    }
                    return@launch
                }
                _state.update {
                    it.copy(
                        confirmPinForBiometricDialogOpen = true,
                        confirmPinForBiometricDraft = "",
                        confirmPinForBiometricError = null,
                    )
                }
            } else {
                // Turning biometric off needs no PIN confirmation.
                appLockStore.setBiometricEnabled(false)
            }
        }
    }

    fun closeConfirmPinForBiometricDialog() {
        _state.update {
            it.copy(
                confirmPinForBiometricDialogOpen = false,
                confirmPinForBiometricDraft = "",
                confirmPinForBiometricError = null,
            )
        }
    }

    fun updateConfirmPinForBiometricDraft(v: String) {
        // Keeps digits only and caps at 8, so a PIN from 4 to 8 digits can be confirmed, while the
        // set-PIN drafts are capped at 4.
        val digits = v.filter { it.isDigit() }.take(8)
        _state.update { it.copy(confirmPinForBiometricDraft = digits) }
    }

    fun confirmEnableBiometricWithPin() {
        viewModelScope.launch {
            val pin = _state.value.confirmPinForBiometricDraft
            if (pin.length < 4) {
                _state.update { it.copy(confirmPinForBiometricError = "Введите PIN (минимум 4 цифры)") }
                return@launch
            }
            // The biometric flag is written only after this check passes; a short or wrong PIN
            // leaves the dialog open with an error.
            val ok = appLockStore.verifyPin(pin)
            if (!ok) {
                _state.update { it.copy(confirmPinForBiometricError = "Неверный PIN") }
                return@launch
            }
            appLockStore.setBiometricEnabled(true)
            // Biometric unlock only makes sense with the app lock switched on.
            if (!appLockStore.enabledFlow.first()) {
                appLockStore.setEnabled(true)
            }
            _state.update {
                it.copy(
                    confirmPinForBiometricDialogOpen = false,
                    confirmPinForBiometricDraft = "",
                    confirmPinForBiometricError = null,
                )
            }
        }
    }

    fun setAppLockQuickEntryEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appLockStore.setQuickEntryEnabled(enabled)
        }
    }

    fun openSetPinDialog() {
        _state.update {
            it.copy(
                appLockPinDialogOpen = true,
                appLockPinDraft = "",
                appLockPinConfirmDraft = "",
                appLockPinDialogError = null,
            )
        }
    }

    fun closeSetPinDialog() {
        _state.update {
            // Also resets change mode, the old-PIN step and the submitting flag, which opening the
            // dialog leaves as they are.
            it.copy(
                appLockPinDialogOpen = false,
                appLockPinChangeMode = false,
                appLockPinOldPinStep = false,
                appLockPinDraft = "",
                appLockPinConfirmDraft = "",
                appLockPinDialogError = null,
                appLockPinSubmitting = false,
            )
        }
    }

    fun updatePinDraft(v: String) {
        _state.update { it.copy(appLockPinDraft = v.filter { c -> c.isDigit() }.take(4)) }
    }

    fun updatePinConfirmDraft(v: String) {
        _state.update { it.copy(appLockPinConfirmDraft = v.filter { c -> c.isDigit() }.take(4)) }
    }

}
