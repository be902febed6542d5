/*
 * Registers or unregisters a push-notification token with the server. Each call first gets the
 * auth token and then calls the API with both tokens. Every outcome, including a missing auth
 * token, comes back as a Result instead of a thrown exception.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.network.PushApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.PushRepository
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

class PushRepositoryImpl(
    private val api: PushApi,
    private val tokenStore: AuthTokenStore
) : PushRepository {

    // Waits up to 5 seconds for a non-blank auth token.
    private suspend fun authToken(): String {
        // withTimeoutOrNull gives null when no token is emitted in time, and the elvis turns that
        // null into an exception that both callers catch into Result.failure.
        return withTimeoutOrNull(5_000L) {
            FilteredTokenFlow(tokenStore.tokenFlow).first()
        } ?: throw Exception("Unauthorized")
    }

    override suspend fun registerFcmToken(fcmToken: String): Result<Unit> {
        return try {
            val token = authToken()
            api.registerToken(token, fcmToken)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun unregisterFcmToken(fcmToken: String): Result<Unit> {
        return try {
            val token = authToken()
            api.unregisterToken(token, fcmToken)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
