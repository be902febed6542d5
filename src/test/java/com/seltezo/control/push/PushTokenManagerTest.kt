package com.seltezo.control.push

import android.app.Application
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.network.PushApi
import com.seltezo.control.data.repo.PushRepositoryImpl
import com.seltezo.control.session.SessionManager_Factory
import com.seltezo.control.stub.StubServer
import com.seltezo.control.work.SyncTestEnv
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTokenManagerTest {
    private val env = SyncTestEnv()
    private val manager = PushTokenManager(PushRepositoryImpl(PushApi(env.client, ApiConfig.baseUrl), env.tokenStore))

    @After
    fun tearDown() = env.close()

    @Test
    fun tokenIsRegisteredAndRefreshedOnTheServer() = runBlocking {
        val userId = StubServer.backend.userByEmail("sync@example.org")!!.id
        // Firebase starts from the app's credentials and hands out the device token, which goes to
        // POST /api/push/register for the signed-in user.
        manager.refreshAndRegister(env.context)
        val token = manager.lastKnownToken()
        assertNotNull(token)
        assertEquals(userId, StubServer.backend.pushTokens[token])

        // A token FCM rotates replaces the remembered one.
        manager.onTokenRefreshed("rotated-token")
        assertEquals("rotated-token", manager.lastKnownToken())
        assertEquals(userId, StubServer.backend.pushTokens["rotated-token"])
    }

    @Test
    fun logoutRemovesTheTokenFromTheServerBeforeTheSessionEnds() = runBlocking {
        manager.refreshAndRegister(env.context)
        val token = manager.lastKnownToken()!!
        val session = SessionManager_Factory.newInstance(AuthApi(env.client, ApiConfig.baseUrl), env.tokenStore, manager)

        // Logout sends DELETE /api/push/register while the session's token still authorizes it.
        session.endSession()
        assertNull(manager.lastKnownToken())
        assertNull(StubServer.backend.pushTokens[token])
        assertNull(env.tokenStore.tokenFlow.first())
    }
}
