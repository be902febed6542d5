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
import com.seltezo.control.stub.StubServer
import com.seltezo.control.work.AppUpdateWorker
import com.seltezo.control.work.BackgroundDataSyncWorker
import com.seltezo.control.work.ChatBackgroundWorker
import com.seltezo.control.work.ChatOutboxWorker
import com.seltezo.control.work.DeadlineWorker
import com.seltezo.control.work.ProductDocumentsWorker
import com.seltezo.control.work.SyncWorker
import java.io.File
import java.util.concurrent.TimeUnit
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
@Config(application = GocApplication::class, qualifiers = "w411dp-h891dp")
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

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun signedInStartShowsTheWarehouseTabAndAnUpdatePushOpensTheUpdateStrip() {
        StubServer.backend.createUser("anna@example.org", "secret123", "Анна", null)
        waitForText("Войти")
        compose.onNodeWithText("Email").performTextInput("anna@example.org")
        compose.onNodeWithText("Пароль").performTextInput("secret123")
        compose.onNodeWithText("Войти").performClick()
        waitForText("Быстрые действия")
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
}
