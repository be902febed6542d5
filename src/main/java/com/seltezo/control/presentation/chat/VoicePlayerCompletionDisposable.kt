/*
 * Compose effect cleanup that removes the player's completion listener, so later completions no
 * longer reach the disposed effect.
 */
package com.seltezo.control.presentation.chat

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

internal class VoicePlayerCompletionDisposable(
    private val player: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        player.setOnCompletionListener(null)
    }
}
