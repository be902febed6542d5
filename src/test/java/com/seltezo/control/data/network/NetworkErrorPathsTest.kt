package com.seltezo.control.data.network

import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.stub.StubServer
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.seltezo.control.di.AppModule

/** The error paths the repositories rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkErrorPathsTest {
    private lateinit var tokenStore: AuthTokenStore

    @Before
    fun setUp() {
        startStandIn()
        FakeAndroidKeyStore.install()
        tokenStore = AuthTokenStore(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun errorBodyBecomesTheShownMessage() = runBlocking {
        val client = AppModule.provideHttpClient(tokenStore)
        val auth = AuthApi(client, ApiConfig.baseUrl)
        val token = auth.registerWithCode("err@example.test", "secret1", "Ирина", "+79990000001").token
        // {"error": …, "message": …} of a 4xx: the message is what the UI shows.
        val products = ProductApi(client, ApiConfig.baseUrl)
        val e = runCatching { products.addProduct(token, 999, ProductRequest(organizationId = 999, name = "X", stock = 1f, sellPrice = 1)) }.exceptionOrNull()
        assertEquals("Организация не найдена", e?.message)
        // AuthApi keeps the response, so the status and body reach AuthRepositoryImpl.
        val login = runCatching { auth.login("err@example.test", "wrong") }.exceptionOrNull() as ResponseException
        assertEquals(HttpStatusCode.BadRequest, login.response.status)
        // Registering needs the e-mail code: without verify-code it fails with the server's text.
        val noCode = runCatching { auth.register("nocode@example.test", "secret1", "Пётр", "") }.exceptionOrNull() as ResponseException
        assertTrue(noCode.message!!.contains("Email не подтверждён"))
        // Unknown paths are a 404 with "Endpoint not found" and the path, never a 401.
        val org = runCatching { OrganizationApi(client, ApiConfig.baseUrl).lookupBik(token, "12") }.exceptionOrNull()
        assertEquals("БИК должен содержать 9 цифр", org?.message)
        val push = PushApi(client, "${ApiConfig.baseUrl}/missing")
        val unknown = runCatching { push.registerToken(token, "fcm-1") }.exceptionOrNull()
        assertEquals("Эндпоинт не найден на сервере (/missing/api/push/register). Обновите backend.", unknown?.message)
        Unit
    }

    @Test
    fun unauthorizedClearsTheSession() = runBlocking {
        val client = AppModule.provideHttpClient(tokenStore)
        tokenStore.saveToken("stale-token", "7")
        assertEquals("stale-token", tokenStore.tokenFlow.first())
        val tasks = TaskApi(client, ApiConfig.baseUrl)
        val e = runCatching { tasks.getTasks("stale-token", 1) }.exceptionOrNull()
        assertTrue(e?.message.orEmpty().startsWith("Ошибка сервера (401)"))
        // The validator clears the store in the background.
        withTimeout(5_000) { while (tokenStore.tokenFlow.first() != null) delay(50) }
        assertNull(tokenStore.tokenFlow.first())
        // Refresh with a bad token is a ResponseException 401, which SessionManager turns into sign-out.
        val refresh = runCatching { AuthApi(client, ApiConfig.baseUrl).refreshToken("stale-token") }.exceptionOrNull() as ResponseException
        assertEquals(HttpStatusCode.Unauthorized, refresh.response.status)
    }
}
