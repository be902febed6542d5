/*
 * Lists four voice states: idle, recording held or locked, and pending.
 */
package com.seltezo.control.presentation.chat

internal enum class VoiceUiMode {
    Idle,
    RecordingHold,
    RecordingLocked,
    Pending
}
