/*
 * Sends authenticated JSON requests that register or remove a push token on the server. Both
 * methods target the same path and attach the bearer token and a typed request body. Each response
 * then passes through requireSuccess, which turns any non-success status into an exception.
 */
package com.seltezo.control.data.network

import com.seltezo.control.utils.ErrorMessages
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class PushApi(private val client: HttpClient, private val baseUrl: String) {
    private suspend fun requireSuccess(response: HttpResponse): HttpResponse {
        if (response.status.isSuccess()) return response

        // The body is read only for a failed status, so the parsed server text becomes the
        // exception message that callers see.
        val serverMessage = response.bodyAsText()
        throw Exception(ErrorMessages.parseServerError(serverMessage))
    }

    /** Зарегистрировать токен для push-уведомлений. */
    suspend fun registerToken(token: String, pushToken: String) {
        requireSuccess(client.post("$baseUrl/api/push/register") {
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(RegisterPushTokenRequest(pushToken))
        })
    }

    /** Удалить токен push-уведомлений. */
    suspend fun unregisterToken(token: String, pushToken: String) {
        // Removal uses DELETE on the registration path and sends the token in a JSON body, not in
        // the URL.
        requireSuccess(client.delete("$baseUrl/api/push/register") {
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(UnregisterPushTokenRequest(pushToken))
        })
    }
}
