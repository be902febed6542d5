package com.seltezo.control.presentation.profile

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun ProfileViewModel.runSetAppLockBiometricEnabled(enabled: Boolean) {
    // Turning biometrics off needs no PIN check and writes the store directly.
    if (!enabled) {
        appLockStore.setBiometricEnabled(false)
        return
    }
    // first() takes a single value and stops collecting.
    val hasPin = appLockStore.hasPinFlow.first()
    if (!hasPin) {
        // No PIN yet: ask to set one up first, then enable biometrics
        _state.update {
            it.copy(
                pinSetupRequired = true,
                pinSetupThenEnableBiometric = true,
                pinSetupMessage = "Сначала задайте PIN-код, затем включите отпечаток",
            )
        }
        return
    }
    // PIN exists: confirm it before enabling biometrics
    _state.update {
        // The store is not written on this path. The prompt starts with empty input.
        it.copy(
            appLockPromptEnable = true,
            appLockPromptInput = "",
            appLockPromptError = "Для включения отпечатка/лица введите PIN",
        )
    }
}
