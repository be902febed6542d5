/*
 * Wraps the server's authentication endpoints as suspend calls over one shared Ktor HttpClient,
 * each joining baseUrl to a fixed path. Each method sends either a JSON body or only a bearer
 * header, checks the status, and decodes the response body into its declared return type on
 * success. Any status outside 2xx goes through toException, which reads the body text and throws
 * it as a ResponseException. The class keeps no state beyond the client and baseUrl, so calls are
 * independent of one another.
 */
package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.client.plugins.ResponseException

/**
 * baseUrl is joined to each path by plain string templating, so a trailing slash in it puts "//"
 * in every request path.
 */
class AuthApi(
    private val client: HttpClient,
    private val baseUrl: String,
) {
    /**
     * inviteCode defaults to null, so callers without an invite can leave it out.
     */
    suspend fun register(
        email: String,
        password: String,
        name: String,
        phone: String,
        inviteCode: String? = null,
    ): AuthResponse {
        val response = client.post("$baseUrl/api/auth/register") {
            contentType(ContentType.Application.Json)
            setBody(
                AuthRequest(
                    email = email,
                    password = password,
                    name = name,
                    phone = phone,
                    inviteCode = inviteCode,
                ),
            )
        }
        // isSuccess accepts only 200–299, and the body is never decoded for other statuses. A 409,
        // for example, throws here before the AuthResponse is built.
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        // body() relies on the client's installed content negotiation. A JSON shape that does not
        // match AuthResponse fails here, after the status check has passed.
        return response.body()
    }

    suspend fun login(
        email: String,
        password: String,
    ): AuthResponse {
        val response = client.post("$baseUrl/api/auth/login") {
            contentType(ContentType.Application.Json)
            // Only email and password are named, so AuthRequest's other fields take whatever
            // defaults it declares.
            setBody(AuthRequest(email = email, password = password))
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    suspend fun updateProfile(
        token: String,
        name: String,
        phone: String,
        email: String? = null,
        code: String? = null,
    ): AuthUser {
        // This is the only PATCH call, and it returns the updated AuthUser rather than a token
        // response.
        val response = client.patch("$baseUrl/api/auth/profile") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            // Name and phone always go out; email and code only when a new e-mail is confirmed with a
            // code (null fields are omitted).
            setBody(ProfileUpdateRequest(name = name, phone = phone, email = email, code = code))
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    /**
     * sendCode and verifyCode both reuse CodeResponse as their result type, so callers read the
     * same shape from both.
     */
    suspend fun sendCode(email: String): CodeResponse {
        val response = client.post("$baseUrl/api/auth/send-code") {
            contentType(ContentType.Application.Json)
            setBody(CodeRequest(email = email))
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    suspend fun verifyCode(
        email: String,
        code: String,
    ): CodeResponse {
        val response = client.post("$baseUrl/api/auth/verify-code") {
            contentType(ContentType.Application.Json)
            setBody(CodeVerifyRequest(email = email, code = code))
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    /**
     * forgotPassword sends the same CodeRequest body as sendCode, but to a different path.
     */
    suspend fun forgotPassword(email: String): CodeResponse {
        val response = client.post("$baseUrl/api/auth/forgot-password") {
            contentType(ContentType.Application.Json)
            setBody(CodeRequest(email = email))
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    /**
     * Unlike the other calls, this one takes a ready-made request object and sends it unchanged.
     */
    suspend fun resetPassword(request: ResetPasswordRequest): CodeResponse {
        val response = client.post("$baseUrl/api/auth/reset-password") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    suspend fun verifyResetCode(
        email: String,
        code: String,
    ): CodeResponse {
        // This uses the same CodeVerifyRequest shape as verifyCode, but on the reset path.
        val response = client.post("$baseUrl/api/auth/verify-reset-code") {
            contentType(ContentType.Application.Json)
            setBody(CodeVerifyRequest(email = email, code = code))
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    // Sends a code to the signed-in user's e-mail, confirming a change of e-mail in the profile.
    suspend fun sendProfileVerificationCode(token: String): CodeResponse {
        // No body or content type is set; the bearer header alone identifies the user.
        val response = client.post("$baseUrl/api/auth/profile/send-code") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    // Exchanges the current token for a new one; a 401 means the token is no longer valid.
    suspend fun refreshToken(token: String): RefreshTokenResponse {
        val response = client.post("$baseUrl/api/auth/refresh") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
        return response.body()
    }

    // Ends the token's session on the server.
    suspend fun logout(token: String) {
        // On success nothing is read or decoded, and the method returns Unit.
        val response = client.post("$baseUrl/api/auth/logout") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!response.status.isSuccess()) {
            throw toException(response)
        }
    }

    // Wraps a failed response together with its body text.
    private suspend fun toException(response: HttpResponse): Throwable {
        // bodyAsText reads the whole error body, so the exception carries the server's text even
        // after the response is no longer readable.
        val body = response.bodyAsText()
        // The exception is returned rather than thrown, so each call site writes the throw.
        // Because it is the base ResponseException, callers must inspect response.status to tell a
        // 4xx from a 5xx.
        return ResponseException(response, body)
    }
}
