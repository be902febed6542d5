package com.seltezo.control.presentation.security

/**
 * Визуальное состояние клавиатуры ввода PIN.
 */
internal enum class PinEntryFeedback {
    Neutral,
    /**
     * Declaration order fixes the ordinals: Neutral is 0 and Error is 3.
     */
    Verifying,
    Success,
    Error,
}
