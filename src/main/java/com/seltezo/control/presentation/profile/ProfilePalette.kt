package com.seltezo.control.presentation.profile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the profile cabinet, taken from the current colour scheme by rememberProfilePalette.
 */
@Immutable
data class ProfilePalette(
    val background: Color,
    val card: Color,
    val text: Color,
    val muted: Color,
    val accent: Color,
    val border: Color,
    val isDark: Boolean
)
