/*
 * Connects the persisted lock settings in AppLockStore to AppLockManager and to the UI. On
 * creation it validates the stored configuration, then combines five store flows, so that each
 * change reconfigures the manager and publishes a new AppLockUiState. PIN and biometric unlocks
 * record the current time in both the store and the manager. emergencyDisable wipes the settings
 * and returns everything to defaults.
 */
package com.seltezo.control.presentation.security

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.security.AppLockManager
import com.seltezo.control.security.AppLockStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class AppLockViewModel @Inject constructor(
    app: Application,
    private val store: AppLockStore,
    private val lockManager: AppLockManager
) : AndroidViewModel(app) {

    private val _state = MutableStateFlow(AppLockUiState())
    val state: StateFlow<AppLockUiState> = _state.asStateFlow()

    val unlocked = lockManager.unlocked

    /**
     * ensureValidConfig finishes before combine starts, so the first state emitted already
     * reflects the corrected configuration.
     */
    init {
        viewModelScope.launch {
            store.ensureValidConfig()

            // An emission from any of the five flows recomputes the whole state, and combine waits
            // until each flow has emitted once. Biometric availability is queried again on every
            // emission.
            combine(
                store.enabledFlow,
                store.hasPinFlow,
                store.biometricEnabledFlow,
                store.quickEntryEnabledFlow,
                store.lastUnlockAtMsFlow
            ) { enabled, hasPin, biometric, quickEntry, lastUnlockAtMs ->
                val biometricAvailable = isBiometricAvailable()
                // The UI shows the lock as on only when a PIN exists. For example, enabled=true
                // with hasPin=false gives enabled=false here, while the manager still receives the
                // raw enabled flag.
                val pinEnabled = enabled && hasPin
                lockManager.updateConfiguration(
                    appLockEnabled = enabled,
                    pinConfigured = hasPin,
                    quickEntryEnabled = quickEntry,
                    lastUnlockAtMs = lastUnlockAtMs
                )
                // error is left null, so any pending error disappears whenever settings change.
                AppLockUiState(
                    enabled = pinEnabled,
                    hasPin = hasPin,
                    biometricEnabled = biometric && hasPin,
                    biometricAvailable = biometricAvailable,
                    quickEntryEnabled = quickEntry
                )
            }.collect { state ->
                _state.value = state
            }
        }
    }

    fun emergencyDisable() {
        viewModelScope.launch {
            store.disableAll()
            lockManager.updateConfiguration(
                appLockEnabled = false,
                pinConfigured = false,
                quickEntryEnabled = true,
                lastUnlockAtMs = 0L
            )
            // The manager is reset to a zero last-unlock time and marked unlocked at zero. The UI
            // then falls back to the default state.
            lockManager.markUnlocked(0L)
            _state.value = AppLockUiState()
        }
    }


    fun submitPin(pin: String, onResult: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            val success = store.verifyPin(pin)
            if (success) {
                val now = System.currentTimeMillis()
                store.markUnlockedNow(now)
                lockManager.markUnlocked(now)
                _state.value = _state.value.copy(error = null)
                onResult?.invoke(true)
            } else {
                // On failure the lock stays in place and only an error message is set. It remains
                // until clearError or a later successful unlock.
                _state.value = _state.value.copy(error = "Неверный код")
                onResult?.invoke(false)
            }
        }
    }

    fun onBiometricSuccess() {
        val now = System.currentTimeMillis()
        // The store write runs in a launched coroutine, while the manager is marked unlocked
        // immediately.
        viewModelScope.launch { store.markUnlockedNow(now) }
        lockManager.markUnlocked(now)
        _state.value = _state.value.copy(error = null)
    }

    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }

    private fun isBiometricAvailable(): Boolean {
        val manager = BiometricManager.from(getApplication())
        val status = manager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or
                BiometricManager.Authenticators.DEVICE_CREDENTIAL
        )
        // Any status other than success, such as no hardware or nothing enrolled, counts as
        // unavailable.
        return status == BiometricManager.BIOMETRIC_SUCCESS
    }
}
