/*
 * Sends ACTION_BOOT_COMPLETED to the app's package and checks which of the two unique chat works
 * WorkManager then holds. EntryPointTestApp answers generatedComponent() with an object
 * implementing ChatSyncEntryPoint. Code that looks up that entry point from the application
 * therefore gets a token store and a ChatBackgroundSyncService built over the real database. The
 * test reads the same token store through that component, so a token saved there is what the
 * second boot sees.
 */
package com.seltezo.control.push

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.di.AppModule
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.security.ChatLocalStorageCrypto
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * GocApplication and its Hilt component are not in the build yet: this application hands out the
 * singleton component's ChatSyncEntryPoint the way the generated component does.
 */
class EntryPointTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Built once, on first access. FakeAndroidKeyStore is installed before the token store and the
     * database below are created.
     */
    private val component by lazy {
        FakeAndroidKeyStore.install()
        val tokenStore = AuthTokenStore(this)
        val db = AppModule.provideDb(this)
        // No ChatRepository implementation is in the build yet: its calls fail, which the sync
        // service treats as a failed background sync.
        val repository = Proxy.newProxyInstance(ChatRepository::class.java.classLoader, arrayOf(ChatRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ChatRepository
        // The sync service gets the same kinds of dependencies as elsewhere, except that every
        // repository call throws UnsupportedOperationException carrying the method's name.
        val service = ChatBackgroundSyncService(
            this, tokenStore, repository, db.chatDao(), ChatSeenStore(this), ChatUnreadStore(), db.notificationDao(), ChatLocalStorageCrypto(this)
        )
        // Implementing GeneratedComponent as well lets this object be returned from
        // generatedComponent(). Only the two ChatSyncEntryPoint methods are provided.
        object : ChatSyncEntryPoint, GeneratedComponent {
            override fun authTokenStore() = tokenStore
            override fun chatBackgroundSyncService() = service
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointTestApp::class)
class ChatBootReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Pairs each unique work under the two names with its state. A name with no work adds nothing,
     * so an empty list means nothing was scheduled.
     */
    private fun chatWork(): List<Pair<String, WorkInfo.State>> {
        val wm = WorkManager.getInstance(context)
        return listOf("goc_chat_background_sync_periodic", "goc_chat_outbox_flush").flatMap { name ->
            wm.getWorkInfosForUniqueWork(name).get().map { name to it.state }
        }
    }

    private fun boot(): List<Pair<String, WorkInfo.State>> {
        // setPackage makes the broadcast explicit to this app, and idling the main looper delivers
        // it.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        shadowOf(context.mainLooper).idle()
        // The receiver finishes on an IO coroutine; wait until it has released the broadcast.
        val deadline = System.currentTimeMillis() + 2_000
        // Polls every 50 ms for up to 2 s until both works exist. For a signed-out user the loop
        // runs to the deadline and returns what is there, which is expected to be empty.
        while (chatWork().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return chatWork()
    }

    @Test
    fun bootSchedulesTheChatSyncOnlyForASignedInUser() {
        // The test WorkManager has to exist before the first boot, since both chatWork and
        // scheduling look it up with getInstance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val tokenStore = (context as EntryPointTestApp).let { (it.generatedComponent() as ChatSyncEntryPoint).authTokenStore() }

        // No token has been saved yet, so the boot schedules nothing.
        assertEquals(emptyList<Any>(), boot())

        // saveToken suspends, so runBlocking waits until the token is stored before the second
        // boot.
        runBlocking { tokenStore.saveToken("token-1", "7") }
        // Both works are ENQUEUED, listed in the order chatWork walks the names.
        assertEquals(
            listOf("goc_chat_background_sync_periodic" to WorkInfo.State.ENQUEUED, "goc_chat_outbox_flush" to WorkInfo.State.ENQUEUED),
            boot()
        )
    }
}
