package com.seltezo.control.presentation.chat

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.network.ChatSocketClient
import com.seltezo.control.data.network.PushApi
import com.seltezo.control.data.network.startStandIn
import com.seltezo.control.data.repo.PushRepositoryImpl
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.ChatDeviceStore
import com.seltezo.control.data.store.ChatEncryptionSaltStore
import com.seltezo.control.data.store.ChatLastOpenStore
import com.seltezo.control.data.store.ChatPublicIdentityStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.ChatContact
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.push.ChatSeenStore
import com.seltezo.control.push.ChatUnreadStore
import com.seltezo.control.push.PushNavigationStore
import com.seltezo.control.push.PushTokenManager
import com.seltezo.control.security.ChatDeviceKeyManager
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.stub.StubServer
import com.seltezo.control.stub.User
import com.seltezo.control.stub.int
import com.seltezo.control.stub.str
import com.seltezo.control.utils.ChatEncryption
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = run { startStandIn(); FakeAndroidKeyStore.install(); AppModule.provideDb(context) }
    private val tokenStore = AuthTokenStore(context)
    private val client = AppModule.provideHttpClient(tokenStore)
    private val api = ChatApi(client, ApiConfig.baseUrl)
    private val backend = StubServer.backend
    private val me = backend.createUser("me@example.org", "secret123", "Мария", "+7 900 100-00-01")
    private val anna = backend.createUser("anna@example.org", "secret123", "Анна", "+7 900 100-00-02")
    private val annaToken = backend.issueTokens(anna).first
    private val socket = ChatSocketClient(tokenStore)
    private val unread = ChatUnreadStore()

    @After
    fun tearDown() {
        db.close()
        client.close()
        StubServer.stop()
    }

    /** The view model with its eleven dependencies, built the way di/AppModule and the Hilt component build them. */
    private fun viewModel(): ChatViewModel {
        runBlocking { tokenStore.saveToken(backend.issueTokens(me).first, me.id.toString()) }
        val dataStore = AppModule.provideDataStore(context)
        val orgStore = ActiveOrgStore(dataStore)
        val localCrypto = ChatLocalStorageCrypto(context)
        val repository = AppModule.provideChatRepository(
            api, db.chatDao(), tokenStore, ChatDeviceStore(context), ChatEncryptionSaltStore(context), localCrypto,
            ChatDeviceKeyManager(context), orgStore,
            PushTokenManager(PushRepositoryImpl(PushApi(client, ApiConfig.baseUrl), tokenStore)),
            ChatPublicIdentityStore(context), context
        )
        val products = AppModule.provideProductRepo(AppModule.provideProductApi(client), db.productDao(), db.syncActionDao(), orgStore, tokenStore, context)
        val organizations = AppModule.provideOrganizationRepository(
            AppModule.provideOrganizationApi(client), db.organizationDao(), db.counterpartyDao(), db.orgUserDao(), db.syncActionDao(), tokenStore, context
        )
        return ChatViewModel_Factory.newInstance(
            repository, products, organizations, orgStore, ChatSeenStore(context), unread, PushNavigationStore(),
            socket, tokenStore, ChatLastOpenStore(context), localCrypto
        )
    }

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Anna's app encrypts with the conversation key derived from the server's salt. */
    private fun annaSends(text: String) = runBlocking {
        val salt = api.getEncryptionSalt(annaToken, me.id).salt
        api.sendMessage(annaToken, me.id, ChatEncryption.encrypt(text, ChatEncryption.deriveKey(anna.id, me.id, salt)))
    }

    private fun annaReads(serverText: String) = runBlocking {
        val salt = api.getEncryptionSalt(annaToken, me.id).salt
        ChatEncryption.decrypt(serverText, ChatEncryption.deriveKey(anna.id, me.id, salt))
    }

    private fun sentToAnna() = backend.messages.all().filter { it.int("senderId") == me.id && it.int("receiverId") == anna.id }

    private fun contactOf(user: User) = ChatContact(id = user.id, name = user.name, email = user.email, avatar = "", lastMessage = null)

    @Test
    fun rosterLoadsAndAnOpenedConversationSendsAMessageThatReachesTheServer() {
        annaSends("Счёт оплачен")
        val vm = viewModel()

        await("roster") { vm.state.value.openChats.isNotEmpty() }
        val annaInList = vm.state.value.openChats.single()
        assertEquals("Анна" to true, annaInList.name to annaInList.hasConversation)

        vm.selectContact(annaInList)
        await("conversation") { vm.state.value.messages.any { it.text == "Счёт оплачен" } }

        vm.onMessageTextChange("Принято, спасибо")
        vm.sendMessage()
        await("message on the server") { sentToAnna().isNotEmpty() }
        // The server holds the text end-to-end encrypted; Anna's key opens it.
        val onServer = sentToAnna().single().str("text")!!
        assertTrue(ChatEncryption.isEncrypted(onServer))
        assertEquals("Принято, спасибо", annaReads(onServer))
        await("own message shown") { vm.state.value.messages.any { it.text == "Принято, спасибо" && it.isFromMe } }
        assertEquals("", vm.state.value.messageText)
    }

    @Test
    fun aMessageOverTheSocketAppearsInTheOpenConversationAndIsMarkedRead() {
        val bob = backend.createUser("bob@example.org", "secret123", "Борис", null)
        val vm = viewModel()
        socket.start()
        assertTrue(runBlocking { socket.awaitConnected(10_000) })
        vm.selectContact(contactOf(anna))
        await("conversation loaded") { !vm.state.value.isMessagesLoading }

        annaSends("Машина на месте")
        await("socket message") { vm.state.value.messages.any { it.text == "Машина на месте" && !it.isFromMe } }
        // The open chat reads it at once: the server marks Anna's message read.
        await("read on the server") { backend.messages.all().any { it.int("senderId") == anna.id && it.str("status") == "read" } }

        // A message from someone whose chat is not open stays out of this conversation and counts as unread.
        runBlocking { api.sendMessage(backend.issueTokens(bob).first, me.id, "Привет") }
        await("unread") { unread.hasUnread.value }
        assertTrue(vm.state.value.messages.none { it.senderId == bob.id })
        assertTrue(backend.messages.all().any { it.int("senderId") == bob.id && it.str("status") != "read" })
    }

    @Test
    fun refusedSendKeepsTheTextAndSearchFollowsThePhoneRules() {
        val bob = backend.createUser("bob@example.org", "secret123", "Борис", "+7 (916) 555-00-11")
        val vm = viewModel()
        vm.selectContact(contactOf(anna))
        await("conversation loaded") { !vm.state.value.isMessagesLoading }

        // Blank text sends nothing.
        vm.onMessageTextChange("   ")
        vm.sendMessage()
        // Anna has blocked me: the server refuses, the error is shown and the typed text comes back.
        backend.blocks.getOrPut(anna.id) { ConcurrentHashMap.newKeySet() }.add(me.id)
        vm.onMessageTextChange("Вы здесь?")
        vm.sendMessage()
        await("refusal") { vm.state.value.error != null }
        assertEquals("Вы здесь?", vm.state.value.messageText)
        assertTrue(vm.state.value.error!!.isNotBlank())
        assertTrue(sentToAnna().isEmpty())
        vm.clearError()
        vm.closeConversation()

        // A full number finds a user outside the roster on the server.
        vm.onContactFilterChange("8 916 555 00 11")
        await("remote search") { vm.state.value.listContactsForDisplay.isNotEmpty() }
        assertEquals(listOf(bob.id), vm.state.value.listContactsForDisplay.map { it.id })
        // Locally a phone matches from three digits on, never from two.
        val withBob = vm.state.value.copy(contacts = listOf(contactOf(bob).copy(phone = bob.phone)), remoteSearchResults = emptyList())
        assertEquals(1, withBob.copy(contactFilter = "555").listContactsForDisplay.size)
        assertEquals(0, withBob.copy(contactFilter = "55").listContactsForDisplay.size)

        // A number nobody has: the server's answer is shown and no conversation opens.
        vm.openByPhone("+7 999 000-00-00")
        await("not found") { vm.state.value.error != null }
        assertEquals("Пользователь с таким номером не найден", vm.state.value.error)
        assertEquals(null, vm.state.value.selectedContact)
    }
}
