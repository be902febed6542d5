/*
 * Test fixture that wires the org-area repositories, the subscription Api and SessionManager
 * through AppModule's providers, on SyncTestEnv's database, HTTP client and token store. Kotlin
 * runs property initializers and the init block top to bottom, so the test WorkManager is set up
 * after the sync fields and before any repository is built. Tests wait on view-model state with
 * await, which advances the Robolectric main looper, and replay queued writes with runSyncWorker.
 * close hands cleanup to SyncTestEnv.
 */
package com.seltezo.control.presentation

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.network.TenderApi
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.push.PushTokenManager
import com.seltezo.control.session.SessionManager
import com.seltezo.control.work.SyncTestEnv
import com.seltezo.control.work.SyncWorker
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * The organizations, customer orders, tasks and tenders repositories built as di/AppModule builds
 * them, on SyncTestEnv's database, client and signed-in user, against the stand-in server.
 */
class OrgAreaEnv {
    /**
     * Created first, because every later property reads its context, db, token store or client.
     */
    val sync = SyncTestEnv()
    val context = sync.context
    val db = sync.db
    val tokenStore = sync.tokenStore

    /**
     * Runs before the providers below, so the test WorkManager already exists when they are built.
     */
    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    val dataStore = AppModule.provideDataStore(context)
    /**
     * Uses the same DataStore as historyStore.
     */
    val activeOrgStore = ActiveOrgStore(dataStore)
    val historyStore = AppModule.provideHistoryStore(dataStore)
    val orgRepository = AppModule.provideOrganizationRepository(
        sync.orgApi, db.organizationDao(), db.counterpartyDao(), db.orgUserDao(), db.syncActionDao(), tokenStore, context
    )
    val productRepository = AppModule.provideProductRepo(
        sync.productApi, db.productDao(), db.syncActionDao(), activeOrgStore, tokenStore, context
    )
    val customerOrderRepository = AppModule.provideCustomerOrderRepository(
        sync.customerOrderApi, db.customerOrderDao(), db.syncActionDao(), tokenStore, activeOrgStore, context
    )
    val taskRepository = AppModule.provideTaskRepository(
        sync.taskApi, db.taskDao(), db.syncActionDao(), tokenStore, activeOrgStore, context
    )
    /**
     * The tender repository gets a new TenderApi on the shared client.
     */
    val tenderRepository = AppModule.provideTenderRepository(TenderApi(sync.client, ApiConfig.baseUrl), db.tenderDao(), tokenStore)
    val subscriptionApi = AppModule.provideSubscriptionApi(sync.client)
    val sessionManager = SessionManager(
        AuthApi(sync.client, ApiConfig.baseUrl), tokenStore,
        PushTokenManager(AppModule.providePushRepository(AppModule.providePushApi(sync.client), tokenStore))
    )

    /** The signed-in user's server id. */
    val userId: Int get() = tokenStore.readUserId().toInt()

    /**
     * Runs the main looper (viewModelScope) until the condition holds; the looper clock moves 10 ms
     * a round, so debounce delays pass.
     */
    fun await(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        // Wall-clock deadline; the looper clock is separate and moves only through idleFor.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Moves the main looper's clock on 10 ms and runs the tasks due by then, so a 300 ms
            // debounce passes after about 30 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            // check throws IllegalStateException with this message once the real-time deadline has
            // passed.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The sleep gives work on background threads real time to finish before the next
            // round.
            Thread.sleep(10)
        }
    }

    /** Replays the queued writes as WorkManager would run SyncWorker. */
    fun runSyncWorker() = runBlocking {
        // The worker factory from SyncTestEnv supplies the worker's dependencies, so it replays
        // against the same database and client.
        val worker = TestListenableWorkerBuilder<SyncWorker>(context).setWorkerFactory(sync.workerFactory).build()
        // Any result other than success, such as retry or failure, fails the test.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
    }

    fun close() = sync.close()
}
