/*
 * Handles one press on the voice mic button and reads the mode and every callback through State,
 * so each press sees their current values. A press while the mode is RecordingLocked only waits
 * for the finger to lift and then stops the recording. A press from Idle or RecordingHold first
 * checks permission and starts recording from Idle. It then tracks upward drag to report lock
 * progress and lock the recording, or stops it on an earlier release.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUp

internal suspend fun AwaitPointerEventScope.voiceMicPointerLoop(
    lockSlopPx: Float,
    modeUpdated: State<VoiceUiMode>,
    stopLockedUpdated: State<() -> Unit>,
    permissionUpdated: State<() -> Boolean>,
    startRecordingUpdated: State<() -> Boolean>,
    lockProgressUpdated: State<(Float) -> Unit>,
    lockedUpdated: State<() -> Unit>,
    releaseStopUpdated: State<() -> Unit>,
) {
    // requireUnconsumed = false accepts the press even if another handler already consumed the
    // down event.
    val down = awaitFirstDown(requireUnconsumed = false)
    val pid = down.id
    // While locked, a tap on the button stops the recording when the finger is lifted.
    if (modeUpdated.value == VoiceUiMode.RecordingLocked) {
        while (true) {
            val ev = awaitPointerEvent()
            // If this pointer is missing from the event, the loop ends without calling stop.
            val c = ev.changes.firstOrNull { it.id == pid } ?: break
            if (c.changedToUp()) {
                c.consume()
                stopLockedUpdated.value()
                break
            }
            c.consume()
        }
        return
    }
    // Any other mode ignores the press.
    if (modeUpdated.value != VoiceUiMode.Idle && modeUpdated.value != VoiceUiMode.RecordingHold) return
    if (!permissionUpdated.value()) return
    if (modeUpdated.value == VoiceUiMode.Idle) {
        // In RecordingHold the recording is already running, so start is called only from Idle; a
        // false result abandons the gesture.
        if (!startRecordingUpdated.value()) return
    }
    // Dragging upward by lockSlopPx locks the recording; releasing earlier stops it.
    val startY = down.position.y
    var latched = false
    while (true) {
        val ev = awaitPointerEvent()
        // Losing the pointer ends the gesture without a stop or progress reset.
        val c = ev.changes.firstOrNull { it.id == pid } ?: return
        if (!latched) {
            val dy = startY - c.position.y
            // Example: lockSlopPx 100 and a finger 40 px above the start give dy 40 and progress
            // 0.4; moving below the start gives negative dy, clamped to 0.
            val p = (dy / lockSlopPx).coerceIn(0f, 1f)
            lockProgressUpdated.value(p)
            // After latching, progress is no longer updated and the lift below skips the stop, so
            // the recording stays locked.
            if (dy >= lockSlopPx) {
                latched = true
                lockProgressUpdated.value(1f)
                lockedUpdated.value()
            }
        }
        if (c.changedToUp()) {
            c.consume()
            if (!latched) {
                lockProgressUpdated.value(0f)
                releaseStopUpdated.value()
            }
            return
        }
        c.consume()
    }
}
