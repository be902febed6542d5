/*
 * Turns calls on the authentication API into `Result` values, so callers receive failures as
 * values instead of catching exceptions. Each public operation calls one `AuthApi` method and
 * wraps its return value, or `Unit`, in a success. Any `Exception` it throws goes through
 * `mapException`, which rewrites it as a user-facing message and keeps the original as the cause.
 * That method looks for an HTTP error response first and then classifies network, timeout and SSL
 * failures.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.network.AuthResponse
import com.seltezo.control.data.network.AuthUser
import com.seltezo.control.data.network.CodeResponse
import com.seltezo.control.data.network.ResetPasswordRequest
import com.seltezo.control.domain.AuthRepository
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.net.ssl.SSLException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

class AuthRepositoryImpl(
    private val api: AuthApi
) : AuthRepository {

    /**
     * It is suspending because reading the response body suspends. The returned exception always
     * carries `e` as its cause, so the full stack is still available to logging.
     */
    suspend fun mapException(e: Exception): Exception {
        // Walk down to the innermost cause, stopping on self-references and cycles.
        var cause: Throwable? = e
        val seen = mutableSetOf<Throwable>()
        var deepest: Throwable = e
        // `seen` only stops loops that return to an exception already visited. For A→B→C,
        // `deepest` ends as C. For the cycle A→B→A, it ends as A once `seen.add(A)` fails the
        // second time.
        while (cause?.cause != null && cause.cause !== cause && seen.add(cause)) {
            cause = cause.cause
            deepest = cause ?: e
        }

        // A response error may be thrown directly or wrapped, so both the outer exception and the
        // innermost cause are checked.
        val httpEx = e as? ResponseException ?: deepest as? ResponseException
        if (httpEx != null) {
            // Prefer the server's own error text from the response body.
            val bodyText = try {
                httpEx.response.bodyAsText(Charsets.UTF_8)
            } catch (_: Exception) {
                // `bodyAsText` returns non-null text, so `bodyText` can be null only when reading
                // the body failed and the exception has no message. In that case the default
                // server-error text below is used.
                httpEx.message
            }

            val userMessage = if (bodyText != null) {
                val parsed = try {
                    // Fields other than `error` and `message` are ignored. A body that is not JSON
                    // fails to parse and falls back to the raw text.
                    Json { ignoreUnknownKeys = true }.decodeFromString(ErrorBody.serializer(), bodyText)
                } catch (_: Exception) {
                    null
                }

                val messageFromError = parsed?.error?.takeIf { !it.isNullOrBlank() }
                val messageFromMessage = parsed?.message?.takeIf { !it.isNullOrBlank() }

                // Blank fields are skipped. For `{"error":"","message":"Bad code"}` the message is
                // "Bad code".
                messageFromError ?: messageFromMessage ?: bodyText
            } else {
                httpEx.message ?: "Ошибка сервера"
            }

            return Exception(userMessage, e)
        }

        // The branches are checked in order and the first match wins. Unresolved hosts and refused
        // connections give the same no-connection message.
        return when {
            deepest is UnknownHostException ||
                deepest is UnresolvedAddressException -> Exception(
                "Нет связи с сервером. Проверьте подключение к интернету.", e
            )
            deepest is ConnectException -> Exception(
                "Нет связи с сервером. Проверьте подключение к интернету.", e
            )
            deepest is SocketTimeoutException ||
                deepest is HttpRequestTimeoutException ||
                e is HttpRequestTimeoutException -> Exception(
                "Сервер не отвечает. Попробуйте позже.", e
            )
            deepest is SSLException -> {
                val msg = deepest.message ?: ""
                // Certificate-trust and hostname failures get their own message. All other SSL
                // errors share a generic secure-connection message.
                if (msg.contains("checkServerTrusted", ignoreCase = true) ||
                    msg.contains("hostname aware", ignoreCase = true)
                ) {
                    Exception(
                        "Ошибка SSL. Установите обновление приложения с updates.example",
                        e
                    )
                } else {
                    Exception(
                        "Ошибка защищённого соединения с сервером. Обновите приложение.",
                        e
                    )
                }
            }
            else -> {
                // Blank messages and the literal text "null" are rejected, so the chain tries the
                // outer message, then the innermost one, then a default.
                val userMsg = e.localizedMessage?.takeIf { it.isNotBlank() && it != "null" }
                    ?: deepest.localizedMessage?.takeIf { it.isNotBlank() && it != "null" }
                    ?: "Ошибка сетевого запроса"
                Exception(userMsg, e)
            }
        }
    }

    /**
     * Only `Exception` subclasses are caught and turned into failures; other `Throwable`s
     * propagate.
     */
    override suspend fun login(email: String, password: String): Result<AuthResponse> = try {
        Result.success(api.login(email, password))
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun register(email: String, password: String, displayName: String?, inviteCode: String?): Result<AuthResponse> = try {
        // No phone is asked for on sign-up; the invite code joins the new user to its organization.
        Result.success(api.register(email, password, displayName.orEmpty(), "", inviteCode))
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun sendCode(email: String): Result<CodeResponse> = try {
        Result.success(api.sendCode(email))
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun verifyCode(email: String, code: String): Result<Unit> = try {
        // The API's return value is discarded, and success is reported as `Unit`.
        api.verifyCode(email, code)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun forgotPassword(email: String): Result<Unit> = try {
        api.forgotPassword(email)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun resetPassword(email: String, code: String, newPassword: String): Result<Unit> = try {
        // The request is built with the arguments ordered email, new password, then code, which
        // differs from this method's parameter order.
        api.resetPassword(ResetPasswordRequest(email, newPassword, code))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun verifyResetCode(email: String, code: String): Result<Unit> = try {
        api.verifyResetCode(email, code)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun updateProfile(
        token: String,
        name: String,
        phone: String,
        email: String?,
        code: String?
    ): Result<AuthUser> = try {
        // `email` and `code` are passed through unchanged, including when they are null.
        Result.success(api.updateProfile(token, name, phone, email, code))
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }

    override suspend fun sendProfileVerificationCode(token: String): Result<CodeResponse> = try {
        Result.success(api.sendProfileVerificationCode(token))
    } catch (e: Exception) {
        Result.failure(mapException(e))
    }
}
