/*
 * Drives InvoiceCreateScreen under Robolectric against StubServer, with the compose rule's
 * activity registered in a rule chain before the rule starts. A helper marks the shadow device
 * online, creates one organization through OrganizationRepositoryImpl, and builds
 * InvoiceCreateViewModel through its factory over repositories that share env's database and token
 * store. Each test sets the screen's content with that view model and waits for the first step's
 * fields to be filled. It then moves to step two, adds an item, and checks the total both on
 * screen and in the view model's state. The first test also creates the invoice and reads it back
 * from StubServer's backend.
 */
package com.seltezo.control.presentation.edm

import android.app.Application
import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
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
import com.seltezo.control.domain.Organization
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncTestEnv
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The edm_invoice_create screen as AppNavGraph shows it, over InvoiceCreateViewModel built by its
 * factory on the repositories AppModule provides, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class InvoiceCreateScreenTest {
    /**
     * Not annotated as a rule itself: it runs only as the inner rule of the chain below, so the
     * activity is registered before this rule launches it.
     */
    val compose = createComposeRule()

    // The compose rule's ComponentActivity is not in the app's manifest: register it first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        // The watcher is the outer rule, so starting runs before the compose rule's statement
        // begins.
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Without this entry the shadow package manager cannot resolve ComponentActivity, and
            // the compose rule could not start it.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * JUnit makes a new instance for each test, so each test gets its own SyncTestEnv, closed in
     * tearDown.
     */
    private val env = SyncTestEnv()

    @After
    fun tearDown() = env.close()

    /**
     * Each poll first idles the main looper, so work posted to the main thread runs before the
     * condition is checked. The wait fails the test after 10,000 ms.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** An online device with one organization, and the screen's view model as the app builds it. */
    private fun invoiceViewModelOfAnOnlineOrganization(): InvoiceCreateViewModel {
        // WorkManager gets a test instance on env.context before any repository is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(env.context)
        val connectivity = env.context.getSystemService(ConnectivityManager::class.java)!!
        // The active network reports NET_CAPABILITY_INTERNET, which is what makes this an online
        // device for NetworkMonitor.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val db = env.db
        // Built on the same database, API and token store that the view model's repositories use
        // below, so the organization it creates is the one the screen sees.
        val orgRepo = OrganizationRepositoryImpl(env.orgApi, db.organizationDao(), db.counterpartyDao(), db.orgUserDao(), db.syncActionDao(), env.tokenStore, env.context)
        runBlocking {
            // getOrThrow makes the setup fail at once if the server refuses the organization.
            orgRepo.createOrganization(
                Organization(id = 0, name = "ООО Ромашка", inn = "7707083893", bankAccount = "40702810900000000001", bankName = "ПАО Банк", bik = "044525225")
            ).getOrThrow()
        }
        // The nanoTime suffix gives each call its own preferences file, so no DataStore from an
        // earlier test is active on the same file.
        val orgStore = ActiveOrgStore(PreferenceDataStoreFactory.create { env.context.preferencesDataStoreFile("invoice_screen_${System.nanoTime()}") })
        // The arguments follow the order of newInstance: EDM repository, organization repository,
        // product repository, store, document API and token store.
        return InvoiceCreateViewModel_Factory.newInstance(
            EdmRepositoryImpl(env.edmApi, env.tokenStore, db.organizationDao(), db.edmDocumentDao(), db.syncActionDao(), NetworkMonitor(env.context), env.context),
            orgRepo,
            ProductRepositoryImpl(env.productApi, db.productDao(), db.syncActionDao(), orgStore, env.tokenStore, env.context),
            orgStore,
            DocumentApi(env.client, ApiConfig.baseUrl),
            env.tokenStore
        )
    }

    @Test
    fun invoiceIsFilledInBothStepsAndCreated() {
        val vm = invoiceViewModelOfAnOnlineOrganization()
        // Set by onCreated with the id of the created document, and stays null until then.
        var created: Long? = null
        compose.setContent { InvoiceCreateScreen(onBack = {}, onCreated = { created = it }, editDocumentId = null, vm = vm) }

        compose.onNodeWithText("Счёт на оплату").assertExists()
        compose.onNodeWithText("Шаг 1: реквизиты").assertExists()
        // Далее is pressed only once the view model has filled the document number and the bank
        // BIK from the loaded organization.
        waitUntil { vm.state.value.documentNumber.isNotEmpty() && vm.state.value.bankBik.isNotEmpty() }
        compose.onNodeWithText("Далее").performClick()
        compose.onNodeWithText("Шаг 2: товары и услуги").assertExists()
        compose.onNodeWithText("Добавьте товары или услуги. После добавления можно дополнить список новыми позициями.").assertExists()

        compose.onNodeWithText("Наименование").performTextInput("Доставка")
        compose.onNodeWithText("Цена за ед.").performTextInput("150")
        // The quantity field already holds a value and performTextInput appends, so it is cleared
        // before 2 is typed.
        compose.onNodeWithText("Кол-во").performTextClearance()
        compose.onNodeWithText("Кол-во").performTextInput("2")
        compose.onNodeWithText("Добавить позицию").performClick()
        compose.onNodeWithText("Позиции (1)").assertExists()
        // 150 × 2 = 300. String.format uses the default locale, so the expected text uses the same
        // decimal separator as the screen's formatting.
        compose.onNodeWithText(String.format("Итого: %.2f ₽", 300f)).assertExists()

        compose.onNodeWithText("Создать счёт").performClick()
        // Creation goes through the server asynchronously, so the test polls until onCreated has
        // fired.
        waitUntil { created != null }
        // The backend keys edmDocuments by Int, while onCreated passes a Long.
        val doc = StubServer.backend.edmDocuments[created!!.toInt()]!!
        assertEquals(JsonPrimitive("invoice"), doc["documentType"])
    }

    @Test
    fun aSavedItemsQuantityKeepsATypedDecimalSeparatorAndCanBeClearedAndRetyped() {
        val vm = invoiceViewModelOfAnOnlineOrganization()
        compose.setContent { InvoiceCreateScreen(onBack = {}, onCreated = {}, editDocumentId = null, vm = vm) }
        waitUntil { vm.state.value.documentNumber.isNotEmpty() && vm.state.value.bankBik.isNotEmpty() }
        compose.onNodeWithText("Далее").performClick()
        compose.onNodeWithText("Наименование").performTextInput("Доставка")
        compose.onNodeWithText("Цена за ед.").performTextInput("150")
        // The quantity is left at its preset value here; the saved item is edited below.
        compose.onNodeWithText("Добавить позицию").performClick()
        compose.onNodeWithText("Позиции (1)").assertExists()

        // The saved item's quantity field (the new item's own field is the first "Кол-во").
        val quantity = compose.onAllNodesWithText("Кол-во")[1]
        // The field is typed one character at a time. This checks that a trailing comma survives
        // the intermediate text 1, and is not rejected or rewritten before the 5 arrives.
        quantity.performTextClearance()
        quantity.performTextInput("1")
        quantity.performTextInput(",")
        quantity.performTextInput("5")
        // The comma is read as a decimal separator, so the quantity becomes 1.5. The total is 1.5
        // × 150 = 225.
        assertEquals(1.5f, vm.state.value.items.single().quantity)
        compose.onNodeWithText(String.format("Итого: %.2f ₽", 225f)).assertExists()
    }
}
