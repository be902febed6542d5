/*
 * Immutable snapshot of connectivity, queue size and banner text for the sync status UI.
 */
package com.seltezo.control.presentation.sync

data class SyncStatusState(
    val isOnline: Boolean = true,
    val pendingCount: Int = 0,
    val message: String = "",
    val isVisible: Boolean = false,
    val isSyncing: Boolean = false,
)
