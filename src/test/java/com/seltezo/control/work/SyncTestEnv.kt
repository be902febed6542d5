package com.seltezo.control.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.db.AppDatabase
import com.seltezo.control.di.AppModule
import com.seltezo.control.data.network.CustomerOrderApi
import com.seltezo.control.data.network.EdmApi
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.network.StockApi
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.sync.OfflineDataSyncService
import com.seltezo.control.domain.ChatRepository
import java.lang.reflect.Proxy
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.stub.StubServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * The sync part's objects joined as di/AppModule joins them (one Ktor client with lenient JSON and
 * expectSuccess = false, Api classes on ApiConfig.baseUrl, the v30 database, AuthTokenStore),
 * against the stand-in server on 127.0.0.1, with a signed-in user.
 */
class SyncTestEnv {
    val context: Context = ApplicationProvider.getApplicationContext()
    val port = StubServer.start()
    val db: AppDatabase
    val tokenStore: AuthTokenStore
    val token: String
    val client: HttpClient
    val orgApi: OrganizationApi
    val productApi: ProductApi
    val stockApi: StockApi
    val taskApi: TaskApi
    val customerOrderApi: CustomerOrderApi
    val edmApi: EdmApi

    init {
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
        FakeAndroidKeyStore.install()
        db = AppModule.provideDb(context)
        tokenStore = AuthTokenStore(context)
        val backend = StubServer.backend
        val user = backend.createUser("sync@example.org", "secret123", "Синхронизатор", null)
        token = backend.issueTokens(user).first
        runBlocking { tokenStore.saveToken(token, user.id.toString()) }
        client = HttpClient(CIO) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            expectSuccess = false
        }
        orgApi = OrganizationApi(client, ApiConfig.baseUrl)
        productApi = ProductApi(client, ApiConfig.baseUrl)
        stockApi = StockApi(client, ApiConfig.baseUrl)
        taskApi = TaskApi(client, ApiConfig.baseUrl)
        customerOrderApi = CustomerOrderApi(client, ApiConfig.baseUrl)
        edmApi = EdmApi(client, ApiConfig.baseUrl)
    }

    /** Builds workers the way the Hilt worker factory does, through the generated *_Factory shapes. */
    val workerFactory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                SyncWorker::class.java.name -> SyncWorker_Factory.newInstance(
                    appContext, workerParameters, db.syncActionDao(), db.productDao(), db.organizationDao(),
                    stockApi, orgApi, productApi, taskApi, db.taskDao(), customerOrderApi, db.customerOrderDao(),
                    edmApi, db.edmDocumentDao(), tokenStore
                )
                BackgroundDataSyncWorker::class.java.name -> BackgroundDataSyncWorker_Factory.newInstance(
                    appContext, workerParameters,
                    OfflineDataSyncService(
                        tokenStore, orgApi, productApi, taskApi, customerOrderApi, db.organizationDao(), db.productDao(),
                        db.taskDao(), db.customerOrderDao(), db.counterpartyDao(), chatRepository, db.orgUserDao()
                    )
                )
                else -> null
            }
    }

    /**
     * No ChatRepository implementation is in the build yet (data.repo.ChatRepositoryImpl is
     * missing), so every chat call fails here as it would without one.
     */
    val chatRepository: ChatRepository = Proxy.newProxyInstance(
        ChatRepository::class.java.classLoader, arrayOf(ChatRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException("ChatRepository.${method.name} is not in the build") } as ChatRepository

    // The database stays open, as WareTestEnv's does: a view model that outlives its test and queries
    // a closed database fails the test then running.
    fun close() {
        client.close()
        StubServer.stop()
    }
}
