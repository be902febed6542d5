/*
 * Runs AppUpdateWorker twice against the StubServer, which publishes build 95 named "2.95", and
 * checks that exactly one app_update notification is stored in Room and that the notifier ends in
 * the Available state offering that build with ApiConfig.appDownloadUrl. The worker is built by a
 * custom WorkerFactory from the same AppUpdateManager, AppUpdateNotifier, notification DAO and
 * settings store that the assertions read afterwards, so the test inspects the very objects the
 * worker wrote into. The database, the Ktor client and the server belong to one test instance and
 * are released in tearDown.
 */
package com.seltezo.control.work

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import com.seltezo.control.ApiConfig
import com.seltezo.control.di.AppModule
import com.seltezo.control.data.network.AppApi
import com.seltezo.control.data.network.startStandIn
import com.seltezo.control.data.store.AppUpdateSettingsStore
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.AppUpdateUiState
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.stub.PublishedApp
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.AppUpdateManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * startStandIn and FakeAndroidKeyStore.install run inside this initializer, before provideDb,
     * so both are in place before the database is opened; property initializers run top to bottom,
     * so the client on the next line is created after them.
     */
    private val db = run { startStandIn(); FakeAndroidKeyStore.install(); AppModule.provideDb(context) }
    private val client = AppModule.provideHttpClient(AuthTokenStore(context))

    @After
    fun tearDown() {
        db.close()
        client.close()
        StubServer.stop()
    }

    @Test
    fun publishedBuildIsAnnouncedOnceAndOfferedForDownload() = runBlocking {
        // The published build has version code 95, version name "2.95" and a 16-byte all-zero
        // payload; the final assertions expect the same code and name back.
        StubServer.backend.publishedApp = PublishedApp(95, "2.95", ByteArray(16))
        // Built as di/AppModule builds them: one Ktor client, AppApi on ApiConfig.baseUrl, the
        // shared "app_prefs" DataStore.
        val manager = AppUpdateManager(AppApi(client, ApiConfig.baseUrl), client, context)
        val notifier = AppUpdateNotifier(manager, context)
        val settings = AppUpdateSettingsStore(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app_prefs") })
        // The factory ignores workerClassName and always returns an AppUpdateWorker built from the
        // shared objects above, so it only serves builders of that class.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                AppUpdateWorker_Factory.newInstance(appContext, workerParameters, manager, db.notificationDao(), notifier, settings)
        }

        // The second run sees the version already announced and adds nothing.
        repeat(2) {
            // A fresh worker is built on each pass because a ListenableWorker instance runs only
            // once.
            val worker = TestListenableWorkerBuilder<AppUpdateWorker>(context).setWorkerFactory(factory).build()
            assertEquals(ListenableWorker.Result.success(), worker.doWork())
        }

        assertEquals(
            listOf("Доступно обновление 2.95" to "app_update"),
            db.notificationDao().getAll().first().map { it.title to it.type }
        )
        // The cast throws ClassCastException if the notifier ended in any state other than
        // Available, so the state itself is checked by this line.
        val offered = (notifier.state.value as AppUpdateUiState.Available).info
        assertEquals(listOf(95, "2.95", ApiConfig.appDownloadUrl), listOf(offered.versionCode, offered.versionName, offered.downloadUrl))
    }
}
