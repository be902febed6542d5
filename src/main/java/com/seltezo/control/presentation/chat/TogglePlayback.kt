/*
 * Toggles a voice clip between paused and playing and keeps the Compose state in step with the
 * MediaPlayer; any exception the player throws becomes an error message and a stopped state.
 */
package com.seltezo.control.presentation.chat

import android.media.MediaPlayer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private fun togglePlayback(
    player: MediaPlayer,
    isPlayingState: MutableState<Boolean>,
    positionMsState: MutableLongState,
    durationMsState: MutableLongState,
    loadErrorState: MutableState<String?>,
) {
    runCatching {
        if (player.isPlaying) {
            player.pause()
            isPlayingState.value = false
        } else {
            // Restart from the beginning once playback has reached the end
            if (positionMsState.longValue >= durationMsState.longValue && durationMsState.longValue > 0L) {
                player.seekTo(0)
                positionMsState.longValue = 0L
            }
            player.start()
            isPlayingState.value = true
        }
    }.onFailure {
        loadErrorState.value = "Не удалось воспроизвести"
        isPlayingState.value = false
    }
}
