/*
 * Backs the profile screen with one observable ProfileState, saving the theme and default tab
 * through the token store and the app-lock settings through the lock store. Turning on the lock or
 * biometrics when no PIN exists opens the PIN setup dialog and records a pending flag instead, and
 * savePin applies that flag once the new PIN is stored. Two keypad dialogs build a four-digit
 * entry one digit at a time, check it against the stored PIN when the fourth digit arrives, and
 * then enable or disable the lock. User info is streamed into the state from construction onward.
 */
package com.seltezo.control.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.security.AppLockStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val tokenStore: AuthTokenStore = TokenStoreHolder.store,
    private val appLockStore: AppLockStore = AppLockStoreHolder.store,
) : ViewModel() {

    /**
     * Every change goes through update, so each copy is built from the latest state, and the UI
     * reads only the read-only view below.
     */
    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    /**
     * Collection starts at construction, so isLoading stays at its ProfileState default until the
     * token store emits its first user info.
     */
    init {
        loadUserInfo()
    }

    fun setDefaultMainTab(tab: String) {
        viewModelScope.launch {
            tokenStore.saveDefaultMainTab(tab)
        }
    }

    fun setAppLockEnabled(enabled: Boolean) {
        if (enabled) {
            // If the store throws while checking for a PIN, this is treated as no PIN, so the user
            // is sent to PIN setup and the lock is not enabled without one.
            val pinSet = try {
                appLockStore.isPinSet()
            } catch (_: Throwable) {
                false
            }
            if (!pinSet) {
                _state.update {
                    it.copy(
                        showPinSetupDialog = true,
                        pinDraft = "",
                        pinConfirmDraft = "",
                        pinError = null,
                        pendingEnableLockAfterPin = true,
                    )
                }
                // The lock stays off for now; savePin turns it on later by reading
                // pendingEnableLockAfterPin.
                return
            }
        }
        // Reached when disabling, or when enabling with a PIN present. The lock is enabled or
        // disabled, marked unlocked, and the unlock token is bumped, in that order; any failure is
        // shown through state.error.
        viewModelScope.launch {
            try {
                appLockStore.setEnabled(enabled)
                appLockStore.setLocked(false)
                appLockStore.bumpUnlockToken()
            } catch (t: Throwable) {
                _state.update { it.copy(error = t.localizedMessage ?: "Не удалось сохранить настройки блокировки") }
            }
        }
    }

    /**
     * Follows the same pattern as setAppLockEnabled, but writes only the biometric flag and leaves
     * the locked state and unlock token unchanged.
     */
    fun setBiometricEnabled(enabled: Boolean) {
        if (enabled) {
            val pinSet = try {
                appLockStore.isPinSet()
            } catch (_: Throwable) {
                false
            }
            if (!pinSet) {
                _state.update {
                    it.copy(
                        showPinSetupDialog = true,
                        pinDraft = "",
                        pinConfirmDraft = "",
                        pinError = null,
                        pendingEnableBiometricAfterPin = true,
                    )
                }
                return
            }
        }
        viewModelScope.launch {
            try {
                appLockStore.setBiometricEnabled(enabled)
            } catch (t: Throwable) {
                _state.update { it.copy(error = t.localizedMessage ?: "Не удалось сохранить настройки блокировки") }
            }
        }
    }

    /**
     * Both pending flags are cleared, so a successful savePin from this dialog only replaces the
     * PIN and does not change any lock setting.
     */
    fun openChangePin() {
        _state.update {
            it.copy(
                showPinSetupDialog = true,
                pinChangeMode = true,
                pinDraft = "",
                pinConfirmDraft = "",
                pinError = null,
                pendingEnableLockAfterPin = false,
                pendingEnableBiometricAfterPin = false,
            )
        }
    }

    fun openSetPinForLock() {
        _state.update {
            it.copy(
                showPinSetupDialog = true,
                pinChangeMode = false,
                pinDraft = "",
                pinConfirmDraft = "",
                pinError = null,
                pendingEnableLockAfterPin = true,
                pendingEnableBiometricAfterPin = false,
            )
        }
    }

    /**
     * Clearing the pending flags here means a PIN saved later from a reopened dialog enables
     * nothing unless the dialog is reopened through a path that sets a flag again.
     */
    fun dismissPinSetupDialog() {
        _state.update {
            it.copy(
                showPinSetupDialog = false,
                pinError = null,
                pinDraft = "",
                pinConfirmDraft = "",
                pendingEnableLockAfterPin = false,
                pendingEnableBiometricAfterPin = false,
                pinChangeMode = false,
                lockConfirmInput = "",
                lockConfirmIgnoreBiometric = false,
            )
        }
    }

    fun setPinDraft(value: String) {
        // Keeps only digits and cuts the result to four, so pasting "12a345" gives "1234"; any
        // earlier error message is cleared.
        _state.update { it.copy(pinDraft = value.filter { ch -> ch.isDigit() }.take(4), pinError = null) }
    }

    fun setPinConfirmDraft(value: String) {
        _state.update { it.copy(pinConfirmDraft = value.filter { ch -> ch.isDigit() }.take(4), pinError = null) }
    }

    // PIN-подтверждение при включении блокировки: только PIN, без биометрии
    fun openLockConfirm() {
        _state.update {
            it.copy(showLockConfirmDialog = true, lockConfirmInput = "", lockConfirmError = null, lockConfirmIgnoreBiometric = false)
        }
    }

    fun setLockConfirmInput(value: String) {
        _state.update { it.copy(lockConfirmInput = value.filter { c -> c.isDigit() }.take(4), lockConfirmError = null) }
    }

    fun confirmLockWithPin() {
        // The entry is compared synchronously with the stored PIN. If they differ, the entry stays
        // in place and only an error is shown.
        if (_state.value.lockConfirmInput == appLockStore.getPin()) {
            _state.update { it.copy(showLockConfirmDialog = false, lockConfirmInput = "") }
            // The dialog is closed first, and then the lock and biometrics are both switched on
            // together, the app is marked unlocked, and the unlock token is bumped.
            viewModelScope.launch {
                appLockStore.setEnabled(true)
                appLockStore.setBiometricEnabled(true)
                appLockStore.setLocked(false)
                appLockStore.bumpUnlockToken()
            }
        } else {
            _state.update { it.copy(lockConfirmError = "Неверный PIN-код") }
        }
    }

    fun cancelLockConfirm() {
        _state.update { it.copy(showLockConfirmDialog = false, lockConfirmInput = "", lockConfirmError = null) }
    }

    fun setLockConfirmIgnoreBiometric(value: Boolean) {
        _state.update { it.copy(lockConfirmIgnoreBiometric = value) }
    }

    fun appendLockConfirmDigit(digit: Char) {
        if (!digit.isDigit()) return
        _state.update {
            // Returning the same state makes a fifth digit a no-op.
            if (it.lockConfirmInput.length >= 4) it
            else it.copy(lockConfirmInput = it.lockConfirmInput + digit, lockConfirmError = null)
        }
        val after = _state.value
        // Submits automatically when the fourth digit arrives: an entry of "123" plus '4' becomes
        // "1234" and is checked at once. A further digit leaves the entry at four and runs the
        // check again.
        if (after.lockConfirmInput.length == 4) confirmLockWithPin()
    }

    fun backspaceLockConfirm() {
        _state.update {
            // Backspace on an empty entry returns the state unchanged.
            if (it.lockConfirmInput.isEmpty()) it
            else it.copy(lockConfirmInput = it.lockConfirmInput.dropLast(1), lockConfirmError = null)
        }
    }

    fun clearLockConfirm() {
        _state.update { it.copy(lockConfirmInput = "", lockConfirmError = null) }
    }

    // PIN-подтверждение при отключении блокировки: PIN или биометрия
    fun openDisableLockConfirm() {
        _state.update {
            it.copy(
                showDisableLockConfirmDialog = true,
                disableLockConfirmInput = "",
                disableLockConfirmError = null,
                disableLockConfirmIgnoreBiometric = false,
            )
        }
    }

    fun setDisableLockConfirmInput(value: String) {
        _state.update { it.copy(disableLockConfirmInput = value.filter { c -> c.isDigit() }.take(4), disableLockConfirmError = null) }
    }

    fun confirmDisableLockWithPin() {
        // This is the PIN route for turning the lock off; a mismatch keeps the dialog open with an
        // error.
        if (_state.value.disableLockConfirmInput == appLockStore.getPin()) {
            _state.update { it.copy(showDisableLockConfirmDialog = false, disableLockConfirmInput = "") }
            performDisableAppLock()
        } else {
            _state.update { it.copy(disableLockConfirmError = "Неверный PIN-код") }
        }
    }

    /**
     * No PIN is compared here, so the caller must call this only after biometric authentication
     * has succeeded.
     */
    fun onDisableLockBiometricConfirmed() {
        _state.update { it.copy(showDisableLockConfirmDialog = false, disableLockConfirmInput = "") }
        performDisableAppLock()
    }

    /**
     * Turns off the lock, the locked state and biometrics. Unlike the enable path, it does not
     * bump the unlock token.
     */
    private fun performDisableAppLock() {
        viewModelScope.launch {
            appLockStore.setEnabled(false)
            appLockStore.setLocked(false)
            appLockStore.setBiometricEnabled(false)
        }
    }

    /**
     * Removes the stored PIN before turning everything off. The setup dialog is hidden only after
     * all four store writes have returned.
     */
    fun disableLockFromSetup() {
        viewModelScope.launch {
            appLockStore.clearPin()
            appLockStore.setEnabled(false)
            appLockStore.setLocked(false)
            appLockStore.setBiometricEnabled(false)
            _state.update { it.copy(showPinSetupDialog = false) }
        }
    }

    fun setDisableLockConfirmIgnoreBiometric(value: Boolean) {
        _state.update { it.copy(disableLockConfirmIgnoreBiometric = value) }
    }

    fun appendDisableLockConfirmDigit(digit: Char) {
        if (!digit.isDigit()) return
        _state.update {
            if (it.disableLockConfirmInput.length >= 4) it
            else it.copy(disableLockConfirmInput = it.disableLockConfirmInput + digit, disableLockConfirmError = null)
        }
        val after = _state.value
        // Same auto-submit rule as appendLockConfirmDigit, applied to the disable-lock entry.
        if (after.disableLockConfirmInput.length == 4) confirmDisableLockWithPin()
    }

    fun backspaceDisableLockConfirm() {
        _state.update {
            if (it.disableLockConfirmInput.isEmpty()) it
            else it.copy(disableLockConfirmInput = it.disableLockConfirmInput.dropLast(1), disableLockConfirmError = null)
        }
    }

    fun clearDisableLockConfirm() {
        _state.update { it.copy(disableLockConfirmInput = "", disableLockConfirmError = null) }
    }

    fun cancelDisableLockConfirm() {
        _state.update { it.copy(showDisableLockConfirmDialog = false, disableLockConfirmInput = "", disableLockConfirmError = null) }
    }

    fun savePin() {
        viewModelScope.launch {
            // The drafts are read once, when the coroutine starts, so edits made after this point
            // do not affect the PIN being saved.
            val pin = _state.value.pinDraft
            val confirm = _state.value.pinConfirmDraft

            // Checks length first and then the match: "12" fails the length check, while "1234"
            // with confirmation "1243" fails the match check.
            if (pin.length != 4) {
                _state.update { it.copy(pinError = "PIN должен быть 4 цифры") }
                return@launch
            }
            if (pin != confirm) {
                _state.update { it.copy(pinError = "PIN-коды не совпадают") }
                return@launch
            }

            // savingPin stays true until either the success branch or the failure branch resets
            // it.
            _state.update { it.copy(savingPin = true, pinError = null) }
            // Only a failure in setPin is turned into pinError. The enable calls inside onSuccess
            // run outside this runCatching.
            runCatching {
                appLockStore.setPin(pin)
            }.onSuccess {
                // The pending flags are read after the PIN is stored, so the dialog path that
                // opened the setup decides whether the lock and biometrics are switched on.
                val current = _state.value
                if (current.pendingEnableLockAfterPin) {
                    appLockStore.setEnabled(true)
                }
                if (current.pendingEnableBiometricAfterPin) {
                    appLockStore.setBiometricEnabled(true)
                }

                _state.update {
                    it.copy(
                        showPinSetupDialog = false,
                        pinDraft = "",
                        pinConfirmDraft = "",
                        pinError = null,
                        savingPin = false,
                        pendingEnableLockAfterPin = false,
                        pendingEnableBiometricAfterPin = false,
                    )
                }
            }.onFailure { t ->
                _state.update { it.copy(pinError = t.localizedMessage ?: "Не удалось сохранить PIN", savingPin = false) }
            }
        }
    }

    /**
     * Saves the theme without waiting; the state is not changed here.
     */
    fun setTheme(theme: String) {
        viewModelScope.launch { tokenStore.saveTheme(theme) }
    }

    private fun loadUserInfo() {
        viewModelScope.launch {
            // collect suspends for as long as the flow stays active, and each emission replaces
            // userInfo. The collection stops when viewModelScope is cancelled.
            tokenStore.getUserInfoFlow().collect { userInfo ->
                _state.update {
                    it.copy(
                        userInfo = userInfo,
                        isLoading = false,
                    )
                }
            }
        }
    }

}
