/*
 * Drives the invoice editor, the prompt-based document creator and the branding view models end to
 * end over real repositories built on SyncTestEnv's database and HTTP client. Each test toggles
 * Robolectric connectivity with online, then pumps the main looper through waitFor until a state
 * flag, an error or a callback settles. setUp must run first because it creates the organization
 * whose bank details the invoice form loads. Results are checked on StubServer.backend or in the
 * local edmDocumentDao. Two tests hook env.client with HttpSend interceptors gated by
 * CompletableDeferred to force a late answer, and one renders screens on the same view models
 * whose state it asserts.
 */
package com.seltezo.control.presentation.edm

import android.app.Application
import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.repo.EdmRepositoryImpl
import com.seltezo.control.data.repo.OrganizationRepositoryImpl
import com.seltezo.control.data.repo.ProductRepositoryImpl
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmInvoiceItem
import com.seltezo.control.domain.Organization
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncTestEnv
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.encodedPath
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The EDM create jobs through InvoiceCreateViewModel, EdmCreateViewModel and OrgBrandingViewModel,
 * built by their *_Factory over the repositories as di/AppModule builds them, against the stand-in
 * server with a signed-in user and one organization with bank details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdmCreateJobsTest {
    /**
     * Created here but applied only through rules, so it starts after the activity has been
     * registered.
     */
    private val compose = createComposeRule()

    // The compose rule's ComponentActivity is not in the app manifest; it is registered first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // Returning base unchanged makes the outer rule a setup step only; the compose rule it
        // wraps then runs the test.
        base
    }.around(compose)

    /**
     * Holds the database, client, APIs and token store; a fresh one is made in setUp and closed in
     * tearDown.
     */
    private lateinit var env: SyncTestEnv
    private lateinit var orgRepo: OrganizationRepositoryImpl
    private lateinit var edmRepo: EdmRepositoryImpl
    private lateinit var orgStore: ActiveOrgStore
    /**
     * The server id of the organization created in setUp; 0 until then.
     */
    private var orgId = 0

    @Before
    fun setUp() {
        env = SyncTestEnv()
        // Set up on env.context before any repository call, so work the repositories enqueue goes
        // to a test WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(env.context)
        val db = env.db
        orgRepo = OrganizationRepositoryImpl(env.orgApi, db.organizationDao(), db.counterpartyDao(), db.orgUserDao(), db.syncActionDao(), env.tokenStore, env.context)
        edmRepo = EdmRepositoryImpl(env.edmApi, env.tokenStore, db.organizationDao(), db.edmDocumentDao(), db.syncActionDao(), NetworkMonitor(env.context), env.context)
        // System.nanoTime() in the file name gives each test its own DataStore file, so an active
        // organization set by one test is not read by the next.
        orgStore = ActiveOrgStore(PreferenceDataStoreFactory.create { env.context.preferencesDataStoreFile("edm_create_${System.nanoTime()}") })
        // getOrThrow makes setUp fail when the server refuses, so no test runs without this
        // organization and its bank details.
        orgId = runBlocking {
            orgRepo.createOrganization(
                Organization(
                    id = 0, name = "ООО Ромашка", inn = "7707083893", kpp = "770701001",
                    bankAccount = "40702810900000000001", bankName = "ПАО Банк", bik = "044525225", corrAccount = "30101810400000000225"
                )
            ).getOrThrow().id
        }
    }

    @After
    fun tearDown() = env.close()

    /**
     * Replaces the active network's capabilities with either INTERNET alone or nothing; the
     * offline tests rely on the empty set to take the local generation path.
     */
    private fun online(on: Boolean) {
        val connectivity = env.context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** The view models' coroutines resume on the main looper: run it until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Ten-second budget: each pass idles the looper, checks, then sleeps 20 ms, and past the
        // deadline check throws IllegalStateException naming what was awaited.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Builds the invoice editor as its DI factory does and returns only once the form holds the
     * organization's BIK and a document number, so tests start from a filled form.
     */
    private fun invoiceViewModel(): InvoiceCreateViewModel {
        val db = env.db
        val productRepo = ProductRepositoryImpl(env.productApi, db.productDao(), db.syncActionDao(), orgStore, env.tokenStore, env.context)
        val vm = InvoiceCreateViewModel_Factory.newInstance(
            edmRepo, orgRepo, productRepo, orgStore, DocumentApi(env.client, ApiConfig.baseUrl), env.tokenStore
        )
        // Both are awaited because the bank details and the number are filled separately; waiting
        // on one would let a test race the other.
        waitFor("organization and number") { vm.state.value.bankBik.isNotEmpty() && vm.state.value.documentNumber.isNotEmpty() }
        return vm
    }

    /**
     * addItem returns false on invalid input, so a rejected line fails the test here rather than
     * later on the total.
     */
    private fun InvoiceCreateViewModel.addLine(name: String, quantity: String, price: String) {
        onDraftItemNameChange(name)
        onDraftQuantityChange(quantity)
        onDraftPriceChange(price)
        assertTrue(addItem())
    }

    @Test
    fun invoiceIsCreatedOnTheServer() {
        online(true)
        val vm = invoiceViewModel()
        assertEquals("ООО Ромашка", vm.state.value.orgName)
        vm.onCounterpartyNameChange("ИП Иванов")
        vm.onCounterpartyInnChange("500100732259")
        assertTrue(vm.goToStep2())
        vm.addLine("Доставка", "2", "150")
        // The comma in "99,5" is taken as a decimal point, so this line counts as 99.5.
        vm.addLine("Упаковка", "1", "99,5")

        var created: Long? = null
        vm.generate { created = it }
        // Also stopping on an error lets a failed generation be reported by the assertion below
        // instead of a timeout.
        waitFor("created invoice") { created != null || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)

        // The callback's id is the server's, used as the Int key of the backend's document map.
        val doc = StubServer.backend.edmDocuments[created!!.toInt()]
        assertNotNull(doc)
        assertEquals(JsonPrimitive("invoice"), doc!!["documentType"])
        assertEquals(JsonPrimitive("ИП Иванов"), doc["counterpartyName"])
        // The typed payer was saved as the organization's counterparty on the way.
        assertTrue(StubServer.backend.counterparties.all().any { it["name"] == JsonPrimitive("ИП Иванов") && it["inn"] == JsonPrimitive("500100732259") })
    }

    @Test
    fun offlineInvoiceIsGeneratedLocallyAndQueued() {
        online(true)
        val vm = invoiceViewModel()
        // Going offline only after the form loaded means the organization and number came from the
        // server and only generate takes the local path.
        online(false)
        assertTrue(vm.goToStep2())
        vm.addLine("Доставка", "2", "150")

        var created: Long? = null
        vm.generate { created = it }
        waitFor("local invoice") { created != null || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)
        // A local draft has a negative id and waits in the cache for the sync.
        assertTrue(created!! < 0)
        // getById suspends, hence runBlocking; the row's documentJson carries the item lines.
        val row = runBlocking { env.db.edmDocumentDao().getById(created!!) }
        assertTrue(row!!.pendingSync)
        assertTrue(row.documentJson.contains("Доставка"))
    }

    @Test
    fun anInvoiceOpenedForEditingKeepsItsNumberAndLinesWhenTheNextNumberArrivesLate() {
        online(true)
        // Created through the repository before any interceptor is installed, so this invoice gets
        // its number without delay.
        val saved = runBlocking {
            edmRepo.generate(
                EdmGenerateRequest(organizationId = orgId, documentType = "invoice", prompt = "счёт", items = listOf(EdmInvoiceItem("Доставка", 2f, "шт", 150f)))
            ).getOrThrow()
        }
        // The next number (СЧ-0002) is held until the form has been filled from the saved invoice,
        // and the saved invoice is answered only once the number has been asked for.
        val asked = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        // Every request sent through env.client passes this interceptor before it is executed.
        env.client.plugin(HttpSend).intercept { request ->
            if (request.url.encodedPath.endsWith("/next-number")) { asked.complete(Unit); release.await() }
            // The document fetch waits for asked, so the saved invoice fills the form only after
            // the number request is already in flight.
            if (request.url.encodedPath.endsWith("/api/edm/documents/${saved.id}")) asked.await()
            // Once its gate opens, each request is forwarded unchanged.
            execute(request)
        }
        val db = env.db
        val vm = InvoiceCreateViewModel_Factory.newInstance(
            edmRepo, orgRepo, ProductRepositoryImpl(env.productApi, db.productDao(), db.syncActionDao(), orgStore, env.tokenStore, env.context),
            orgStore, DocumentApi(env.client, ApiConfig.baseUrl), env.tokenStore
        )
        vm.loadForEdit(saved.id)
        // This is the window in which the late number could overwrite the opened invoice: the form
        // holds it while the number is still pending.
        waitFor("invoice opened") { vm.state.value.draftDocumentId == saved.id && vm.state.value.isLoadingNumber }
        release.complete(Unit)
        waitFor("next number") { !vm.state.value.isLoadingNumber }
        // The late number must not replace the saved invoice's own number.
        assertEquals(saved.documentNumber, vm.state.value.documentNumber)
        assertEquals(listOf("Доставка"), vm.state.value.items.map { it.name })
    }

    @Test
    fun invoiceRulesAndErrors() {
        online(true)
        val vm = invoiceViewModel()
        // Items: name, a positive quantity and a price are required; commas count as decimal points.
        vm.onDraftItemNameChange(" ")
        // A name of only a space is refused with the name message.
        assertTrue(!vm.addItem())
        assertEquals("Введите наименование товара или услуги", vm.state.value.error)
        vm.onDraftItemNameChange("Доставка")
        vm.onDraftQuantityChange("0")
        // With a name present, a quantity of 0 is refused with the quantity message.
        assertTrue(!vm.addItem())
        assertEquals("Укажите количество", vm.state.value.error)

        // Finalizing needs at least one position.
        vm.generate { }
        assertEquals("Добавьте хотя бы одну позицию", vm.state.value.error)

        // Total: 2 × 150 + 1 × 99.5; a position's quantity can't be set to zero afterwards.
        vm.addLine("Доставка", "2", "150")
        vm.addLine("Упаковка", "1", "99,5")
        // 2 × 150 = 300, plus 1 × 99.5 gives 399.5; the 0.001 tolerance covers float rounding.
        assertEquals(399.5f, vm.state.value.itemsTotal, 0.001f)
        // Setting "0" on an existing item is ignored, so its quantity stays 2.
        vm.updateItemQuantity(vm.state.value.items[0].id, "0")
        assertEquals(2f, vm.state.value.items[0].quantity)

        // VAT: the organization is not registered for VAT; a registered one shows its rate.
        assertEquals("Без НДС", vm.state.value.vatLabel)
        // vatLabel is derived from the state alone, so a copied state with a VAT-registered
        // organization at rate 20 shows the rate without touching the view model.
        val vatOrg = vm.state.value.organizations[0].copy(vatRegistered = true, vatRate = 20)
        assertEquals("НДС 20%", vm.state.value.copy(organizations = listOf(vatOrg)).vatLabel)

        // The organization's bank details are checked before step 2 and before sending.
        vm.onBankBikChange("04452")
        assertTrue(!vm.goToStep2())
        assertEquals("Укажите БИК банка (9 цифр)", vm.state.value.error)
        vm.onBankAccountChange("")
        // The BIK is still short here, yet the account message is shown, so generate checks the
        // account before the BIK.
        vm.generate { }
        assertEquals("Укажите расчётный счёт организации (р/с)", vm.state.value.error)
        vm.onDocumentNumberChange("")
        // The BIK is still short as well, but the number message wins, so goToStep2 checks the
        // number before the BIK.
        assertTrue(!vm.goToStep2())
        assertEquals("Укажите номер счёта", vm.state.value.error)
    }

    @Test
    fun scanningWhileSignedOutEndsWithTheLoginError() {
        online(true)
        val vm = invoiceViewModel()
        // Clearing the token after construction keeps the loaded form while the scan runs without
        // credentials.
        runBlocking { env.tokenStore.saveToken(null) }
        // The bytes only need a PDF header; the scan ends with the sign-in message.
        vm.applyRecognizedDocument("%PDF-1.4".toByteArray(), "счёт.pdf", "application/pdf")
        // isScanning has to fall back to false on the error path as well, or this wait times out.
        waitFor("scan ended") { !vm.state.value.isScanning }
        assertEquals("Войдите в аккаунт", vm.state.value.error)
    }

    @Test
    fun aiDocumentIsCreatedFromAPrompt() {
        online(true)
        // This view model loads organizations and document types itself; the organization is then
        // chosen explicitly by its id.
        val vm = EdmCreateViewModel_Factory.newInstance(edmRepo, orgRepo, orgStore)
        waitFor("organizations") { vm.state.value.organizations.isNotEmpty() && vm.state.value.documentTypes.isNotEmpty() }
        vm.onSelectOrganization(orgId.toString())

        // Errors first: no prompt, a malformed INN.
        vm.generate { }
        // An empty prompt is refused at once with the prompt message.
        assertEquals("Опишите сделку или предмет документа", vm.state.value.error)
        vm.onCounterpartyInnChange("12345")
        vm.fillCounterpartyByInn()
        // Five digits are neither 10 nor 12, so the lookup is refused before any request.
        assertEquals("Введите ИНН из 10 или 12 цифр", vm.state.value.error)

        // "contract" is not a type LocalEdmGenerator makes: online it goes to the server.
        vm.onDocumentTypeChange("contract")
        vm.onPromptChange("Поставка 10 офисных столов с доставкой")
        vm.onCounterpartyChange("ООО Покупатель")
        vm.onCounterpartyInnChange("7701234567")
        vm.onAmountChange("150000")
        var created: Long? = null
        vm.generate { created = it }
        waitFor("generated document") { created != null || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)

        val doc = StubServer.backend.edmDocuments[created!!.toInt()]!!
        assertEquals(JsonPrimitive("contract"), doc["documentType"])
        assertEquals(JsonPrimitive("ООО Покупатель"), doc["counterpartyName"])
        // The prompt reaches the stored document; it is matched anywhere in its JSON.
        assertTrue(doc.toString().contains("Поставка 10 офисных столов"))
    }

    // «Счёт на оплату» from the same list opens the invoice editor:
    // EdmViewModelsTest.selectTypeScreenSendsInvoicesToTheInvoiceEditorAndOtherTypesByKey.
    @Test
    fun vatInvoiceChosenFromTheTypeListIsCreatedAsAVatInvoice() {
        online(true)
        // Set before the list view model starts, so its first load already uses this organization.
        orgStore.setOrg(orgId.toString())
        val list = EdmListViewModel_Factory.newInstance(edmRepo, orgRepo, orgStore)
        val vm = EdmCreateViewModel_Factory.newInstance(edmRepo, orgRepo, orgStore)
        // invoice_vat comes from the server's type list; waiting for !isLoading as well keeps the
        // screen from rendering a half-loaded list.
        waitFor("document types") { list.state.value.documentTypes.containsKey("invoice_vat") && !list.state.value.isLoading }
        // The edm_create_type route and the two it leads to, as AppNavGraph joins them.
        val route = mutableStateOf("edm_create_type")
        var created: Long? = null
        compose.setContent {
            when (route.value) {
                "edm_create_type" -> EdmSelectTypeScreen(
                    onBack = {}, onSelectInvoice = { route.value = "edm_invoice_create" }, onSelectType = { route.value = it }, listViewModel = list
                )
                "edm_invoice_create" -> Unit
                else -> EdmCreateScreen(onBack = {}, onCreated = { created = it }, pendingParentId = null, pendingDocumentType = route.value, vm = vm)
            }
        }
        // Typing part of the type name filters the list so the target row is on screen to click.
        compose.onNodeWithText("Поиск типа документа").performTextInput("фактур")
        compose.onNodeWithText("Счёт-фактура").performClick()
        assertEquals("invoice_vat", route.value)
        compose.onNodeWithText("Опишите сделку или предмет документа").performTextInput("Поставка 10 офисных столов")
        // performScrollTo brings the create button into view before it is clicked.
        compose.onNodeWithText("Создать").performScrollTo().performClick()
        waitFor("created document") { created != null || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)
        assertEquals(JsonPrimitive("invoice_vat"), StubServer.backend.edmDocuments[created!!.toInt()]!!["documentType"])
    }

    @Test
    fun offlineMoneyReceiptCarriesTheTypedAmountInFiguresAndWords() {
        online(true)
        val vm = EdmCreateViewModel_Factory.newInstance(edmRepo, orgRepo, orgStore)
        waitFor("organizations") { vm.state.value.organizations.isNotEmpty() && vm.state.value.documentTypes.isNotEmpty() }
        vm.onSelectOrganization(orgId.toString())
        // Organizations and types were loaded online; going offline now sends money_receipt down
        // the local generator.
        online(false)
        vm.onDocumentTypeChange("money_receipt")
        vm.onPromptChange("Получение денег за ремонт")
        vm.onAmountChange("5000")
        var created: Long? = null
        vm.generate { created = it }
        waitFor("local receipt") { created != null || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)

        val receipt = runBlocking { edmRepo.getDocument(created!!).getOrThrow() }
        // 5000 is written out in words in the variables, and the same phrase appears in
        // parentheses in the full text.
        assertEquals("Пять тысяч рублей 00 копеек", receipt.content.variables["total_amount_words"])
        assertTrue(receipt.content.fullText.contains("(Пять тысяч рублей 00 копеек)"))
    }

    @Test
    fun brandingLayoutIsSaved() {
        online(true)
        // Created before the organization is chosen, so the wait covers its reaction to the
        // ActiveOrgStore change.
        val vm = OrgBrandingViewModel_Factory.newInstance(edmRepo, orgStore)
        orgStore.setOrg(orgId.toString())
        // Matching orgId makes sure the settled state belongs to this organization, not an earlier
        // default.
        waitFor("branding") { !vm.state.value.isLoading && vm.state.value.orgId == orgId }

        // A 50 mm stamp and a (3, −2) mm signature offset are the values read back after saving.
        vm.updateWidth("stamp", 50f)
        vm.updateOffset("signature", 3f, -2f)
        vm.saveLayout()
        waitFor("saved") { vm.state.value.info != null || vm.state.value.error != null }
        assertEquals("Размеры сохранены", vm.state.value.info)

        // Reading back through the repository checks what the server stored, not only the view
        // model's state.
        val reloaded = runBlocking { edmRepo.getOrgBranding(orgId).getOrThrow() }
        assertEquals(50f, reloaded.stampWidthMm)
        assertEquals(3f, reloaded.signatureOffsetXmm)
        assertEquals(-2f, reloaded.signatureOffsetYmm)

        // The server refuses a width out of range; the screen shows its message and keeps nothing.
        vm.clearMessage()
        // 0 mm is the width the server refuses.
        vm.updateWidth("stamp", 0f)
        vm.saveLayout()
        waitFor("refused") { vm.state.value.error != null || vm.state.value.info != null }
        assertEquals("Недопустимый размер", vm.state.value.error)
        // Still 50 mm: the refused save left the stored layout as it was.
        assertEquals(50f, runBlocking { edmRepo.getOrgBranding(orgId).getOrThrow() }.stampWidthMm)
    }

    @Test
    fun brandingOfTheOrganizationSwitchedToIsNotReplacedByTheEarlierLoad() {
        online(true)
        val other = runBlocking { orgRepo.createOrganization(Organization(id = 0, name = "ООО Лютик", inn = "7701234567")).getOrThrow().id }
        // A 50 mm stamp on the first organization makes its answer recognizable if it ever lands
        // in the state.
        runBlocking { edmRepo.updateOrgBrandingLayout(orgId, edmRepo.getOrgBranding(orgId).getOrThrow().copy(stampWidthMm = 50f)).getOrThrow() }
        // The first organization's branding is answered only after the second one's is shown.
        val asked = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        // left completes whether the gated request resumes or is cancelled.
        val left = CompletableDeferred<Unit>()
        // Records whether the first request got past release rather than being cancelled while it
        // waited.
        val answered = AtomicBoolean(false)
        env.client.plugin(HttpSend).intercept { request ->
            if (request.url.encodedPath.endsWith("/api/edm/branding/$orgId")) {
                asked.complete(Unit)
                // If the first load is cancelled on switching, release.await throws
                // CancellationException, answered stays false and finally still completes left.
                try { release.await(); answered.set(true) } finally { left.complete(Unit) }
            }
            execute(request)
        }
        val vm = OrgBrandingViewModel_Factory.newInstance(edmRepo, orgStore)
        orgStore.setOrg(orgId.toString())
        // The first request must be held in flight before switching, or no overlap is produced.
        waitFor("first request") { asked.isCompleted }
        orgStore.setOrg(other.toString())
        waitFor("second branding") { vm.state.value.orgId == other && !vm.state.value.isLoading }
        // Released only after the second branding is shown, so a first answer can only arrive
        // last.
        release.complete(Unit)
        // An answered first request would bring its 50 mm stamp; an abandoned one brings nothing.
        waitFor("first request settled") { left.isCompleted && (!answered.get() || vm.state.value.branding.stampWidthMm == 50f) }
        assertEquals(other, vm.state.value.orgId)
        // The state must equal what the server returns for the second organization.
        assertEquals(runBlocking { edmRepo.getOrgBranding(other).getOrThrow() }, vm.state.value.branding)
    }
}
