/*
 * Registers and unregisters an FCM token; each call answers with Result<Unit>.
 */
package com.seltezo.control.domain

interface PushRepository {
    suspend fun registerFcmToken(fcmToken: String): Result<Unit>

    suspend fun unregisterFcmToken(fcmToken: String): Result<Unit>
}
