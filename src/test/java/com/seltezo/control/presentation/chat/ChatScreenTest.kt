package com.seltezo.control.presentation.chat

import android.app.Application
import android.content.Context
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.pressBack
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.work.ChatOutboxWorker
import com.seltezo.control.work.ChatOutboxWorker_Factory
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.network.ChatIdentityRegisterRequest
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
import com.seltezo.control.stub.hub
import com.seltezo.control.stub.int
import com.seltezo.control.stub.str
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.seltezo.control.presentation.receipt.ShadowBarcodeScanning
import com.seltezo.control.utils.ChatEncryption
import com.seltezo.control.utils.QrBitmapEncoder
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.encodedPath
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class ChatScreenTest {
    val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity, which the app's manifest does not
    // declare (library manifests are not merged): make it known to the package manager first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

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
    private val navigation = PushNavigationStore()
    private lateinit var orgStore: ActiveOrgStore
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        // The chat_seen DataStore outlives a test in this JVM: leave no seen or notified markers behind.
        // The view models go first, and the main looper runs what they left queued: a chat_seen
        // write whose step waits on a main looper that no longer runs would block that DataStore
        // for every later test in this JVM.
        System.clearProperty(ProcessCameraProvider.FRAME_FILE_PROPERTY)
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
        var reset = false
        thread {
            runBlocking {
                val seen = ChatSeenStore(context)
                (me.id..me.id + 3).forEach { seen.setLastSeenMessageId(it, 0); seen.setLastNotifiedMessageId(it, 0) }
            }
            reset = true
        }
        await("chat_seen reset") { reset }
        db.close()
        client.close()
        StubServer.stop()
    }

    /** The view model with its eleven dependencies, built the way di/AppModule and the Hilt component build them. */
    private fun viewModel(): ChatViewModel {
        runBlocking { tokenStore.saveToken(backend.issueTokens(me).first, me.id.toString()) }
        val dataStore = AppModule.provideDataStore(context)
        orgStore = ActiveOrgStore(dataStore)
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
        val vm = ChatViewModel_Factory.newInstance(
            repository, products, organizations, orgStore, ChatSeenStore(context), unread, navigation,
            socket, tokenStore, ChatLastOpenStore(context), localCrypto
        )
        // Held in a store, as an activity holds it, so tearDown can clear it.
        return ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })[ChatViewModel::class.java]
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

    private fun waitForText(text: String) = await(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theScreenShowsTheRosterAndAMessageTypedInAConversationReachesTheServer() {
        annaSends("Счёт оплачен")
        val vm = viewModel()
        // MainScreen opens the chat tab only with READ_CONTACTS granted.
        shadowOf(context as Application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        compose.setContent { ChatScreen(openContactId = null, openPhone = null, viewModel = vm) }

        waitForText("Диалоги и группы")
        // Her last message reads under her name, decrypted, not as the server holds it.
        waitForText("Счёт оплачен")
        compose.onNodeWithText("Анна").performClick()
        waitForText("Счёт оплачен")

        compose.onNode(hasSetTextAction()).performTextInput("Принято, спасибо")
        compose.onNodeWithText("Отправить").performClick()
        await("message on the server") { sentToAnna().isNotEmpty() }
        // The server holds the text end-to-end encrypted; Anna's key opens it.
        val onServer = sentToAnna().single().str("text")!!
        assertTrue(ChatEncryption.isEncrypted(onServer))
        assertEquals("Принято, спасибо", annaReads(onServer))
        waitForText("Принято, спасибо")
    }

    @Test
    fun aSecondPushForTheSameContactOpensTheConversationAgainAfterItWasLeft() {
        // Anna's message is what the pushes announce; it also puts her in my roster.
        annaSends("Счёт оплачен")
        val vm = viewModel()
        // Joined as MainScreen joins them: the pending contact id is ChatScreen's openContactId.
        compose.setContent { ChatScreen(openContactId = navigation.pendingChatContactId.collectAsState().value, viewModel = vm) }
        navigation.openChat(anna.id)
        compose.waitForIdle()
        await("conversation open") { vm.state.value.selectedContact?.id == anna.id }
        // Shown, with its back handler, before back is pressed.
        compose.waitForIdle()
        pressBack()
        await("back on the list") { vm.state.value.selectedContact == null }
        navigation.openChat(anna.id)
        compose.waitForIdle()
        await("conversation open again") { vm.state.value.selectedContact?.id == anna.id }
    }

    /** The stand-in camera's frame: a QR code image of this text (the system property is cleared in tearDown). */
    private fun cameraShows(text: String) {
        val file = java.io.File(context.cacheDir, "frame_${System.nanoTime()}.png")
        file.outputStream().use { QrBitmapEncoder.encode(text, 300).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty(ProcessCameraProvider.FRAME_FILE_PROPERTY, file.path)
    }

    @Test
    @Config(shadows = [ShadowBarcodeScanning::class])
    fun myQrIsRegisteredAndScanningAContactsCodeOpensTheConversation() {
        // Anna's phone has registered her chat identity, as its "Мой QR" does.
        val annaPublicId = ChatPublicIdentityStore.generatePublicId()
        runBlocking { api.registerIdentity(annaToken, ChatIdentityRegisterRequest(annaPublicId)) }
        // On a device ML Kit's init provider (from its manifest, which this host doesn't merge) does this.
        MlKitContext.initializeIfNeeded(context, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        val vm = viewModel()
        compose.setContent { ChatScreen(openContactId = null, openPhone = null, viewModel = vm) }

        // My code is registered with the server before the dialog shows it.
        compose.onNodeWithContentDescription("Мой QR").performClick()
        waitForText("Мой QR-код")
        val mine = backend.chatIdentities[me.id]!!.str("public_id")!!
        compose.onNodeWithText(mine).assertExists()

        // The camera sees a code that is no contact's: the scanner says so, and is closed.
        cameraShows("goccontrol://chat/u/" + ChatPublicIdentityStore.generatePublicId())
        compose.onNodeWithContentDescription("Сканировать QR").performClick()
        waitForText("Пользователь не найден")
        compose.onNodeWithContentDescription("Закрыть сканирование").performClick()
        await("lookup done") { !vm.state.value.isQrBusy }
        // Scanning Anna's code opens her conversation.
        cameraShows("goccontrol://chat/u/$annaPublicId")
        compose.onNodeWithContentDescription("Мой QR").performClick()
        waitForText("Мой QR-код")
        compose.onNodeWithContentDescription("Сканировать QR").performClick()
        waitForText("Напишите первое сообщение")
        assertEquals(anna.id, vm.state.value.selectedContact?.id)
    }

    @Test
    @Config(shadows = [ShadowBarcodeScanning::class])
    fun afterACodeThatIsNoContactsTheOpenScannerReadsTheNextOne() {
        val annaPublicId = ChatPublicIdentityStore.generatePublicId()
        runBlocking { api.registerIdentity(annaToken, ChatIdentityRegisterRequest(annaPublicId)) }
        MlKitContext.initializeIfNeeded(context, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        val vm = viewModel()
        compose.setContent { ChatScreen(openContactId = null, openPhone = null, viewModel = vm) }

        // The camera first sees a code that holds no contact id, then Anna's, with the scanner left open.
        cameraShows("https://example.org/price-list")
        compose.onNodeWithContentDescription("Мой QR").performClick()
        waitForText("Мой QR-код")
        compose.onNodeWithContentDescription("Сканировать QR").performClick()
        waitForText("Это не QR-код контакта")
        // It stays in view for some more frames (one each ~100 ms), as a held phone keeps it.
        val heldUntil = System.currentTimeMillis() + 1_000
        await("the wrong code held in view") { System.currentTimeMillis() > heldUntil }
        cameraShows("goccontrol://chat/u/$annaPublicId")
        waitForText("Напишите первое сообщение")
        assertEquals(anna.id, vm.state.value.selectedContact?.id)
    }

    @Test
    fun aFileAndAProductCardGoUpEncryptedAndOpenDecrypted() {
        val vm = viewModel()
        vm.selectContact(contactOf(anna))
        val photo = java.io.File(context.cacheDir, "photo_1.jpg").apply { writeBytes(ByteArray(2048) { (it % 251).toByte() }) }
        vm.sendFile(context, android.net.Uri.fromFile(photo), "image")
        await("file on the server") { sentToAnna().isNotEmpty() && !vm.state.value.isSendingFile }
        val sent = sentToAnna().single()
        // Uploaded under the conversation key: the stand-in holds other bytes than the photo's.
        assertEquals("encrypted:image", sent.str("fileType"))
        val stored = backend.chatFiles[sent.str("filePath")!!.substringAfterLast('/')]!!
        assertTrue(!stored.bytes.contentEquals(photo.readBytes()))
        // Downloaded and decrypted again, as the chat opens and shares it.
        val opened = runBlocking {
            com.seltezo.control.utils.ChatAttachmentOpener.downloadToCache(
                context, sent.str("filePath")!!, runBlocking { tokenStore.tokenFlow.first { it != null } }!!,
                vm.chatKey(anna.id), vm.localCrypto, sent.str("fileType")
            )
        }
        assertTrue(opened.readBytes().contentEquals(photo.readBytes()))

        // A warehouse product goes as a card: its JSON is the text, encrypted, typed "product".
        orgStore.setOrg("7")
        runBlocking { db.productDao().upsert(ProductEntity("p1", "7", "Цемент М500", 12f, 300, 450, 20, null, false, null, null, 0f)) }
        vm.showProductPicker(true)
        await("products") { vm.state.value.products.isNotEmpty() }
        vm.sendProduct(context, vm.state.value.products.single())
        await("product on the server") { sentToAnna().size == 2 && !vm.state.value.isSendingFile }
        val card = sentToAnna().last()
        assertEquals("encrypted:product", card.str("fileType"))
        assertEquals("Цемент М500", parseChatProduct(annaReads(card.str("text")!!), card.str("fileType"))?.name)
    }

    @Test
    fun aPictureThatFailedToLoadLoadsAgainOnATap() {
        val vm = viewModel()
        vm.selectContact(contactOf(anna))
        val photo = java.io.File(context.cacheDir, "photo_2.jpg").apply { writeBytes(ByteArray(2048) { (it % 251).toByte() }) }
        vm.sendFile(context, android.net.Uri.fromFile(photo), "image")
        await("file on the server") { sentToAnna().isNotEmpty() && !vm.state.value.isSendingFile }
        val sent = sentToAnna().single()
        val token = runBlocking { tokenStore.tokenFlow.first() }
        val key = runBlocking { vm.chatKey(anna.id) }

        // The server is away while the picture loads: the bubble says so instead of spinning on,
        // and a tap once the server is back loads the picture.
        val port = java.net.URI(ApiConfig.baseUrl).port
        StubServer.stop()
        compose.setContent { ChatAttachmentImage(sent.str("filePath")!!, token, sent.str("fileType"), key, vm.localCrypto) }
        waitForText("↻")
        StubServer.start(port, backend)
        compose.onNodeWithText("↻").performClick()
        await("picture loaded") {
            compose.onAllNodesWithText("↻").fetchSemanticsNodes().isEmpty() &&
                java.io.File(context.cacheDir, "chat_files").listFiles().orEmpty().any { it.name.startsWith("decrypted_") }
        }
    }

    @Test
    fun aMessageWrittenOfflineIsSentByTheOutboxWorkerOnceTheServerIsBack() {
        val vm = viewModel()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    if (workerClassName == ChatOutboxWorker::class.java.name) ChatOutboxWorker_Factory.newInstance(appContext, workerParameters, vm.repository) else null
            }).build())
        vm.selectContact(contactOf(anna))
        await("conversation loaded") { !vm.state.value.isMessagesLoading }

        // The server goes away: the message is kept and shown as pending, with no error and no text given back.
        val port = java.net.URI(ApiConfig.baseUrl).port
        StubServer.stop()
        vm.onMessageTextChange("Буду через час")
        vm.sendMessage()
        // The cached-messages collector can show the pending message before the send has scheduled
        // the outbox flush: both are awaited.
        await("pending and its flush scheduled") {
            vm.state.value.messages.any { it.text == "Буду через час" && it.status == "pending" } &&
                WorkManager.getInstance(context).getWorkInfosForUniqueWork("goc_chat_outbox_flush").get().isNotEmpty()
        }
        assertEquals(null to "", vm.state.value.error to vm.state.value.messageText)

        // Back again: WorkManager runs the outbox flush, and Anna opens what arrives.
        StubServer.start(port, backend)
        val flush = WorkManager.getInstance(context).getWorkInfosForUniqueWork("goc_chat_outbox_flush").get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(flush.id)
        await("message on the server") { sentToAnna().isNotEmpty() }
        assertEquals("Буду через час", annaReads(sentToAnna().single().str("text")!!))
        await("sent in the conversation") { vm.state.value.messages.map { it.text to it.status } == listOf("Буду через час" to "sent") }
    }

    @Test
    fun whileTheSaltRequestFailsNothingGoesUpInTheClearAndTheMessageWaitsInTheOutbox() {
        // A network error on the salt request only: every other call reaches the server.
        var saltFails = true
        client.plugin(HttpSend).intercept { request ->
            if (saltFails && request.url.encodedPath.startsWith("/api/chat/encryption/")) throw java.io.IOException("Connection reset")
            execute(request)
        }
        val vm = viewModel()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    if (workerClassName == ChatOutboxWorker::class.java.name) ChatOutboxWorker_Factory.newInstance(appContext, workerParameters, vm.repository) else null
            }).build())
        vm.selectContact(contactOf(anna))
        await("conversation loaded") { !vm.state.value.isMessagesLoading }

        // The text waits as pending; a picked file is refused with the error shown.
        vm.onMessageTextChange("Код от ворот 4512")
        vm.sendMessage()
        await("pending and its flush scheduled") {
            vm.state.value.messages.any { it.text == "Код от ворот 4512" && it.status == "pending" } &&
                WorkManager.getInstance(context).getWorkInfosForUniqueWork("goc_chat_outbox_flush").get().isNotEmpty()
        }
        val photo = java.io.File(context.cacheDir, "photo_2.jpg").apply { writeBytes(ByteArray(2048) { (it % 251).toByte() }) }
        vm.sendFile(context, android.net.Uri.fromFile(photo), "image")
        await("file refused") { vm.state.value.error != null && !vm.state.value.isSendingFile }
        assertTrue(sentToAnna().isEmpty())

        // The salt can be had again: the outbox flush sends the text encrypted.
        saltFails = false
        val flush = WorkManager.getInstance(context).getWorkInfosForUniqueWork("goc_chat_outbox_flush").get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(flush.id)
        await("message on the server") { sentToAnna().isNotEmpty() }
        assertEquals("Код от ворот 4512", annaReads(sentToAnna().single().str("text")!!))
    }

    @Test
    fun afterAnotherUserSignsInOnThisPhoneTheirMessageOpensForTheContact() {
        val bob = backend.createUser("bob@example.org", "secret123", "Борис", null)
        val vm = viewModel()
        runBlocking { vm.repository.sendMessage(anna.id, "Пропуск заказан", null).getOrThrow() }
        // Boris signs in on the same phone and writes to Anna: her app opens it with their conversation's key.
        runBlocking { tokenStore.saveToken(backend.issueTokens(bob).first, bob.id.toString()) }
        runBlocking { vm.repository.sendMessage(anna.id, "Машина выехала", null).getOrThrow() }
        val onServer = backend.messages.all().single { it.int("senderId") == bob.id }.str("text")!!
        val salt = runBlocking { api.getEncryptionSalt(annaToken, bob.id).salt }
        assertEquals("Машина выехала", ChatEncryption.decrypt(onServer, ChatEncryption.deriveKey(anna.id, bob.id, salt)))
    }

    @Test
    fun aGroupIsCreatedWithTheChosenColleagueAndTakesMessages() {
        val vm = viewModel()
        vm.showCreateGroup(true)
        vm.onCreateGroupNameChange("Склад")
        // Without members nothing is created.
        vm.createGroup()
        vm.toggleGroupMember(anna.id)
        vm.createGroup()
        await("group open") { vm.state.value.selectedContact?.isGroup == true }
        val group = backend.groups.all().single()
        assertEquals("Склад", group.str("name"))
        assertEquals(setOf(me.id, anna.id), (group["memberIds"] as kotlinx.serialization.json.JsonArray).map { it.toString().toInt() }.toSet())

        vm.onMessageTextChange("Приёмка в 10:00")
        vm.sendMessage()
        await("group message on the server") { backend.messages.all().any { it.int("groupId") == group.int("id") } }
        assertEquals("Приёмка в 10:00", backend.messages.all().single { it.int("groupId") == group.int("id") }.str("text"))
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
    fun aNewTokenClosesTheSocketOpenedWithTheOldOne() {
        runBlocking { tokenStore.saveToken(backend.issueTokens(me).first, me.id.toString()) }
        socket.start()
        await("my socket on the server") { backend.hub.isOnline(me.id) }
        // Anna signs in on this phone: her socket opens and mine is closed, not left behind.
        runBlocking { tokenStore.saveToken(annaToken, anna.id.toString()) }
        await("Anna's socket on the server") { backend.hub.isOnline(anna.id) }
        await("my socket closed") { !backend.hub.isOnline(me.id) }
    }

    @Test
    fun aBlockedContactRefusesMessagesAndSearchFollowsThePhoneRules() {
        val bob = backend.createUser("bob@example.org", "secret123", "Борис", "+7 (916) 555-00-11")
        val vm = viewModel()
        vm.selectContact(contactOf(anna))
        await("conversation loaded") { !vm.state.value.isMessagesLoading }

        // Blank text sends nothing.
        vm.onMessageTextChange("   ")
        vm.sendMessage()
        // I report Anna, then block her: the server keeps the report and refuses messages between us;
        // the error is shown and the typed text comes back.
        var reported = false
        var blocked = false
        vm.reportContact(" Спам ") { reported = true }
        await("reported") { reported }
        vm.blockContact("") { blocked = true }
        await("blocked") { blocked }
        assertEquals(listOf(anna.id to "Спам"), backend.reports.all().map { it.int("userId") to it.str("comment") })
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
