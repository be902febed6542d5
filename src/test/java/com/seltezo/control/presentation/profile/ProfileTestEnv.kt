package com.seltezo.control.presentation.profile

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.AppApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.presentation.security.AppLockViewModel
import com.seltezo.control.presentation.security.AppLockViewModel_Factory
import com.seltezo.control.presentation.support.SupportViewModel
import com.seltezo.control.presentation.support.SupportViewModel_Factory
import com.seltezo.control.push.PushTokenManager
import com.seltezo.control.security.AppLockManager_Factory
import com.seltezo.control.security.AppLockStore_Factory
import com.seltezo.control.session.SessionManager_Factory
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.AppUpdateManager
import com.seltezo.control.utils.NetworkMonitor
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The profile area's objects joined as di/AppModule and the generated *_Factory classes join them
 * (AppModule's HttpClient, database and DataStore, the repositories, AppLockStore, one shared
 * AppLockManager), against the stand-in server on 127.0.0.1, with a signed-in user.
 */
class ProfileTestEnv(val email: String = "vera@example.org", password: String = "secret123") {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * StubServer.start returns the port that the init block puts into the base URL.
     */
    val port = StubServer.start()
    val tokenStore: AuthTokenStore
    val user: com.seltezo.control.stub.User

    init {
        // Must be set before the client and the APIs below are built from ApiConfig.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
        // Installed before AuthTokenStore is created, since the token store is built right after
        // it.
        FakeAndroidKeyStore.install()
        // WorkManager is initialized for tests before any repository here is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        tokenStore = AuthTokenStore(context)
        user = StubServer.backend.createUser(email, password, "Вера", "+79001234567")
        // The first value of the issued pair is saved as the session token next.
        val token = StubServer.backend.issueTokens(user).first
        runBlocking {
            tokenStore.saveToken(token, user.id.toString())
            // The email, name and phone saved here are what the profile screen shows without
            // waiting for the server.
            tokenStore.saveUserInfo(email = email, name = "Вера", role = "user", lastLogin = "", phone = "+79001234567")
        }
    }

    /**
     * This one DataStore is shared by ActiveOrgStore, AppLockStore and the stores passed to the
     * profile view model.
     */
    val dataStore = AppModule.provideDataStore(context)
    val db = AppModule.provideDb(context)
    /**
     * Built after the init block has saved the token, and it is given the same tokenStore.
     */
    val client = AppModule.provideHttpClient(tokenStore)
    private val authApi = AppModule.provideAuthApi(client)
    private val orgApi = AppModule.provideOrganizationApi(client)
    val activeOrgStore = ActiveOrgStore(dataStore)
    val appLockStore = AppLockStore_Factory.newInstance(context, dataStore, tokenStore)
    /**
     * A single manager is shared by every AppLockViewModel this env builds.
     */
    val appLockManager = AppLockManager_Factory.newInstance()

    /**
     * Each call builds new repositories around the shared database, client and stores.
     */
    fun profileViewModel(): ProfileViewModel = ProfileViewModel_Factory.newInstance(
        context,
        tokenStore,
        AppModule.provideOrganizationRepository(
            orgApi, db.organizationDao(), db.counterpartyDao(), db.orgUserDao(), db.syncActionDao(), tokenStore, context
        ),
        AppModule.provideTaskRepository(
            AppModule.provideTaskApi(client), db.taskDao(), db.syncActionDao(), tokenStore, activeOrgStore, context
        ),
        activeOrgStore,
        AppModule.provideAuthRepository(authApi),
        AppUpdateNotifier(AppUpdateManager(AppApi(client, ApiConfig.baseUrl), client, context), context),
        AppModule.provideAppUpdateSettingsStore(dataStore),
        AppModule.provideSubscriptionApi(client),
        SessionManager_Factory.newInstance(
            authApi, tokenStore, PushTokenManager(AppModule.providePushRepository(AppModule.providePushApi(client), tokenStore))
        ),
        AppModule.provideBarcodeCatalogRepository(
            db.barcodeCatalogDao(), AppModule.provideBarcodeCatalogStore(dataStore), AppModule.provideBarcodeLookupApi(),
            AppModule.provideBarcodeCatalogApi(client), tokenStore, NetworkMonitor(context), context
        ),
        appLockStore
    )

    fun appLockViewModel(): AppLockViewModel =
        AppLockViewModel_Factory.newInstance(context as android.app.Application, appLockStore, appLockManager)

    fun supportViewModel(): SupportViewModel = SupportViewModel_Factory.newInstance(
        AppModule.provideSupportRepository(AppModule.provideSupportApi(client), orgApi, tokenStore)
    )

    /** Runs what other threads handed to the main thread (view model coroutines resume there) until [condition] holds. */
    fun await(what: String = "condition", condition: () -> Boolean) {
        // The limit is a fixed 10 000 ms; the check below then fails with the given description.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "$what not met in 10 s" }
            // Sleeps 10 ms between rounds so that Room and Ktor threads can hand their results to
            // the main looper.
            Thread.sleep(10)
        }
    }

    fun close() {
        // Unlike WareTestEnv, this closes the database as well before the client and the server.
        db.close()
        client.close()
        StubServer.stop()
    }
}
