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
import com.seltezo.control.data.db.ChatContactEntity
import com.seltezo.control.data.db.ChatMessageEntity
import com.seltezo.control.di.AppModule
import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.network.startStandIn
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.push.ChatBackgroundSyncService
import com.seltezo.control.push.ChatSeenStore
import com.seltezo.control.push.ChatUnreadStore
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.ChatEncryption
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
    private val client = HttpClient(CIO) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        expectSuccess = false
    }
    private val db: AppDatabase

    init {
        startStandIn()
        FakeAndroidKeyStore.install()
        db = AppModule.provideDb(context)
    }

    @After
    fun tearDown() {
        db.close()
        client.close()
        StubServer.stop()
    }

    /**
     * data.repo.ChatRepositoryImpl is not in the build yet: this stands in for its background pull
     * only (contacts and messages from the server into Room, texts under the local-storage key);
     * the salt comes from the server through ChatApi. Every other call fails.
     */
    private class PullingChatRepository(
        private val api: ChatApi,
        private val token: String,
        private val myId: Int,
        private val db: AppDatabase,
        private val localCrypto: ChatLocalStorageCrypto,
    ) : ChatRepository by (Proxy.newProxyInstance(
        ChatRepository::class.java.classLoader, arrayOf(ChatRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ChatRepository) {
        override suspend fun flushOutbox() {}

        override suspend fun syncRemoteInBackground() {
            for (c in api.syncContacts(token, emptyList())) {
                db.chatDao().upsertContacts(listOf(ChatContactEntity(
                    c.id, c.name, c.email, c.avatar, c.lastMessage, c.phone, c.organizationId,
                    c.organizationName, c.isExternal, c.inPhoneBook, true, 0, null
                )))
                db.chatDao().upsertMessages(api.getMessages(token, c.id).map {
                    ChatMessageEntity(
                        it.id, c.id, it.senderId, it.receiverId, localCrypto.encrypt(it.text), it.timestamp,
                        it.status, it.senderId == myId, it.filePath, it.fileType, it.replyToId, it.replyPreview, it.editedAt
                    )
                })
            }
        }

        override suspend fun getEncryptionSalt(userId: Int): Result<String> =
            runCatching { api.getEncryptionSalt(token, userId).salt }
    }

    @Test
    fun backgroundRunNotifiesTheNewIncomingMessageOnceWithItsDecryptedText() = runBlocking {
        val backend = StubServer.backend
        val me = backend.createUser("me@example.org", "secret123", "Мария", null)
        val anna = backend.createUser("anna@example.org", "secret123", "Анна", null)
        val myToken = backend.issueTokens(me).first
        val annaToken = backend.issueTokens(anna).first
        val api = ChatApi(client, ApiConfig.baseUrl)
        // Anna's app encrypts with the conversation key derived from the server's salt.
        val salt = api.getEncryptionSalt(annaToken, me.id).salt
        api.sendMessage(annaToken, me.id, ChatEncryption.encrypt("Счёт оплачен", ChatEncryption.deriveKey(anna.id, me.id, salt)))

        val tokenStore = AuthTokenStore(context)
        tokenStore.saveToken(myToken, me.id.toString())
        val localCrypto = ChatLocalStorageCrypto(context)
        val service = ChatBackgroundSyncService(
            context, tokenStore, PullingChatRepository(api, myToken, me.id, db, localCrypto), db.chatDao(),
            ChatSeenStore(context), ChatUnreadStore(), db.notificationDao(), localCrypto
        )
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                ChatBackgroundWorker_Factory.newInstance(appContext, workerParameters, service)
        }

        // The second run finds nothing newer than the stored watermark and notifies nothing.
        repeat(2) {
            val worker = TestListenableWorkerBuilder<ChatBackgroundWorker>(context).setWorkerFactory(factory).build()
            assertEquals(ListenableWorker.Result.success(), worker.doWork())
        }

        assertEquals(listOf("Анна" to "Счёт оплачен"), db.notificationDao().getAll().first().map { it.title to it.message })
        // One notification in Anna's slot (besides the group summary).
        val shown = context.getSystemService(NotificationManager::class.java)!!.activeNotifications
            .filter { it.tag == "chat_contact_${anna.id}" }
        assertEquals(listOf("Счёт оплачен"), shown.map { it.notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() })
    }
}
