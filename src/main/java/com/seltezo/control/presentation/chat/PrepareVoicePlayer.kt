/*
 * Loads a voice file into a reused MediaPlayer and stores its length in milliseconds.
 */
package com.seltezo.control.presentation.chat

import android.media.MediaPlayer
import androidx.compose.runtime.MutableLongState
import java.io.File

private fun prepareVoicePlayer(
    player: MediaPlayer,
    file: File,
    durationMsState: MutableLongState,
) {
    player.reset()
    player.setDataSource(file.absolutePath)
    player.prepare()
    // A negative duration is clamped to 0.
    durationMsState.longValue = player.duration.toLong().coerceAtLeast(0L)
}
