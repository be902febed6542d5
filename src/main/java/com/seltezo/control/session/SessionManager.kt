/*
 * Keeps the stored auth token fresh in the background and ends the session. refreshSessionIfNeeded
 * reads the current token once on its own IO scope and trades it for a new one, and a 401 reply
 * hands off to endSession. endSession unregisters the push token and logs out while the token is
 * still stored, then always clears the store.
 */
package com.seltezo.control.session

import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.push.PushTokenManager
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class SessionManager @Inject constructor(
    private val authApi: AuthApi,
    private val tokenStore: AuthTokenStore,
    private val pushTokenManager: PushTokenManager
) {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun refreshSessionIfNeeded() {
        scope.launch {
            val currentToken = tokenStore.tokenFlow.first()
            // A missing, blank or demo token skips the network call entirely.
            if (currentToken.isNullOrBlank() || currentToken == "demo-token-12345") return@launch
            try {
                val response = authApi.refreshToken(currentToken)
                tokenStore.saveToken(response.token)
            } catch (t: Throwable) {
                // Only a 401 ends the session; network errors and other statuses are swallowed,
                // and the old token stays stored.
                if (t is ResponseException && t.response.status == HttpStatusCode.Unauthorized) {
                    endSession()
                }
            }
        }
    }

    suspend fun endSession() {
        val currentToken = tokenStore.tokenFlow.first()
        if (!currentToken.isNullOrBlank() && currentToken != "demo-token-12345") {
            // The push token is removed first, while the session's token still authorizes it.
            pushTokenManager.unregisterCurrentToken()
            // Logout failures are ignored so the local session is still cleared.
            try {
                authApi.logout(currentToken)
            } catch (_: Throwable) {
            }
        }
        // Runs even with no token or the demo token.
        tokenStore.clearSessionSecurely()
    }
}
