/*
 * Exercises each group of the app's HTTP Api classes end to end against StubServer, on the Ktor
 * client that AppModule builds for the app. setUp starts the server, sets ApiConfig's base URL,
 * installs a fake Android keystore and builds the token store and client; tearDown stops the
 * server after each test. All but the auth test begin with signUp and most then call newOrg, and
 * the resulting token is passed to every later call. Each test signs up its own e-mail addresses.
 */
package com.seltezo.control.data.network

import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.CustomerOrderItem
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.stub.StubServer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import com.seltezo.control.stub.hub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import com.seltezo.control.di.AppModule

/**
 * Each Api family against the stand-in server, through the app's own Api classes on the client
 * AppModule builds: register with the e-mail code, log in, then the family's calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiFamiliesTest {
    /**
     * Kept as a field because chatWithWebsocketEvents saves a token into it for the socket client
     * to read.
     */
    private lateinit var tokenStore: AuthTokenStore
    private lateinit var client: HttpClient
    /**
     * A getter, so ApiConfig.baseUrl is read at each use, after setUp has started the server for
     * this test.
     */
    private val base get() = ApiConfig.baseUrl

    @Before
    fun setUp() {
        // Runs first, so the base URL property is set before anything reads ApiConfig.baseUrl.
        startStandIn()
        // Installed before AuthTokenStore is built, so the store has a keystore to use under
        // Robolectric.
        FakeAndroidKeyStore.install()
        tokenStore = AuthTokenStore(ApplicationProvider.getApplicationContext())
        client = AppModule.provideHttpClient(tokenStore)
    }

    @After
    fun tearDown() = StubServer.stop()

    private suspend fun signUp(email: String, phone: String = ""): String {
        AuthApi(client, base).registerWithCode(email, "secret1", email.substringBefore('@'), phone)
        return AuthApi(client, base).login(email, "secret1").token
    }

    /**
     * The defaults give an organization with a 10-digit inn; body() decodes the response that
     * createOrganization returns.
     */
    private suspend fun newOrg(token: String, name: String = "ООО Ромашка", inn: String? = "7701234567"): OrganizationResponse =
        OrganizationApi(client, base).createOrganization(token, OrganizationRequest(name = name, inn = inn)).body()

    @Test
    fun auth() = runBlocking {
        val auth = AuthApi(client, base)
        val registered = auth.registerWithCode("anna@example.test", "secret1", "Анна", "+79990001122")
        assertEquals("anna@example.test", registered.user.email)
        assertEquals("free", registered.user.subscriptionTier)
        assertEquals("user", registered.user.role)
        // From here on the test uses the token from login, not the one in the registration
        // response.
        val token = auth.login("anna@example.test", "secret1").token
        val profile = auth.updateProfile(token, "Анна К.", "+79990001123")
        assertEquals("Анна К.", profile.name)
        val refreshed = auth.refreshToken(token).token
        assertNotEquals(token, refreshed)
        // forgot-password → code → reset; the old password stops working.
        auth.forgotPassword("anna@example.test")
        // codeFor reads the code the server issued for the 'reset' purpose; !! fails the test if
        // forgotPassword issued none.
        val code = StubServer.codeFor("anna@example.test", "reset")!!
        assertTrue(auth.verifyResetCode("anna@example.test", code).success)
        auth.resetPassword(ResetPasswordRequest("anna@example.test", "secret2", code))
        // runCatching turns the refused login with the old password into a failure result instead
        // of a thrown exception.
        assertTrue(runCatching { auth.login("anna@example.test", "secret1") }.isFailure)
        val again = auth.login("anna@example.test", "secret2").token
        auth.logout(again)
        // The cast fails the test if the refresh succeeds, giving null, or fails with something
        // other than a ResponseException; otherwise its status must be 401.
        val after = runCatching { auth.refreshToken(again) }.exceptionOrNull() as ResponseException
        assertEquals(HttpStatusCode.Unauthorized, after.response.status)
    }

    @Test
    fun organizationsAndCounterparties() = runBlocking {
        val token = signUp("org@example.test")
        val api = OrganizationApi(client, base)
        val org = newOrg(token)
        // getOrganizations returns a raw response, so the list type is given explicitly for body()
        // to decode.
        val list: List<OrganizationResponse> = api.getOrganizations(token).body()
        assertEquals(listOf("ООО Ромашка"), list.map { it.name })
        assertEquals(20, list.single().vatRate)
        api.addCounterparty(token, CounterpartyApiRequest(organizationId = org.id, name = "ИП Иванов", inn = "500100732259"))
        assertEquals(listOf("ИП Иванов"), api.getCounterparties(token, org.id).map { it.name })
        // lookupInn finds the organization by the inn that newOrg registered.
        assertEquals("ООО Ромашка", api.lookupInn(token, "7701234567").data?.name)
        // createWarehouse answers with the organization's warehouse list, which here holds only
        // the new one.
        assertEquals(listOf("Основной"), api.createWarehouse(token, org.id, "Основной").warehouses.map { it.name })
        val users: OrganizationUsersResponse = api.getOrganizationUsers(token, org.id).body()
        // The creator is listed as the organization's only user.
        assertEquals(listOf("org@example.test"), users.users.map { it.email })
        val verification = api.requestOrgVerification(token, org.id)
        assertEquals("requested", verification.verification?.verificationStatus)
        // Another user sees none of it.
        val other = signUp("other@example.test")
        // The second user's token gets 403 on the first user's organization. getStatistics returns
        // the raw response, so its status is read instead of an exception being caught.
        assertEquals(HttpStatusCode.Forbidden, api.getStatistics(other, org.id).status)
    }

    @Test
    fun productsAndStock() = runBlocking {
        val token = signUp("stock@example.test")
        val org = newOrg(token)
        val products = ProductApi(client, base)
        val stock = StockApi(client, base)
        // Only name, stock 10 and sellPrice are sent; no unit is sent, yet 'шт' comes back.
        val tea = products.addProduct(token, org.id, ProductRequest(organizationId = org.id, name = "Чай", stock = 10f, sellPrice = 250))
        assertEquals("шт", tea.unit)
        // The receipt line names the product 'Чай' with quantity 5.
        stock.addReceipt(ReceiptRequest(org.id, CounterpartyRequest("ООО Поставщик"), "П-1", "2026-01-10", 500f,
            listOf(ReceiptItemRequest("Чай", 5f, 100f, 500f, 20f))), token)
        stock.addShipment(ShipmentRequest(tea.id, "Чай", 3.0, 250.0, customer = "Клиент"), token)
        // Stock after both operations: 10 + 5 received − 3 shipped = 12.
        assertEquals(12f, products.getProducts(token, org.id).single().stock)
        // Operations come back newest first: the shipment, made after the receipt, is listed
        // first.
        assertEquals(listOf("shipment", "receipt"), stock.getOperations(token, org.id).map { it.type })
        // The document calls take the product id as a string.
        val upload = products.uploadProductDocument(token, tea.id.toString(), "contract", "договор".toByteArray(), "dogovor.txt", "text/plain")
        val doc = products.getProductDocuments(token, tea.id.toString()).single()
        assertEquals(upload.document?.id, doc.id)
        // The download takes the file name, the last path segment of the document's url, and its
        // bytes decode back to the uploaded text.
        assertEquals("договор", String(products.downloadProductDocument(token, tea.id.toString(), doc.url.substringAfterLast('/'))))
        // The update sends the key 'price', and it is sellPrice that reads 300 afterwards.
        assertTrue(products.updateProduct(token, tea.id.toString(), mapOf("price" to 300L)).status.value == 200)
        assertEquals(300L, products.getProducts(token, org.id).single().sellPrice)
    }

    @Test
    fun tasksAndCustomerOrders() = runBlocking {
        val token = signUp("tasks@example.test")
        val org = newOrg(token)
        val tasks = TaskApi(client, base)
        val task = tasks.createTask(token, TaskRequest(title = "Инвентаризация", organizationId = org.id))
        assertEquals("not_started", task.status)
        // A new task starts as 'not_started', and takeTask moves it to 'in_progress' before
        // updateStatus completes it.
        val taken = tasks.takeTask(token, task.id)
        assertEquals("in_progress", taken.task?.status)
        assertEquals("completed", tasks.updateStatus(token, task.id, "completed").status)
        assertEquals(listOf("completed"), tasks.getTasks(token, org.id).map { it.status })
        val orders = CustomerOrderApi(client, base)
        // The order is created with one item and no quantity; updateItems then sets the quantity
        // to 2.0, which getOrders returns.
        val order = orders.createOrder(token, CustomerOrderRequest(org.id, "ООО Клиент", items = listOf(CustomerOrderItemDto("1", "Чай"))))
        orders.updateItems(token, order.id, listOf(CustomerOrderItem("1", "Чай", 2.0, "шт", 250.0, true)))
        assertEquals("collected", orders.completeOrder(token, order.id).status)
        // 0.0 is the allowed delta for the Double comparison.
        assertEquals(2.0, orders.getOrders(token, org.id).single().items.single().quantity, 0.0)
    }

    @Test
    fun edm() = runBlocking {
        val token = signUp("edm@example.test")
        val org = newOrg(token)
        val edm = EdmApi(client, base)
        // getMeta lists the document types the server accepts.
        assertTrue("contract" in edm.getMeta(token).documentTypes)
        // One line of 4 × 250 matches totalAmount 1000.
        val doc = edm.generate(token, EdmGenerateRequestDto(organizationId = org.id, documentType = "invoice", counterpartyName = "ООО Клиент",
            subject = "Поставка чая", totalAmount = "1000", items = listOf(EdmInvoiceItemDto("Чай", 4f, price = 250f)))).document
        // The first invoice of a new organization gets number СЧ-0001.
        assertEquals("СЧ-0001", doc.documentNumber)
        assertEquals("low", doc.riskAnalysis?.score)
        assertEquals("approved", edm.patchStatus(token, doc.id, "approved").document.status)
        // Only the first four bytes are compared, because a PDF file starts with '%PDF'.
        assertEquals("%PDF", String(edm.downloadExport(token, doc.id, "pdf").copyOfRange(0, 4)))
        val stamp = byteArrayOf(1, 2, 3)
        // The stamp goes up as Base64 text and must download back as the same three raw bytes.
        assertTrue(edm.uploadOrgBrandingImage(token, org.id, "stamp", java.util.Base64.getEncoder().encodeToString(stamp)).branding.hasStamp)
        assertTrue(stamp.contentEquals(edm.downloadOrgBrandingImage(token, org.id, "stamp")))
    }

    @Test
    fun chatWithWebsocketEvents() = runBlocking {
        // Each user is given a phone number so the other can find them by it.
        val aliceToken = signUp("alice@example.test", "+79991112233")
        val bobToken = signUp("bob@example.test", "+79994445566")
        val chat = ChatApi(client, base)
        // The number is given with an 8 prefix, spaces and dashes, unlike the +7 form used at
        // sign-up, and the second user is still found.
        val bob = chat.findByPhone(aliceToken, "8 999 444-55-66")!!.id
        // syncContacts flags matches with inPhoneBook; single picks the only such match, the first
        // user.
        val alice = chat.syncContacts(bobToken, listOf("+7 (999) 111-22-33")).single { it.inPhoneBook }.id
        // Alice's socket, built as the app builds it, on the URL derived from ApiConfig.
        tokenStore.saveToken(aliceToken, alice.toString())
        val socket = ChatSocketClient(tokenStore)
        socket.start()
        assertTrue(socket.awaitConnected(10_000))
        // The server registers the socket just after its 101 reply.
        withTimeout(10_000) { while (!StubServer.backend.hub.isOnline(alice)) delay(20) }
        // UNDISPATCHED runs the collector at once on this thread until it suspends in first(), so
        // it is already listening when sendMessage runs. A plain async could start only after the
        // event had been emitted, and then miss it.
        val newMessage = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.events.first { it.type == "message.new" } } }
        val sent = chat.sendMessage(bobToken, alice, "cipher-text")
        assertEquals(sent.id, newMessage.await().message?.id)
        val edited = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.events.first { it.type == "message.edited" } } }
        chat.editMessage(bobToken, sent.id, "cipher-text-2")
        assertEquals("cipher-text-2", edited.await().message?.text)
        // The reply goes from the first user to the second.
        val reply = chat.sendMessage(aliceToken, bob, "ответ")
        // The delivered event is awaited only after getMessages, the second user's fetch of the
        // thread, which the test expects to trigger it.
        val delivered = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.events.first { it.type == "messages.delivered" } } }
        // Both messages come back oldest first.
        assertEquals(listOf(sent.id, reply.id), chat.getMessages(bobToken, alice).map { it.id })
        assertEquals(bob, delivered.await().contactId)
        val read = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.events.first { it.type == "messages.read" } } }
        chat.markAsRead(bobToken, alice)
        // readerId is the second user, who marked the thread read.
        assertEquals(bob, read.await().readerId)
        val deleted = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.events.first { it.type == "message.deleted" } } }
        chat.deleteMessage(bobToken, sent.id, forEveryone = true)
        assertEquals(sent.id, deleted.await().messageId)
        // A three-byte temporary file is sent with the kind 'image' and an empty text.
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val withFile = chat.sendFile(aliceToken, bob, "", file, "image")
        assertEquals(listOf(withFile.filePath), chat.getChatMedia(bobToken, alice).media.map { it.filePath })
        // Both users must get the same salt for their pair, whichever of them asks.
        assertEquals(chat.getEncryptionSalt(aliceToken, bob).salt, chat.getEncryptionSalt(bobToken, alice).salt)
    }

    @Test
    fun tendersAnalyticsSupportSubscriptionPushBarcodeScanAndApp() = runBlocking {
        val token = signUp("misc@example.test")
        val org = newOrg(token)
        val tenders = TenderApi(client, base)
        // The search word matches exactly one tender title.
        assertEquals(listOf("Поставка офисной бумаги"), tenders.searchTenders(token, q = "бумаги").map { it.title })
        assertEquals("Склад", tenders.saveTemplate(token, SearchTemplateRequest(name = "Склад", laws = listOf("44-FZ"))).name)
        // A new organization with no sales has a month salesTotal of 0.
        assertEquals(0f, AnalyticsApi(client, base).getDashboard(token, org.id, "month").kpi.salesTotal, 0f)
        val support = SupportApi(client, base)
        support.createTicket(token, "Вопрос", "Как добавить склад?")
        assertEquals(listOf("open"), support.getMyTickets(token).map { it.status })
        // Admin-only: nobody is admin unless the test makes them so.
        assertTrue(runCatching { support.getAdminTickets(token) }.isFailure)
        StubServer.makeAdmin("misc@example.test")
        // After makeAdmin the same token lists the ticket, and its id from that list is used to
        // resolve it.
        assertEquals("resolved", support.updateTicket(token, support.getAdminTickets(token).single().id, status = "resolved").status)
        val subscription = SubscriptionApi(client, base)
        assertEquals("free", subscription.getStatus(token).subscription.tier)
        assertTrue(runCatching { subscription.createCheckout(token) }.isFailure)
        PushApi(client, base).registerToken(token, "fcm-token")
        val barcodes = BarcodeCatalogApi(client, base)
        barcodes.upsert(token, BarcodeCatalogUpsertRequest("4601234567893", "Чай чёрный"))
        assertEquals("Чай чёрный", barcodes.lookup(token, "4601234567893").entry?.name)
        // The outside directory's address is a setting too: here the stand-in answers it.
        assertEquals("Чай чёрный", BarcodeLookupApi().lookupOpenProductsFacts("4601234567893")?.name)
        // One semicolon-separated text line is sent as the scanned document and yields one item
        // named 'Чай'.
        val scanned = DocumentApi(client, base).recognizeDocument(token, "Чай;2;шт;150".toByteArray(), "nakl.txt", "text/plain", org.id)
        assertEquals(listOf("Чай"), scanned.items.map { it.name })
        // getAppInfo fails until an app version has been published.
        assertTrue(runCatching { AppApi(client, base).getAppInfo() }.isFailure)
        StubServer.publishApp(95, "2.84", ByteArray(16))
        // The version code 95 given to publishApp is what getAppInfo then returns.
        assertEquals(95, AppApi(client, base).getAppInfo().versionCode)
    }
}
