/*
 * Restarts chat syncing after a boot, a locked boot or an app update, but only when a non-blank
 * auth token is stored. It gets the Hilt dependencies through an entry point inside an IO
 * coroutine, which goAsync keeps alive.
 */
package com.seltezo.control.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChatBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a null action ends handling at once.
        val action = intent?.action ?: return
        if (action != Intent.ACTION_BOOT_COMPLETED &&
            action != Intent.ACTION_LOCKED_BOOT_COMPLETED &&
            action != Intent.ACTION_MY_PACKAGE_REPLACED) {
            return
        }

        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val entryPoint = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    ChatSyncEntryPoint::class.java
                )
                val token = entryPoint.authTokenStore().tokenFlow.first()
                if (!token.isNullOrBlank()) {
                    // Restart the sync scheduler after reboot/update.
                    ChatSyncScheduler.start(context)
                    entryPoint.chatBackgroundSyncService().syncAndNotify()
                }
            } finally {
                // This runs in finally so the held broadcast is released even when reading the
                // token or syncing throws.
                pendingResult.finish()
            }
        }
    }
}
