package com.seltezo.control.security

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the app is unlocked right now. One instance (singleton) is shared by MainActivity, which
 * shows AppLockScreen over the app while [unlocked] is false, and AppLockViewModel, which feeds it
 * the stored settings and reports each successful unlock.
 *
 * The app is unlocked when the lock is off or has no PIN, after a PIN or biometric unlock, and,
 * with quick entry on, when the last unlock was less than [QUICK_ENTRY_WINDOW_MS] ago.
 */
@Singleton
class AppLockManager @Inject constructor() {

    companion object {
        const val QUICK_ENTRY_WINDOW_MS = 5 * 60 * 1000L
    }

    private var lockRequired = false
    private var quickEntryEnabled = true
    private var lastUnlockAtMs = 0L

    // Unlocked until the first configuration says a lock is required.
    private val _unlocked = MutableStateFlow(true)
    val unlocked: StateFlow<Boolean> = _unlocked.asStateFlow()

    private var configured = false

    fun updateConfiguration(
        appLockEnabled: Boolean,
        pinConfigured: Boolean,
        quickEntryEnabled: Boolean,
        lastUnlockAtMs: Long,
        nowMs: Long = System.currentTimeMillis()
    ) {
        lockRequired = appLockEnabled && pinConfigured
        this.quickEntryEnabled = quickEntryEnabled
        this.lastUnlockAtMs = maxOf(this.lastUnlockAtMs, lastUnlockAtMs)
        when {
            !lockRequired -> _unlocked.value = true
            // The first configuration decides whether the app starts locked.
            !configured -> _unlocked.value = isWithinQuickEntry(nowMs)
        }
        configured = true
    }

    fun markUnlocked(atMs: Long) {
        lastUnlockAtMs = atMs
        _unlocked.value = true
    }

    /**
     * Called when the app comes back to the foreground: with a lock required, the lock screen
     * shows again unless quick entry still covers the last unlock.
     */
    fun onAppForegrounded(nowMs: Long = System.currentTimeMillis()) {
        if (lockRequired && !isWithinQuickEntry(nowMs)) {
            _unlocked.value = false
        }
    }

    private fun isWithinQuickEntry(nowMs: Long): Boolean =
        quickEntryEnabled && lastUnlockAtMs > 0L && nowMs - lastUnlockAtMs in 0 until QUICK_ENTRY_WINDOW_MS
}
