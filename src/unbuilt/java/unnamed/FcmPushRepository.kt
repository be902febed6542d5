/*
 * Registers and unregisters the device's push token with the backend, sending the stored auth
 * token with each call and turning any caught exception into a failed Result instead of throwing.
 */
package unnamed

import com.seltezo.control.data.network.PushApi
import com.seltezo.control.domain.PushRepository

import kotlinx.coroutines.withTimeout

class FcmPushRepository(
    private val api: PushApi,
    private val authStore: AuthStore,
) : PushRepository {

    override suspend fun registerFcmToken(token: String): Result<Unit> {
        return try {
            val authToken = getAuthToken()
            api.registerToken(authToken, token)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun unregisterFcmToken(token: String): Result<Unit> {
        return try {
            val authToken = getAuthToken()
            api.unregisterToken(authToken, token)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun getAuthToken(): String {
        // Waits up to 5000 ms for the snapshot; a timeout throws and, like a null token, ends as a
        // failed Result in the callers.
        return withTimeout(5000) {
            authStore.snapshot()
        } ?: throw Exception("Unauthorized")
    }
}
