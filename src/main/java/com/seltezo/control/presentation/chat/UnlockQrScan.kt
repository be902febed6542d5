/*
 * Clears the QR scan lock flag held in Compose state.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.runtime.MutableState

internal fun unlockQrScan(
    scanLocked: MutableState<Boolean>,
) {
    scanLocked.value = false
}
