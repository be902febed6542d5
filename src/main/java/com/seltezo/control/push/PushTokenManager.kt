/*
 * Makes sure a Firebase app exists, either one already set up or one built from the companion
 * constants, then fetches the messaging token and passes it to PushRepository. The singleton keeps
 * the last token the repository accepted. refreshAndRegister uses that token to skip repeats,
 * onTokenRefreshed updates it, and unregisterCurrentToken reads and clears it. refreshAndRegister
 * initializes Firebase itself, so callers need not do so first.
 */
package com.seltezo.control.push

import android.content.Context
import android.util.Log
import com.seltezo.control.domain.PushRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PushTokenManager @Inject constructor(
    private val pushRepository: PushRepository,
) {
    /**
     * Set only when the repository reports success. It is held in memory only and starts null in
     * each process.
     */
    private var lastRegisteredToken: String? = null

    fun hasBuildConfigCredentials(): Boolean =
        FCM_APP_ID.isNotBlank() &&
            FCM_API_KEY.isNotBlank() &&
            FCM_PROJECT_ID.isNotBlank()

    /**
     * True when an app is already initialized, or when the constants would let
     * ensureFirebaseInitialized build one.
     */
    fun isFirebaseConfigured(context: Context): Boolean =
        FirebaseApp.getApps(context).isNotEmpty() || hasBuildConfigCredentials()

    @Deprecated("Use isFirebaseConfigured(context)", ReplaceWith("isFirebaseConfigured(context)"))
    fun isFirebaseConfigured(): Boolean = hasBuildConfigCredentials()

    fun lastKnownToken(): String? = lastRegisteredToken

    fun ensureFirebaseInitialized(context: Context): Boolean {
        // An existing app wins over the constants. Enabling auto-init runs inside runCatching, so
        // a failure there still returns true.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            runCatching {
                FirebaseMessaging.getInstance().isAutoInitEnabled = true
            }
            return true
        }
        if (!hasBuildConfigCredentials()) {
            Log.w(
                "PushTokenManager",
                "FCM not configured — add google-services.json or fcm.* to local.properties",
            )
            return false
        }
        return try {
            val options = FirebaseOptions.Builder()
                .setApplicationId(FCM_APP_ID)
                .setApiKey(FCM_API_KEY)
                .setProjectId(FCM_PROJECT_ID)
                .apply {
                    // The sender id is optional, and a blank value is not set on the builder.
                    if (FCM_SENDER_ID.isNotBlank()) {
                        setGcmSenderId(FCM_SENDER_ID)
                    }
                }
                .build()
            // Any exception from building or initializing is caught below, logged, and reported as
            // false.
            FirebaseApp.initializeApp(context, options)
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            true
        } catch (error: Exception) {
            Log.w("PushTokenManager", "Firebase init failed: ${error.message}")
            false
        }
    }

    suspend fun refreshAndRegister(context: Context, force: Boolean = false) {
        // Without Firebase there is no token source, so nothing is registered.
        if (!ensureFirebaseInitialized(context)) return

        try {
            // Tasks.await blocks its thread until the token task finishes, so it runs on the IO
            // dispatcher.
            val token = withContext(Dispatchers.IO) {
                Tasks.await(FirebaseMessaging.getInstance().token)
            }
            if (token.isBlank()) return
            
            // Passing force re-sends a token equal to the cached one. For example, after token T
            // succeeds, a later unforced call that gets T returns here.
            if (!force && token == lastRegisteredToken) return
            
            // For example, a 12-character token logs as its first five characters, three dots,
            // then its last five. A token of 10 or fewer characters logs as "***".
            val maskedToken = if (token.length > 10) "${token.take(5)}...${token.takeLast(5)}" else "***"
            Log.d("PushTokenManager", "Current FCM Token: $maskedToken")
            
            pushRepository.registerFcmToken(token)
                .onSuccess {
                    // A failure leaves the cache unchanged, so the next unforced call retries the
                    // same token.
                    lastRegisteredToken = token
                    Log.d("PushTokenManager", "FCM token registered")
                }
                .onFailure { error ->
                    Log.w("PushTokenManager", "FCM token register API failed: ${error.message}")
                }
        } catch (error: Exception) {
            Log.w("PushTokenManager", "FCM token registration failed: ${error.message}")
        }
    }

    suspend fun unregisterCurrentToken() {
        // Nothing is sent unless a registration has succeeded in this process.
        val token = lastRegisteredToken ?: return
        pushRepository.unregisterFcmToken(token)
        // The cache is cleared once the call returns, whatever result it carries. An exception
        // from the call leaves it set.
        lastRegisteredToken = null
    }

    suspend fun onTokenRefreshed(token: String) {
        if (token.isBlank()) return
        // No initialization, duplicate check or failure logging happens here. Only a success
        // updates the cache.
        pushRepository.registerFcmToken(token)
            .onSuccess { lastRegisteredToken = token }
    }

    companion object {
        // Firebase credentials used when no google-services.json config is present
        private const val FCM_APP_ID = "YOUR_FCM_APP_ID"
        private const val FCM_API_KEY = "YOUR_FCM_API_KEY"
        private const val FCM_PROJECT_ID = "YOUR_FCM_PROJECT_ID"
        private const val FCM_SENDER_ID = "YOUR_FCM_SENDER_ID"
    }
}
