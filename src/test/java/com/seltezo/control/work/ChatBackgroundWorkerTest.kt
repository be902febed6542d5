/*
 * Has a second user, Анна, send an encrypted message to the signed-in user through ChatApi, then
 * runs ChatBackgroundWorker twice and checks that exactly one notification with the decrypted text
 * is stored and one is shown under Anna's tag. The message is encrypted with a key from
 * ChatEncryption.deriveKey over both user ids and the server's salt, so the background service can
 * only show the plain text if it derives the same key. The chat repository and
 * ChatBackgroundSyncService share the token store, the chat DAO and one ChatLocalStorageCrypto,
 * and the worker receives only the service through its generated factory. Contacts are loaded once
 * before the worker runs.
 */
package com.seltezo.control.work

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.db.AppDatabase
import com.seltezo.control.di.AppModule
import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.network.startStandIn
import com.seltezo.control.data.network.PushApi
import com.seltezo.control.data.repo.PushRepositoryImpl
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.ChatDeviceStore
import com.seltezo.control.data.store.ChatEncryptionSaltStore
import com.seltezo.control.data.store.ChatPublicIdentityStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.push.PushTokenManager
import com.seltezo.control.security.ChatDeviceKeyManager
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.push.ChatBackgroundSyncService
import com.seltezo.control.push.ChatSeenStore
import com.seltezo.control.push.ChatUnreadStore
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.ChatEncryption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBackgroundWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * As in the other worker tests, the initializer starts the server and installs the fake key
     * store before provideDb opens the database.
     */
    private val db: AppDatabase = run { startStandIn(); FakeAndroidKeyStore.install(); AppModule.provideDb(context) }
    private val tokenStore = AuthTokenStore(context)
    /**
     * The HTTP client is given tokenStore, so requests made through it use whatever token is saved
     * there when they are sent.
     */
    private val client = AppModule.provideHttpClient(tokenStore)

    @After
    fun tearDown() {
        db.close()
        client.close()
        StubServer.stop()
    }

    @Test
    fun backgroundRunNotifiesTheNewIncomingMessageOnceWithItsDecryptedText() = runBlocking {
        val backend = StubServer.backend
        val me = backend.createUser("me@example.org", "secret123", "Мария", null)
        val anna = backend.createUser("anna@example.org", "secret123", "Анна", null)
        // The first element of the issued pair serves as the access token for the API calls below.
        val myToken = backend.issueTokens(me).first
        val annaToken = backend.issueTokens(anna).first
        val api = ChatApi(client, ApiConfig.baseUrl)
        // Anna's app encrypts with the conversation key derived from the server's salt.
        val salt = api.getEncryptionSalt(annaToken, me.id).salt
        api.sendMessage(annaToken, me.id, ChatEncryption.encrypt("Счёт оплачен", ChatEncryption.deriveKey(anna.id, me.id, salt)))

        // The signed-in identity is saved only after Anna's send; from here on, repository and
        // worker calls run as me, with my id stored as a String.
        tokenStore.saveToken(myToken, me.id.toString())
        val localCrypto = ChatLocalStorageCrypto(context)
        // The chat repository as di/AppModule builds it.
        val repository = AppModule.provideChatRepository(
            api, db.chatDao(), tokenStore, ChatDeviceStore(context), ChatEncryptionSaltStore(context), localCrypto,
            ChatDeviceKeyManager(context), ActiveOrgStore(AppModule.provideDataStore(context)),
            PushTokenManager(PushRepositoryImpl(PushApi(client, ApiConfig.baseUrl), tokenStore)),
            ChatPublicIdentityStore(context), context
        )
        // The chat list has been opened once, so Anna is a known contact.
        repository.getContacts(emptyList()).getOrThrow()
        val service = ChatBackgroundSyncService(
            context, tokenStore, repository, db.chatDao(),
            ChatSeenStore(context), ChatUnreadStore(), db.notificationDao(), localCrypto
        )
        // The factory ignores the class name and always returns a ChatBackgroundWorker around the
        // shared service.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                ChatBackgroundWorker_Factory.newInstance(appContext, workerParameters, service)
        }

        // The second run finds nothing newer than the stored watermark and notifies nothing.
        repeat(2) {
            // A new worker instance is built for each pass, since a ListenableWorker runs only
            // once.
            val worker = TestListenableWorkerBuilder<ChatBackgroundWorker>(context).setWorkerFactory(factory).build()
            assertEquals(ListenableWorker.Result.success(), worker.doWork())
        }

        // The stored title is the sender's name and the message is the decrypted plain text, not
        // the ciphertext that was sent.
        assertEquals(listOf("Анна" to "Счёт оплачен"), db.notificationDao().getAll().first().map { it.title to it.message })
        // One notification in Anna's slot (besides the group summary).
        val shown = context.getSystemService(NotificationManager::class.java)!!.activeNotifications
            .filter { it.tag == "chat_contact_${anna.id}" }
        assertEquals(listOf("Счёт оплачен"), shown.map { it.notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() })
    }
}
