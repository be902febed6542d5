/*
 * Runs the EDM list, detail and type-selection view models and screens against StubServer over
 * HTTP, with the database, client, token store and repositories built through AppModule as
 * property initializers. Initialization order matters: startStandIn and
 * FakeAndroidKeyStore.install run inside the db initializer, before the token store and client
 * below are created. Each test calls signInWithOrganization, creates invoices through the
 * repository, then drives a view model and checks its state against StubServer.backend and the
 * local edmDocumentDao. setOnline switches Robolectric connectivity to exercise local drafts, and
 * one test runs SyncWorker directly to replay a draft to the server.
 */
package com.seltezo.control.presentation.edm

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.db.AppDatabase
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.startStandIn
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmInvoiceItem
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.stub.StubServer
import com.seltezo.control.stub.str
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncWorker
import com.seltezo.control.work.SyncWorker_Factory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The EDM list and detail view models built as the Hilt component builds them, on the
 * repositories di/AppModule provides, against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdmViewModelsTest {
    /**
     * Applied only through rules, after the activity registration.
     */
    private val compose = createComposeRule()

    // The compose rule's ComponentActivity is not in the app manifest; it is registered first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }.around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Properties initialize top to bottom, so the server and key store are ready before tokenStore
     * and client are built.
     */
    private val db: AppDatabase = run { startStandIn(); FakeAndroidKeyStore.install(); AppModule.provideDb(context) }
    private val tokenStore = AuthTokenStore(context)
    /**
     * One client serves every API here, so the repositories and the detail view model share its
     * stored token and the same server.
     */
    private val client = AppModule.provideHttpClient(tokenStore)
    private val edmRepository: EdmRepository = AppModule.provideEdmRepository(
        AppModule.provideEdmApi(client), tokenStore, db.organizationDao(), db.edmDocumentDao(),
        db.syncActionDao(), NetworkMonitor(context), context
    )
    private val orgRepository: OrganizationRepository = AppModule.provideOrganizationRepository(
        OrganizationApi(client, ApiConfig.baseUrl), db.organizationDao(), db.counterpartyDao(), db.orgUserDao(),
        db.syncActionDao(), tokenStore, context
    )
    /**
     * Built on the DataStore that AppModule provides.
     */
    private val orgStore = ActiveOrgStore(AppModule.provideDataStore(context))

    private fun listViewModel() = EdmListViewModel_Factory.newInstance(edmRepository, orgRepository, orgStore)
    private fun detailViewModel() = EdmDetailViewModel_Factory.newInstance(
        edmRepository, orgRepository, DocumentApi(client, ApiConfig.baseUrl), tokenStore
    )

    @After
    fun tearDown() {
        db.close()
        client.close()
        StubServer.stop()
    }

    /**
     * Offline is an active network without INTERNET.
     */
    private fun setOnline(online: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** Runs the main looper (where viewModelScope resumes) until the condition holds. */
    private fun waitFor(ui: Boolean = false, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // A screen under test also recomposes (and runs its effects) between checks.
            if (ui) compose.waitForIdle()
            if (condition()) return
            // Past the deadline check throws IllegalStateException.
            check(System.currentTimeMillis() < deadline) { "condition not met within 10 s" }
            Thread.sleep(20)
        }
    }

    /** A signed-in user with one organization, created through the app's repository, online. */
    private fun signInWithOrganization(): Int = runBlocking {
        // Set up before any repository call, so work enqueued from here on goes to a test
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        setOnline(true)
        // The user is made on the backend directly; the first of the issued tokens is saved with
        // the user's id.
        val user = StubServer.backend.createUser("edm@example.org", "secret123", "Эдуард", null)
        tokenStore.saveToken(StubServer.backend.issueTokens(user).first, user.id.toString())
        orgRepository.createOrganization(Organization(id = 0, name = "Ромашка", inn = "7701234567")).getOrThrow().id
    }

    /**
     * The item total matches: 2 × 500 = 1000. Online this returns the server's document, offline a
     * local draft with a negative id.
     */
    private fun invoice(orgId: Int, counterparty: String) = runBlocking {
        edmRepository.generate(
            EdmGenerateRequest(
                organizationId = orgId, documentType = "invoice", prompt = "счёт", counterpartyName = counterparty,
                totalAmount = "1000", items = listOf(EdmInvoiceItem("Болт", 2f, "шт", 500f)),
            )
        ).getOrThrow()
    }

    @Test
    fun listShowsTheActiveOrganizationsDocumentsFiltersThemAndDeletesASelection() {
        val orgId = signInWithOrganization()
        val first = invoice(orgId, "Лютик")
        val second = invoice(orgId, "Василёк")
        // Approving only the second gives the status filter a single match.
        runBlocking { edmRepository.approve(second.id).getOrThrow() }

        val vm = listViewModel()
        orgStore.setOrg(orgId.toString())
        // Documents, organizations and the document types (loadMeta) come from three coroutines: all are awaited.
        waitFor { vm.state.value.documents.size == 2 && vm.state.value.organizations.isNotEmpty() && !vm.state.value.isMetaLoading }
        assertEquals(setOf("Лютик", "Василёк"), vm.state.value.documents.map { it.counterpartyName }.toSet())
        assertEquals(listOf("Ромашка"), vm.state.value.organizations.map { it.name })
        assertEquals("Счёт на оплату", vm.state.value.documentTypes["invoice"]?.label)

        vm.setStatusFilter("approved")
        // The filter reloads the list, which is expected to hold only the approved document.
        waitFor { vm.state.value.documents.map { it.id } == listOf(second.id) }
        vm.clearFilters()
        waitFor { vm.state.value.documents.size == 2 }

        // The server lost one of the two selected documents: its delete fails and it stays in
        // the list, the other is deleted and leaves it, and the failure is counted.
        StubServer.backend.edmDocuments.remove(first.id.toInt())
        // Entering selection mode selects first, and toggling adds second, so two are selected.
        vm.enterSelectionMode(first.id)
        vm.toggleSelection(second.id)
        vm.deleteSelected()
        waitFor { vm.state.value.error != null }
        // One of two deletes failed, and the message reports both counts.
        assertEquals("Не удалось удалить 1 из 2 документов", vm.state.value.error)
        assertEquals(listOf(first.id), vm.state.value.documents.map { it.id })
        // Selection mode ends even when some deletes fail.
        assertEquals(false, vm.state.value.selectionMode)
        assertNull(StubServer.backend.edmDocuments[second.id.toInt()])
    }

    @Test
    fun detailOpensADocumentThenApprovesArchivesAndDeletesIt() {
        val orgId = signInWithOrganization()
        val doc = invoice(orgId, "Лютик")

        val vm = detailViewModel()
        vm.load(doc.id)
        // An invoice gets its PDF preview, and the derivations the server allows.
        waitFor { vm.state.value.document != null && vm.state.value.pdfPreview != null && vm.state.value.derivations.isNotEmpty() }
        assertEquals(doc.documentNumber, vm.state.value.document!!.documentNumber)
        // The preview's first four bytes are the PDF header.
        assertEquals("%PDF", String(vm.state.value.pdfPreview!!.copyOfRange(0, 4)))
        // The comparison is ordered, so the derivations must arrive in exactly this order.
        assertEquals(listOf("act", "upd", "waybill"), vm.state.value.derivations.map { it.type })

        vm.approve()
        waitFor { vm.state.value.document?.status == "approved" }
        // A second approval is refused by the server, and its message is shown.
        vm.approve()
        waitFor { vm.state.value.error != null }
        assertEquals("Документ уже согласован", vm.state.value.error)

        vm.archiveDocument()
        waitFor { vm.state.value.document?.status == "archived" }
        // The archive succeeded, which clears the error left by the refused approval.
        assertNull(vm.state.value.error)
        assertEquals("archived", StubServer.backend.edmDocuments[doc.id.toInt()]!!.str("status"))

        var deleted = false
        vm.openDeleteDialog()
        // The dialog is opened as the screen would; once the callback fires the dialog must be
        // closed.
        vm.deleteDocument { deleted = true }
        waitFor { deleted }
        assertEquals(false, vm.state.value.deleteDialogOpen)
        assertNull(StubServer.backend.edmDocuments[doc.id.toInt()])
    }

    @Test
    fun detailRulesKeepRequestsThatCannotSucceedFromBeingSent() {
        val orgId = signInWithOrganization()
        val doc = invoice(orgId, "Лютик")
        val vm = detailViewModel()
        vm.load(doc.id)
        waitFor { vm.state.value.document != null }

        // An INN of the wrong length is refused before any lookup.
        vm.openRequisitesSheet()
        // "12 34" is not 10 or 12 digits whether or not the space is counted.
        vm.updateRequisitesForm { it.copy(counterpartyInn = "12 34") }
        vm.fillRequisitesByInn()
        assertEquals("Введите ИНН из 10 или 12 цифр", vm.state.value.error)
        // lookingUpInn never turns on, because the refusal comes before the request.
        assertEquals(false, vm.state.value.lookingUpInn)

        // Saving the requisites patches the document: the server renders the new name.
        vm.updateRequisitesForm { it.copy(counterpartyName = "Лютик и партнёры", counterpartyInn = "") }
        vm.saveRequisites()
        waitFor { vm.state.value.document?.counterpartyName == "Лютик и партнёры" }
        assertEquals(false, vm.state.value.requisitesSheetOpen)

        // The export fails (the server has lost the document), so the document is never sent.
        StubServer.backend.edmDocuments.remove(doc.id.toInt())
        var shared = false
        vm.openSendDialog()
        // The export fails with the server's not-found message; the share callback never runs, the
        // status stays draft and the send dialog stays open.
        vm.sendDocument("docx") { _, _ -> shared = true }
        waitFor { vm.state.value.error != null && !vm.state.value.sendingDocument }
        assertEquals("Документ не найден", vm.state.value.error)
        assertEquals(false, shared)
        assertEquals("draft", vm.state.value.document!!.status)
        assertTrue(vm.state.value.sendDialogOpen)
    }

    @Test
    fun offlineTheListAndDetailWorkOnLocalDraftsAndOnlineOnlyActionsFail() {
        val orgId = signInWithOrganization()
        // The organization list has been loaded once online, so offline generation can use it.
        runBlocking { orgRepository.getOrganizations().getOrThrow() }
        setOnline(false)
        val draft = invoice(orgId, "Лютик")
        // Offline, generate returns a local draft with a negative id.
        assertTrue(draft.id < 0)

        val list = listViewModel()
        orgStore.setOrg(orgId.toString())
        // Only the local draft is listed, and the meta load still finishes offline.
        waitFor { list.state.value.documents.map { it.id } == listOf(draft.id) && !list.state.value.isMetaLoading }
        // Offline the built-in document types are used.
        assertEquals(EdmDefaults.documentTypes.keys, list.state.value.documentTypes.keys)

        val vm = detailViewModel()
        vm.load(draft.id)
        waitFor { vm.state.value.document != null }
        vm.approve()
        waitFor { vm.state.value.error != null }
        // Approval is refused offline with this message.
        assertEquals("Согласование доступно только онлайн.", vm.state.value.error)

        // A local draft's status changes in the local store only.
        vm.archiveDocument()
        waitFor { vm.state.value.document?.status == "archived" }
        var deleted = false
        vm.deleteDocument { deleted = true }
        waitFor { deleted }
        // Deleting a local draft removes its row, so getById returns null.
        assertNull(runBlocking { db.edmDocumentDao().getById(draft.id) })
    }

    @Test
    fun aSyncedDraftsStatusChangeAndDeletionReachTheServerAndItsLocalRow() {
        val orgId = signInWithOrganization()
        // Loads the organizations online first, as offline generation needs them.
        runBlocking { orgRepository.getOrganizations().getOrThrow() }
        setOnline(false)
        invoice(orgId, "Лютик")
        setOnline(true)
        // Back online, SyncWorker replays the draft: its row now holds the server's id.
        val workers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                SyncWorker_Factory.newInstance(
                    appContext, workerParameters, db.syncActionDao(), db.productDao(), db.organizationDao(),
                    AppModule.provideStockApi(client), OrganizationApi(client, ApiConfig.baseUrl), AppModule.provideProductApi(client),
                    AppModule.provideTaskApi(client), db.taskDao(), AppModule.provideCustomerOrderApi(client), db.customerOrderDao(),
                    AppModule.provideEdmApi(client), db.edmDocumentDao(), tokenStore
                )
        }
        // doWork is called directly on the built worker, so the replay has finished before the
        // next line.
        runBlocking { TestListenableWorkerBuilder<SyncWorker>(context).setWorkerFactory(workers).build().doWork() }
        // single() also asserts there is one row for the organization: the draft was replaced, not
        // duplicated.
        val synced = runBlocking { db.edmDocumentDao().getByOrg(orgId).single() }
        assertTrue(synced.id > 0 && !synced.pendingSync)

        val vm = detailViewModel()
        vm.load(synced.id)
        waitFor { vm.state.value.document != null }
        vm.archiveDocument()
        waitFor { vm.state.value.document?.status == "archived" }
        assertEquals("archived", StubServer.backend.edmDocuments[synced.id.toInt()]!!.str("status"))
        // The archived status is seen on the server and through the repository alike.
        assertEquals("archived", runBlocking { edmRepository.getDocument(synced.id).getOrThrow().status })

        var deleted = false
        vm.deleteDocument { deleted = true }
        waitFor { deleted }
        assertNull(StubServer.backend.edmDocuments[synced.id.toInt()])
        assertNull(runBlocking { db.edmDocumentDao().getById(synced.id) })
    }

    @Test
    fun screensListTheDocumentAndOpenItsDetailWhereItIsApproved() {
        val orgId = signInWithOrganization()
        val doc = invoice(orgId, "Лютик")
        val list = listViewModel()
        val detail = detailViewModel()
        orgStore.setOrg(orgId.toString())
        // Changing opened switches which screen setContent shows, as navigation would.
        val opened = mutableStateOf<Long?>(null)
        compose.setContent {
            val id = opened.value
            if (id == null) {
                EdmDocumentsScreen(onBack = {}, onAdd = {}, onOpenDocument = { opened.value = it }, onEditInvoice = {}, viewModel = list)
            } else {
                EdmDocumentDetailScreen(
                    documentId = id, onBack = {}, onOpenDocument = {}, onCreateDerivative = {}, onEditInvoice = {},
                    onDeleted = {}, onOpenBranding = {}, viewModel = detail,
                )
            }
        }
        // ui = true lets the screen recompose and run its effects between checks.
        waitFor(ui = true) { list.state.value.documents.isNotEmpty() }
        // Clicking the row with the counterparty's name passes the document's id to
        // onOpenDocument.
        compose.onNodeWithText("Лютик").performClick()
        assertEquals(doc.id, opened.value)
        waitFor(ui = true) { detail.state.value.document != null }
        // The draft label is shown before approval, and the approved label after the button is
        // clicked.
        compose.onNodeWithText("Черновик").assertExists()
        compose.onNodeWithText("Утвердить").performClick()
        waitFor(ui = true) { detail.state.value.document?.status == "approved" }
        compose.onNodeWithText("Утверждён").assertExists()
    }

    @Test
    fun selectTypeScreenSendsInvoicesToTheInvoiceEditorAndOtherTypesByKey() {
        val orgId = signInWithOrganization()
        invoice(orgId, "Лютик")
        val list = listViewModel()
        orgStore.setOrg(orgId.toString())
        val chosen = mutableListOf<String>()
        // The screen shares the documents list's view model (AppNavGraph), so it opens on a loaded
        // list. Shown before the documents arrive, its list would keep the first visible type in
        // place when the frequent rows are added above it, leaving them scrolled out of view.
        waitFor { list.state.value.documents.isNotEmpty() && list.state.value.documentTypes.containsKey("contract") }
        compose.setContent {
            EdmSelectTypeScreen(onBack = {}, onSelectInvoice = { chosen += "invoice editor" }, onSelectType = { chosen += it }, listViewModel = list)
        }
        // The organization's invoice makes its type the frequently used one.
        compose.onNodeWithText("Часто используют").assertExists()
        // The invoice type is listed both among the frequent rows and in the full list; clicking
        // the first goes to onSelectInvoice, not onSelectType.
        compose.onAllNodesWithText("Счёт на оплату")[0].performClick()
        compose.onNodeWithText("Поиск типа документа").performTextInput("догов")
        // While a search is typed, the frequent section is hidden.
        compose.onNodeWithText("Часто используют").assertDoesNotExist()
        compose.onNodeWithText("Договор").performClick()
        // Each route is recorded in click order: the invoice editor first, then the contract key.
        assertEquals(listOf("invoice editor", "contract"), chosen)
    }
}
