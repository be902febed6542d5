/*
 * Cancels the given voice recorder when the owning Compose effect leaves the composition.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.runtime.DisposableEffectResult
import com.seltezo.control.utils.ChatVoiceRecorder

class VoiceRecorderDisposer(
    private val voiceRecorder: ChatVoiceRecorder
) : DisposableEffectResult {
    override fun dispose() {
        voiceRecorder.cancel()
    }
}
