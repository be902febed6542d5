package com.seltezo.control.data.network

import com.seltezo.control.ApiConfig
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.stub.StubServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** Starts the stand-in server on a free port and points ApiConfig at it. */
fun startStandIn() {
    val port = StubServer.start(0)
    System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
}

/**
 * The client of AppModule.provideHttpClient, copied verbatim: AppModule does not compile yet, so
 * it can't be called from here.
 */
fun provideHttpClient(
    tokenStore: AuthTokenStore
): HttpClient = HttpClient(CIO) {
    install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true })
    }
    install(HttpTimeout) {
        requestTimeoutMillis = 120_000
        connectTimeoutMillis = 15_000
        socketTimeoutMillis  = 120_000
    }
    expectSuccess = false
    HttpResponseValidator {
        validateResponse { response ->
            if (response.status == HttpStatusCode.Unauthorized) {
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    tokenStore.clearSessionSecurely()
                }
            }
        }
    }
}

/** Registers a user the way the app does (send-code, the code from the server log, verify-code, register). */
suspend fun AuthApi.registerWithCode(email: String, password: String, name: String, phone: String): AuthResponse {
    sendCode(email)
    val code = StubServer.codeFor(email) ?: error("no code for $email")
    verifyCode(email, code)
    return register(email, password, name, phone)
}
