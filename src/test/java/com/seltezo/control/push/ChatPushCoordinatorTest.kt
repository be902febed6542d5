/*
 * Wires a ChatRepository, ChatSocketClient and ChatPushCoordinator over the real database and HTTP
 * client against StubServer. Another user then sends a direct message and a group message, and the
 * test checks how they arrive. Each message travels from the server API over the socket to the
 * coordinator, which stores a notification row, raises the ChatSeenStore watermark, sets the
 * unread flag and saves the message locally. The fields are built in declaration order, and
 * tearDown closes the database and client before stopping the server.
 */
package com.seltezo.control.push

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.network.CreateGroupRequest
import com.seltezo.control.data.network.PushApi
import com.seltezo.control.data.network.startStandIn
import com.seltezo.control.data.repo.PushRepositoryImpl
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.ChatDeviceStore
import com.seltezo.control.data.store.ChatEncryptionSaltStore
import com.seltezo.control.data.store.ChatPublicIdentityStore
import com.seltezo.control.data.network.ChatSocketClient
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.ChatIds
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.security.ChatDeviceKeyManager
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.ChatEncryption
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPushCoordinatorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * run keeps the order: startStandIn and FakeAndroidKeyStore.install both run before AppModule
     * builds the database, once per test instance.
     */
    private val db = run { startStandIn(); FakeAndroidKeyStore.install(); AppModule.provideDb(context) }
    private val tokenStore = AuthTokenStore(context)
    private val client = AppModule.provideHttpClient(tokenStore)

    @After
    fun tearDown() {
        db.close()
        client.close()
        StubServer.stop()
    }

    /**
     * Reads the notification rows once; first() takes the flow's current emission.
     */
    private fun stored() = runBlocking { db.notificationDao().getAll().first().map { Triple(it.title, it.message, it.type) } }

    /**
     * Polls every 100 ms for up to 10 s until at least count rows exist, then sorts them by
     * message text so arrival order does not matter. At the deadline it returns whatever is there,
     * and the assertion reports any shortfall.
     */
    private fun awaitStored(count: Int): List<Triple<String, String, String>> {
        val deadline = System.currentTimeMillis() + 10_000
        while (stored().size < count && System.currentTimeMillis() < deadline) Thread.sleep(100)
        return stored().sortedBy { it.second }
    }

    @Test
    fun messagesArrivingOverTheSocketAreNotifiedWithSenderAndDecryptedText() = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val backend = StubServer.backend
        // Both users are created directly in the backend. Only Anna's token is used, for her API
        // calls.
        val me = backend.createUser("me@example.org", "secret123", "Мария", null)
        val anna = backend.createUser("anna@example.org", "secret123", "Анна", null)
        val annaToken = backend.issueTokens(anna).first
        // The app side acts as "me": my access token and id go into the token store the
        // repository, socket and coordinator share.
        tokenStore.saveToken(backend.issueTokens(me).first, me.id.toString())

        // Joined as di/AppModule and the Hilt component join them.
        val api = ChatApi(client, ApiConfig.baseUrl)
        // The same PushTokenManager goes to both the repository and the coordinator.
        val pushTokenManager = PushTokenManager(PushRepositoryImpl(PushApi(client, ApiConfig.baseUrl), tokenStore))
        val localCrypto = ChatLocalStorageCrypto(context)
        val repository = AppModule.provideChatRepository(
            api, db.chatDao(), tokenStore, ChatDeviceStore(context), ChatEncryptionSaltStore(context), localCrypto,
            ChatDeviceKeyManager(context), ActiveOrgStore(AppModule.provideDataStore(context)), pushTokenManager,
            ChatPublicIdentityStore(context), context
        )
        val seen = ChatSeenStore(context)
        val unread = ChatUnreadStore()
        val socket = ChatSocketClient(tokenStore)
        val coordinator = ChatPushCoordinator(
            context, tokenStore, repository,
            ChatBackgroundSyncService(context, tokenStore, repository, db.chatDao(), seen, unread, db.notificationDao(), localCrypto),
            socket, seen, unread, db.notificationDao(), pushTokenManager
        )
        // The socket starts before the coordinator, and the test waits up to 10 s for the
        // connection. A failed connect stops the test at this assertion.
        socket.start()
        coordinator.start()
        assertEquals(true, socket.awaitConnected(10_000))
        // Let the catch-up sync that a fresh connection starts finish, so only the socket brings what follows.
        delay(5_000)

        // A direct message, end-to-end encrypted by Anna's app, and a message in her group. Nothing
        // was announced for these conversations yet (the chat_seen DataStore outlives a test).
        val group = api.createGroup(annaToken, CreateGroupRequest(name = "Склад", memberIds = listOf(me.id)))
        // Setting both watermarks to 0 makes any message id count as new. The group's watermark is
        // kept under ChatIds.toContactId of the group id.
        listOf(anna.id, ChatIds.toContactId(group.id)).forEach { seen.setLastNotifiedMessageId(it, 0) }
        val salt = api.getEncryptionSalt(annaToken, me.id).salt
        // The direct message is encrypted with a key derived from both user ids and the salt the
        // server returns for the pair. A readable notification text therefore shows the app
        // decrypted it.
        api.sendMessage(annaToken, me.id, ChatEncryption.encrypt("Счёт оплачен", ChatEncryption.deriveKey(anna.id, me.id, salt)))
        // The group message is sent without client-side encryption.
        api.sendGroupMessage(annaToken, group.id, "Приёмка в 10:00")

        // Sorted by message text, the group message comes first. Both rows carry Anna as title and
        // type chat.
        assertEquals(
            listOf(Triple("Анна", "Приёмка в 10:00", "chat"), Triple("Анна", "Счёт оплачен", "chat")),
            awaitStored(2)
        )
        // Both conversations are announced once and counted as unread; the group's under its contact id.
        assertEquals(
            listOf(
                seen.getLastNotifiedMessageId(anna.id) > 0, seen.getLastNotifiedMessageId(ChatIds.toContactId(group.id)) > 0,
                unread.hasUnread.value
            ),
            listOf(true, true, true)
        )
        // The message reached the local conversation as well.
        assertEquals(1, db.chatDao().getMessages(anna.id).size)
    }
}
