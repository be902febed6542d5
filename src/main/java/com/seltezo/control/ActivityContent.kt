/*
 * Sets MainActivity's Compose content. The saved theme choice decides dark or light mode. The
 * navigation graph is composed inside that theme, and the lock screen is composed alongside it
 * whenever the lock view model reports the app as locked.
 */
package com.seltezo.control

import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.presentation.AppNavGraph
import com.seltezo.control.presentation.security.AppLockScreen
import com.seltezo.control.presentation.security.AppLockViewModel
import com.seltezo.control.ui.theme.GocControlTheme

/**
 * MainActivity's content: the theme the user chose in the profile, the navigation graph, and the
 * app lock over it while the app is locked.
 */
internal fun MainActivity.showContent() = setContent {
    // Until the store's flow emits, the theme is "system", so the first frame follows the device
    // setting. Any stored value other than "dark" or "light" also falls back to the device
    // setting.
    val theme by tokenStore.themeFlow.collectAsState(initial = "system")
    GocControlTheme(
        darkTheme = when (theme) {
            "dark" -> true
            "light" -> false
            else -> isSystemInDarkTheme()
        }
    ) {
        AppNavGraph(tokenStore, pushNavigationStore)
        // Composed after the navigation graph in the same block, so the graph stays composed while
        // the lock screen shows.
        AppLockOverlay()
    }
}

@Composable
private fun AppLockOverlay(viewModel: AppLockViewModel = hiltViewModel()) {
    val unlocked by viewModel.unlocked.collectAsState()
    val state by viewModel.state.collectAsState()
    // The lock screen is in composition only while unlocked is false. It leaves composition as
    // soon as the view model emits true.
    if (!unlocked) {
        AppLockScreen(
            hasPin = state.hasPin,
            biometricAvailable = state.biometricAvailable,
            biometricEnabled = state.biometricEnabled,
            message = state.error,
            onSubmitPin = { pin, onResult -> viewModel.submitPin(pin, onResult) },
            onBiometricSuccess = viewModel::onBiometricSuccess,
            onEmergencyDisable = viewModel::emergencyDisable
        )
    }
}
