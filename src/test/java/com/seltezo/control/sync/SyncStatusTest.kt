package com.seltezo.control.sync

import android.app.Application
import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import android.util.Log
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.presentation.common.SyncStatusBanner
import com.seltezo.control.presentation.sync.SyncStatusViewModel
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncScheduler
import com.seltezo.control.work.SyncTestEnv
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncStatusTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a plain ComponentActivity, which the app manifest does
    // not declare; it is registered with the package manager before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    private val env = SyncTestEnv()
    private val queue = env.db.syncActionDao()

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            env.context,
            Configuration.Builder()
                .setMinimumLoggingLevel(Log.DEBUG)
                .setExecutor(SynchronousExecutor())
                .setWorkerFactory(env.workerFactory)
                .build()
        )
    }

    @After
    fun tearDown() = env.close()

    /** Room and WorkManager report on their own threads; the main looper is idled between checks. */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met within 5 s" }
            Thread.sleep(50)
            compose.waitForIdle()
        }
    }

    @Test
    fun bannerShowsTheWaitingQueueAndRetryReplaysIt() {
        // A delete of a counterparty the server no longer has counts as done once it is sent.
        runBlocking { queue.insert(SyncActionEntity(type = "DELETE_COUNTERPARTY", payloadJson = """{"id":404}""")) }
        // The device is online: its active network has internet.
        val connectivity = env.context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val viewModel = SyncStatusViewModel(queue, NetworkMonitor(env.context), env.context)
        compose.setContent { SyncStatusBanner(viewModel) }

        waitFor { viewModel.state.value.pendingCount == 1 }
        compose.onNodeWithText("В очереди: 1 · нажмите для повтора").assertExists()
        compose.onNodeWithText("Повторить").performClick()

        // The retry enqueues the unique "goc_sync_queue" work; once the network constraint holds,
        // SyncWorker replays the queue and the banner goes away.
        val work = WorkManager.getInstance(env.context).getWorkInfosForUniqueWork(SyncScheduler.UNIQUE_WORK_NAME).get()
        WorkManagerTestInitHelper.getTestDriver(env.context)!!.setAllConstraintsMet(work.last().id)
        waitFor { runBlocking { queue.getAll().isEmpty() } }
        waitFor { !viewModel.state.value.isVisible }
        compose.onNodeWithText("Повторить").assertDoesNotExist()
        assertEquals(0, viewModel.state.value.pendingCount)
    }
}
