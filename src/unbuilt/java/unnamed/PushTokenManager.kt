/*
 * Sends the device's Firebase Cloud Messaging token to the push repository. register takes a token
 * from the caller, while initAndRegister first makes sure a FirebaseApp exists, then fetches the
 * current token and registers it. Both store the token in lastToken only after the repository
 * reports success, and initAndRegister uses that value to skip a token that is already registered.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.seltezo.control.domain.PushRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.withContext

class PushTokenManager(
    private val repository: PushRepository
) {
    /**
     * Set only on success, so a failed registration is retried on the next call; register itself
     * does not compare against it.
     */
    private var lastToken: String? = null

    suspend fun register(token: String) {
        val blank = token.isBlank()
        if (blank) return
        val result = repository.registerFcmToken(token)
        result.onSuccess {
            lastToken = token
        }
    }

    suspend fun initAndRegister(context: Context) {
        // Firebase project settings; nothing is initialised or registered while any of them is blank
        val applicationId = ""
        val apiKey = ""
        val projectId = ""
        val senderId = ""
        // The sender ID is optional and is passed as null when blank.
        val isValid = applicationId.isNotBlank() && apiKey.isNotBlank() && projectId.isNotBlank()
        if (!isValid) return

        val apps = FirebaseApp.getApps(context)
        // An existing app is reused; if initialisation throws, the error is logged and nothing is
        // registered.
        if (apps.isEmpty()) {
            try {
                val options = FirebaseOptions.Builder()
                    .setApplicationId(applicationId)
                    .setApiKey(apiKey)
                    .setGcmSenderId(if (senderId.isNotBlank()) senderId else null)
                    .setProjectId(projectId)
                    .build()
                FirebaseApp.initializeApp(context, options)
            } catch (e: Exception) {
                Log.w("PushTokenManager", "Firebase init failed: ${e.message}")
                return
            }
        }

        // Failures while fetching or registering the token are logged, not rethrown.
        try {
            // Tasks.await blocks until the token task completes, so it runs inside withContext.
            val token = withContext(f41.c) { Tasks.await(FirebaseMessaging.getInstance().token) }
            val isTokenBlank = token.isBlank()
            if (isTokenBlank) return
            if (token == lastToken) return

            val result = repository.registerFcmToken(token)
            result.onSuccess {
                lastToken = token
                Log.d("PushTokenManager", "FCM token registered")
            }
        } catch (e: Exception) {
            Log.w("PushTokenManager", "FCM token registration failed: ${e.message}")
        }
    }
}
