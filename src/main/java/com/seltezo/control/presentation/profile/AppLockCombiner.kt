package com.seltezo.control.presentation.profile

// Bundles the four app lock flags into one value for a combined flow
internal fun combineAppLock(
    enabled: Boolean,
    biometricEnabled: Boolean,
    hasPin: Boolean,
    suppressPrompt: Boolean,
): ProfileViewModel.Quad<Boolean, Boolean, Boolean, Boolean> = ProfileViewModel.Quad(
    enabled,
    biometricEnabled,
    hasPin,
    suppressPrompt,
)
