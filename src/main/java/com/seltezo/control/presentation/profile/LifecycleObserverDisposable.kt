/*
 * Cleanup result for a Compose DisposableEffect that detaches an observer from the owner's
 * lifecycle when the effect leaves composition or restarts.
 */
package com.seltezo.control.presentation.profile

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * This only removes the observer; the caller must add it beforehand.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
