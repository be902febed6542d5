package com.seltezo.control

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.presentation.products.StockOperationsEntryPoint
import com.seltezo.control.push.ChatSyncEntryPoint
import com.seltezo.control.stub.StubServer
import com.seltezo.control.stub.int
import com.seltezo.control.stub.obj
import com.seltezo.control.stub.str
import dagger.hilt.EntryPoints
import com.seltezo.control.work.AppUpdateWorker
import com.seltezo.control.work.BackgroundDataSyncWorker
import com.seltezo.control.work.ChatBackgroundWorker
import com.seltezo.control.work.ChatOutboxWorker
import com.seltezo.control.work.DeadlineWorker
import com.seltezo.control.work.ProductDocumentsWorker
import com.seltezo.control.work.SyncWorker
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: GocApplication (its Hilt component, its schedules and starts) and MainActivity
 * with the theme, AppNavGraph and the app lock, against the stand-in server. Also the start command
 * (README): it prints the visible screen's text and saves a screenshot as target/start-screen.png.
 */
@RunWith(GocAppTestRunner::class)
@Config(application = GocApplication::class, qualifiers = "w411dp-h891dp", shadows = [OnlineConnectivityManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app: GocApplication = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun startSchedulesTheBackgroundWorkAndShowsTheLogin() {
        val workManager = WorkManager.getInstance(app)
        val deadline = workManager.getWorkInfosForUniqueWork("deadline_checks").get().single()
        assertEquals(TimeUnit.MINUTES.toMillis(15), deadline.periodicityInfo!!.repeatIntervalMillis)
        val update = workManager.getWorkInfosForUniqueWork("app_update_checks").get().single()
        assertEquals(TimeUnit.HOURS.toMillis(12), update.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, update.constraints.requiredNetworkType)
        assertEquals(1, workManager.getWorkInfosForUniqueWork("goc_background_pull_periodic").get().size)

        // WorkManager builds every worker through the Hilt component's factory map.
        val factory = app.workManagerConfiguration.workerFactory
        val workers = listOf(
            DeadlineWorker::class.java, AppUpdateWorker::class.java, BackgroundDataSyncWorker::class.java,
            ChatBackgroundWorker::class.java, ChatOutboxWorker::class.java, ProductDocumentsWorker::class.java,
            SyncWorker::class.java
        )
        for (worker in workers) {
            val built = TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(factory).build()
            assertEquals(worker, built.javaClass)
        }
        for (worker in listOf(DeadlineWorker::class.java, AppUpdateWorker::class.java, ChatOutboxWorker::class.java)) {
            val built = TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(factory).build()
            assertEquals(ListenableWorker.Result.success(), built.startWork().get())
        }

        // Logged out, the start shows the login screen.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Войти")).fetchSemanticsNodes().isNotEmpty() }
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("Screen text:\n" + texts.joinToString("\n"))
        val shot = File("target/start-screen.png")
        shot.outputStream().use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${shot.absolutePath}")
        assertTrue(texts.isNotEmpty())
    }

    /** Runs the main looper as a device does (view model coroutines and WorkManager's worker starts run there). */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun signIn(email: String, name: String) {
        StubServer.backend.createUser(email, "secret123", name, null)
        waitForText("Войти")
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Пароль").performTextInput("secret123")
        compose.onNodeWithText("Войти").performClick()
        waitForText("Быстрые действия")
    }

    @Test
    fun theTokenStoredFirstByTheLoginLeavesTheLoginScreenToStoreTheUser() {
        val user = StubServer.backend.createUser("irina@example.org", "secret123", "Ирина", null)
        waitForText("Войти")
        // The login stores the token, then the user's name and e-mail, then opens the main screen:
        // the token alone must not open it, or the login's view model is cleared before the user is stored.
        val store = EntryPoints.get(app, ChatSyncEntryPoint::class.java).authTokenStore()
        runBlocking { store.saveToken(StubServer.backend.issueTokens(user).first, user.id.toString()) }
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Войти")).fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodes(hasText("Быстрые действия")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun signedInStartShowsTheWarehouseTabAndAnUpdatePushOpensTheUpdateStrip() {
        signIn("anna@example.org", "Анна")
        waitForText("Чат")

        // The "app_update" notification's intent reaches MainViewModel through PushNavigationStore.
        compose.activityRule.scenario.onActivity {
            it.onNewIntent(
                // The scenario knows its activity by the launch intent: keep it, add the extras.
                Intent(it.intent)
                    .putExtra("open_app_update", true)
                    .putExtra("app_update_version_code", 500)
                    .putExtra("app_update_version_name", "3.0")
            )
        }
        waitForText("Доступна последняя версия 3.0")
    }

    @Test
    fun theStartTabSavedInTheProfileOpensAfterARestart() {
        signIn("olga@example.org", "Ольга")
        // The profile's start-tab choice, as ProfileViewModel.setDefaultMainTab stores it.
        runBlocking { EntryPoints.get(app, ChatSyncEntryPoint::class.java).authTokenStore().saveDefaultMainTab("chat") }
        compose.activityRule.scenario.recreate()
        waitForText("Сообщения")
        assertTrue(compose.onAllNodes(hasText("Быстрые действия")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun goodsReceivedWhileOnlineReachTheServerWithoutTheTestRunningTheSyncWorker() {
        val backend = StubServer.backend
        signIn("oleg@example.org", "Олег")
        val user = backend.userByEmail("oleg@example.org")!!
        val org = backend.organizations.insert { id -> obj("id" to id, "user_id" to user.id, "name" to "ООО Онлайн") }.int("id")!!
        backend.members[org] = ConcurrentHashMap(mapOf(user.id to "editor"))
        val stock = EntryPoints.get(app, StockOperationsEntryPoint::class.java)
        stock.activeOrgStore().setOrg(org.toString())

        // A receipt of a new product: the product is added on the server at once, the receipt goes
        // through the sync queue, which WorkManager runs by itself on the online network.
        val item = ReceiptItem(name = "Кофе", quantity = 3f, unit = "шт", price = 100f, total = 300f, vatRate = 20f)
        runBlocking(Dispatchers.IO) {
            stock.stockRepository().submitReceipt(StockReceipt(org, Counterparty(name = "ООО Поставщик"), "П-1", "2026-01-10", 300f, listOf(item)))
        }
        waitUntil { backend.operations.all().any { it.str("type") == "receipt" && it.str("product_name") == "Кофе" } }
        assertTrue(backend.products.all().any { it.int("organization_id") == org && it.str("name") == "Кофе" })
    }
}
