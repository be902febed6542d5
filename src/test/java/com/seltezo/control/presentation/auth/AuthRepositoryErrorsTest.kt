/*
 * Builds AuthRepositoryImpl over a client set up like the app's and logs in against a closed local
 * port. The Result's exception must carry the no-connection text, not the raw socket error.
 */
package com.seltezo.control.presentation.auth

import android.app.Application
import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.repo.AuthRepositoryImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AuthRepositoryImpl's user-facing text when the server cannot be reached at all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryErrorsTest {
    @Test
    fun unreachableServerGivesTheNoConnectionText() = runBlocking {
        // A port that was free a moment ago: nothing listens on it.
        val port = ServerSocket(0).use { it.localPort }
        // Set up as AppModule's client is: unknown JSON keys are ignored, and non-2xx responses
        // are returned rather than thrown.
        val client = HttpClient(CIO) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            expectSuccess = false
        }
        val repository = AuthRepositoryImpl(AuthApi(client, "http://127.0.0.1:$port"))
        // login returns a Result instead of throwing, so the failure is read through
        // exceptionOrNull.
        val login = repository.login("anna@example.org", "secret123")
        assertEquals("Нет связи с сервером. Проверьте подключение к интернету.", login.exceptionOrNull()?.message)
        client.close()
    }
}
