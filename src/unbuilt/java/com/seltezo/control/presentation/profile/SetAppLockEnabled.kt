package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun ProfileViewModel.runSetAppLockEnabled(enabled: Boolean) {
    // Disabling always reaches setEnabled. Enabling reaches it only when a PIN exists.
    if (enabled) {
        val hasPin = appLockStore.hasPinFlow.first()
        if (!hasPin) {
            // No PIN yet: ask to set one up first, then enable the lock
            _state.update {
                it.copy(
                    pinSetupRequired = true,
                    pinSetupThenEnableLock = true,
                    pinSetupMessage = "Сначала задайте PIN-код для входа",
                )
            }
            // Skips setEnabled, so the stored lock flag stays unchanged.
            return
        }
    }
    appLockStore.setEnabled(enabled)
}
