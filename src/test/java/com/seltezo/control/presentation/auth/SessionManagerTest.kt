/*
 * Exercises SessionManager against StubServer with real AuthTokenStore storage. The first test
 * seeds a server-issued access token, asks for a refresh and waits until the stored token changes.
 * It then ends the session and checks that the token is gone both locally and on the server. The
 * second test stores a token the server never issued and watches tokenFlow on a background
 * coroutine. It sends the refresh through AppModule's own client, so the server's 401 clears the
 * stored token. Both tests set the base-URL property and install the fake keystore before building
 * AuthTokenStore.
 */
package com.seltezo.control.presentation.auth

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.push.PushTokenManager
import com.seltezo.control.session.SessionManager_Factory
import com.seltezo.control.stub.StubServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * SessionManager (built as SessionManager_Factory builds it) against the stand-in server: the token
 * refresh, a refused token ending the session, and logout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started when JUnit creates the class instance, once per test; tearDown stops it.
     */
    private val port = StubServer.start()
    /**
     * Set up like AppModule's client but with no token handling installed; it carries the first
     * test's AuthApi and both tests' push API.
     */
    private val client = HttpClient(CIO) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        expectSuccess = false
    }

    @After
    fun tearDown() {
        client.close()
        StubServer.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Wall-clock polling in 20 ms steps, failing through check after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            Thread.sleep(20)
        }
    }

    @Test
    fun refreshReplacesTheTokenARefusedTokenEndsTheSessionAndLogoutEndsItOnTheServer() = runBlocking {
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
        FakeAndroidKeyStore.install()
        val tokenStore = AuthTokenStore(context)
        val session = sessionManager(AuthApi(client, ApiConfig.baseUrl), tokenStore)
        val backend = StubServer.backend
        val user = backend.createUser("gleb@example.org", "secret123", "Глеб", null)
        val (access, _) = backend.issueTokens(user)
        // The user id is stored as text next to the token.
        tokenStore.saveToken(access, user.id.toString())

        session.refreshSessionIfNeeded()
        // The refresh may finish after refreshSessionIfNeeded returns, so the test polls for a
        // token different from the seeded one.
        waitFor { runBlocking { tokenStore.tokenFlow.first() } != access }
        val refreshed = tokenStore.tokenFlow.first()!!
        assertNotEquals(access, refreshed)
        // The new token must be one the server issued for the same user.
        assertEquals(user.id, backend.userForToken(refreshed)?.id)

        session.endSession()
        assertNull(tokenStore.tokenFlow.first())
        // endSession also invalidates the token on the server, not just in local storage.
        assertNull(backend.userForToken(refreshed))
    }

    @Test
    fun aTokenTheServerRefusesReachesTheWatchedTokenFlowAsSignedOut() = runBlocking {
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
        FakeAndroidKeyStore.install()
        val tokenStore = AuthTokenStore(context)
        val user = StubServer.backend.createUser("gleb@example.org", "secret123", "Глеб", null)
        tokenStore.saveToken("a-token-the-server-never-issued", user.id.toString())
        // The token flow is watched as AppNavGraph watches it, for the cleared token that brings
        // back the login screen.
        val seen = CopyOnWriteArrayList<String?>()
        // Collected on Dispatchers.IO, because runBlocking's thread is kept busy by the sleeping
        // poll loop.
        val watcher = launch(Dispatchers.IO) { tokenStore.tokenFlow.collect { seen += it } }
        // The first emission is the stored invalid token; only once it is seen does the test
        // trigger the refresh.
        waitFor { seen.isNotEmpty() }

        // Any 401 through AppModule's client clears the session.
        val appClient = AppModule.provideHttpClient(tokenStore)
        sessionManager(AppModule.provideAuthApi(appClient), tokenStore).refreshSessionIfNeeded()
        // The last value seen becomes null once the stored token has been cleared.
        waitFor { seen.last() == null }
        watcher.cancel()
        appClient.close()
    }

    private fun sessionManager(authApi: AuthApi, tokenStore: AuthTokenStore) = SessionManager_Factory.newInstance(
        authApi, tokenStore, PushTokenManager(AppModule.providePushRepository(AppModule.providePushApi(client), tokenStore))
    )
}
