package com.seltezo.control.presentation.products

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.db.AppDatabase
import com.seltezo.control.data.network.AnalyticsApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.DashboardActionOrderStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.TaskRepository
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.stub.StubServer
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The warehouse part's objects joined as di/AppModule joins them (its HttpClient, Api classes on
 * ApiConfig.baseUrl, the v30 database, the one preferences DataStore, AuthTokenStore,
 * ActiveOrgStore and the repositories), against the stand-in server on 127.0.0.1, with a
 * signed-in user on the free tier.
 */
class WareTestEnv {
    val context: Context = ApplicationProvider.getApplicationContext()
    val port = StubServer.start()
    val db: AppDatabase
    val tokenStore: AuthTokenStore
    val orgStore: ActiveOrgStore
    val actionOrderStore: DashboardActionOrderStore
    val client: HttpClient
    val productRepo: ProductRepository
    val orgRepo: OrganizationRepository
    val stockRepo: StockRepository
    val taskRepo: TaskRepository
    val analyticsApi: AnalyticsApi
    val token: String

    init {
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
        FakeAndroidKeyStore.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).setExecutor(SynchronousExecutor()).build()
        )
        db = AppModule.provideDb(context)
        val dataStore = AppModule.provideDataStore(context)
        tokenStore = AuthTokenStore(context)
        orgStore = ActiveOrgStore(dataStore)
        actionOrderStore = AppModule.provideDashboardActionOrderStore(dataStore)
        val user = StubServer.backend.createUser("ware@example.org", "secret123", "Кладовщик", null)
        token = StubServer.backend.issueTokens(user).first
        runBlocking { tokenStore.saveToken(token, user.id.toString()) }
        client = AppModule.provideHttpClient(tokenStore)
        productRepo = AppModule.provideProductRepo(
            AppModule.provideProductApi(client), db.productDao(), db.syncActionDao(), orgStore, tokenStore, context
        )
        orgRepo = AppModule.provideOrganizationRepository(
            AppModule.provideOrganizationApi(client), db.organizationDao(), db.counterpartyDao(), db.orgUserDao(),
            db.syncActionDao(), tokenStore, context
        )
        stockRepo = AppModule.provideStockRepository(
            AppModule.provideStockApi(client), db.syncActionDao(), db.productDao(), db.operationDao(), db, productRepo,
            tokenStore, context
        )
        taskRepo = AppModule.provideTaskRepository(
            AppModule.provideTaskApi(client), db.taskDao(), db.syncActionDao(), tokenStore, orgStore, context
        )
        analyticsApi = AppModule.provideAnalyticsApi(client)
    }

    /** Creates an organization through the repository and makes it the active one. */
    fun activeOrganization(name: String, vatRegistered: Boolean = false, vatRate: Int = 20): Organization {
        val org = runBlocking { orgRepo.createOrganization(Organization(id = 0, name = name, vatRegistered = vatRegistered, vatRate = vatRate)) }
            .getOrThrow()
        orgStore.setOrg(org.id.toString())
        waitFor { orgStore.orgId.value == org.id.toString() }
        return org
    }

    /** ViewModels work on the main looper and Room/Ktor on their own threads: idle one, wait for the others. */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met within $seconds s" }
            Thread.sleep(20)
        }
    }

    // The database stays open, as the app's does: the screens' view models outlive their test (nothing
    // clears them), and a Room observer of theirs that queries a closed database fails the test then
    // running (seen once in a full run: "connection pool has been closed" from ProductDao.observeAll).
    fun close() {
        client.close()
        StubServer.stop()
    }
}
