/*
 * Compose effect cleanup that stops a playing MediaPlayer and then releases it.
 */
package com.seltezo.control.presentation.chat

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class VoicePlayerDisposable(
    private val scope: DisposableEffectScope,
    private val player: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        // Each step is wrapped on its own, so a failing stop still lets release run.
        runCatching {
            if (player.isPlaying) player.stop()
        }
        runCatching {
            player.release()
        }
    }
}
