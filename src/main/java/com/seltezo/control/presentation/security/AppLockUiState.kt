/*
 * Immutable snapshot of app-lock settings plus an optional error message, published as UI state.
 */
package com.seltezo.control.presentation.security

data class AppLockUiState(
    val enabled: Boolean = false,
    val hasPin: Boolean = false,
    val biometricEnabled: Boolean = false,
    val biometricAvailable: Boolean = false,
    val quickEntryEnabled: Boolean = true,
    val error: String? = null
)
