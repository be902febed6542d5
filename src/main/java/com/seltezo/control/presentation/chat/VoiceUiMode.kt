package com.seltezo.control.presentation.chat

private enum class VoiceUiMode {
    Idle,
    RecordingHold,
    RecordingLocked,
    Pending
}
