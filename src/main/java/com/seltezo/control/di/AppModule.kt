/*
 * Builds the app-wide Hilt dependency graph around three shared singletons: a Room database, a
 * Preferences DataStore and a Ktor HttpClient. Most DAOs, stores, APIs and repositories are built
 * from these three. The client feeds API objects bound to ApiConfig.baseUrl, and the database
 * feeds DAOs. Repositories then combine an API with DAOs (often the sync action DAO),
 * AuthTokenStore and, in several cases, ActiveOrgStore and the application context. Dagger orders
 * construction from parameter types, so StockRepository is built only after ProductRepository. The
 * client also links the network layer back to AuthTokenStore by clearing the session on any 401
 * response.
 */
package com.seltezo.control.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.db.AppDatabase
import com.seltezo.control.data.network.AnalyticsApi
import com.seltezo.control.data.network.AppApi
import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.network.BarcodeCatalogApi
import com.seltezo.control.data.network.BarcodeLookupApi
import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.network.CustomerOrderApi
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.network.EdmApi
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.ProductApi
import com.seltezo.control.data.network.PushApi
import com.seltezo.control.data.network.StockApi
import com.seltezo.control.data.network.SubscriptionApi
import com.seltezo.control.data.network.SupportApi
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.network.TenderApi
import com.seltezo.control.data.repo.AuthRepositoryImpl
import com.seltezo.control.data.repo.BarcodeCatalogRepositoryImpl
import com.seltezo.control.data.repo.ChatRepositoryImpl
import com.seltezo.control.data.repo.CustomerOrderRepositoryImpl
import com.seltezo.control.data.repo.EdmRepositoryImpl
import com.seltezo.control.data.repo.InventoryRepositoryImpl
import com.seltezo.control.data.repo.OrganizationRepositoryImpl
import com.seltezo.control.data.repo.ProductRepositoryImpl
import com.seltezo.control.data.repo.PushRepositoryImpl
import com.seltezo.control.data.repo.StockRepositoryImpl
import com.seltezo.control.data.repo.SupportRepositoryImpl
import com.seltezo.control.data.repo.TaskRepositoryImpl
import com.seltezo.control.data.repo.TenderRepositoryImpl
import com.seltezo.control.data.repo.WarehouseDocumentRepositoryImpl
import com.seltezo.control.data.store.AppUpdateSettingsStore
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.BarcodeCatalogStore
import com.seltezo.control.data.store.ChatDeviceStore
import com.seltezo.control.data.store.ChatEncryptionSaltStore
import com.seltezo.control.data.store.ChatPublicIdentityStore
import com.seltezo.control.data.store.DashboardActionOrderStore
import com.seltezo.control.data.store.HistoryStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.AuthRepository
import com.seltezo.control.domain.BarcodeCatalogRepository
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.domain.CustomerOrderRepository
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.InventoryRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.domain.PushRepository
import com.seltezo.control.domain.StockRepository
import com.seltezo.control.domain.SupportRepository
import com.seltezo.control.domain.TaskRepository
import com.seltezo.control.domain.TenderRepository
import com.seltezo.control.domain.WarehouseDocumentRepository
import com.seltezo.control.push.PushTokenManager
import com.seltezo.control.security.ChatDeviceKeyManager
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.NetworkMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The migration list is a chain of single steps from 13 up to 30, and Room opens an existing
     * file only if it finds a path from its stored version to the declared one. If the chain has a
     * gap or does not reach that version, Room refuses to open the database rather than guessing a
     * schema. Renaming "goc.db" would start a new empty database instead of reading the old file.
     */
    @Provides @Singleton fun provideDb(@ApplicationContext ctx: Context): AppDatabase =
        Room.databaseBuilder(ctx, AppDatabase::class.java, "goc.db")
            .addMigrations(
                com.seltezo.control.data.db.MIGRATION_13_14,
                com.seltezo.control.data.db.MIGRATION_14_15,
                com.seltezo.control.data.db.MIGRATION_15_16,
                com.seltezo.control.data.db.MIGRATION_16_17,
                com.seltezo.control.data.db.MIGRATION_17_18,
                com.seltezo.control.data.db.MIGRATION_18_19,
                com.seltezo.control.data.db.MIGRATION_19_20,
                com.seltezo.control.data.db.MIGRATION_20_21,
                com.seltezo.control.data.db.MIGRATION_21_22,
                com.seltezo.control.data.db.MIGRATION_22_23,
                com.seltezo.control.data.db.MIGRATION_23_24,
                com.seltezo.control.data.db.MIGRATION_24_25,
                com.seltezo.control.data.db.MIGRATION_25_26,
                com.seltezo.control.data.db.MIGRATION_26_27,
                com.seltezo.control.data.db.MIGRATION_27_28,
                com.seltezo.control.data.db.MIGRATION_28_29,
                com.seltezo.control.data.db.MIGRATION_29_30,
            )
            .build()

    /**
     * The DAO providers are unscoped, so each injection calls the getter again. All DAOs still
     * come from the one singleton AppDatabase and therefore share its connection and file.
     */
    @Provides fun provideProductDao(db: AppDatabase): com.seltezo.control.data.db.ProductDao =
        db.productDao()

    @Provides fun provideOrganizationDao(db: AppDatabase): com.seltezo.control.data.db.OrganizationDao =
        db.organizationDao()

    @Provides fun provideOrgUserDao(db: AppDatabase): com.seltezo.control.data.db.OrgUserDao =
        db.orgUserDao()

    @Provides fun provideNotificationDao(db: AppDatabase): com.seltezo.control.data.db.NotificationDao =
        db.notificationDao()

    @Provides fun provideCounterpartyDao(db: AppDatabase): com.seltezo.control.data.db.CounterpartyDao =
        db.counterpartyDao()

    @Provides fun provideSyncActionDao(db: AppDatabase): com.seltezo.control.data.db.SyncActionDao =
        db.syncActionDao()

    @Provides fun provideTenderDao(db: AppDatabase): com.seltezo.control.data.db.TenderDao =
        db.tenderDao()

    @Provides fun provideTaskDao(db: AppDatabase): com.seltezo.control.data.db.TaskDao =
        db.taskDao()

    @Provides fun provideOperationDao(db: AppDatabase): com.seltezo.control.data.db.OperationDao =
        db.operationDao()

    @Provides fun provideWarehouseDocumentDao(db: AppDatabase): com.seltezo.control.data.db.WarehouseDocumentDao =
        db.warehouseDocumentDao()

    @Provides fun provideEdmDocumentDao(db: AppDatabase): com.seltezo.control.data.db.EdmDocumentDao =
        db.edmDocumentDao()

    @Provides fun provideChatDao(db: AppDatabase): com.seltezo.control.data.db.ChatDao =
        db.chatDao()

    @Provides fun provideBarcodeCatalogDao(db: AppDatabase): com.seltezo.control.data.db.BarcodeCatalogDao =
        db.barcodeCatalogDao()

    /**
     * The catalog store receives the shared DataStore, so its keys live in the same "app_prefs"
     * file as those of the other stores built here.
     */
    @Provides @Singleton
    fun provideBarcodeCatalogStore(dataStore: DataStore<Preferences>): BarcodeCatalogStore =
        BarcodeCatalogStore(dataStore)

    /**
     * Unlike the other APIs, this one is constructed without the shared HttpClient and without
     * ApiConfig.baseUrl from the graph.
     */
    @Provides @Singleton
    fun provideBarcodeLookupApi(): BarcodeLookupApi = BarcodeLookupApi()

    @Provides fun provideCustomerOrderDao(db: AppDatabase): com.seltezo.control.data.db.CustomerOrderDao =
        db.customerOrderDao()

    @Provides @Singleton
    fun provideAppUpdateSettingsStore(dataStore: DataStore<Preferences>): AppUpdateSettingsStore =
        AppUpdateSettingsStore(dataStore)

    /**
     * ApiConfig.baseUrl is read once, when this singleton is first created, and every later
     * request of this API instance uses that value. The same holds for each API provider below.
     */
    @Provides @Singleton
    fun provideCustomerOrderApi(client: HttpClient): CustomerOrderApi =
        CustomerOrderApi(client, ApiConfig.baseUrl)

    /**
     * Arguments are positional, in the order CustomerOrderRepositoryImpl declares them: tokenStore
     * comes before orgStore, the reverse of ProductRepositoryImpl.
     */
    @Provides @Singleton
    fun provideCustomerOrderRepository(
        api: CustomerOrderApi,
        dao: com.seltezo.control.data.db.CustomerOrderDao,
        syncDao: com.seltezo.control.data.db.SyncActionDao,
        tokenStore: AuthTokenStore,
        orgStore: ActiveOrgStore,
        @ApplicationContext context: Context,
    ): CustomerOrderRepository =
        CustomerOrderRepositoryImpl(api, dao, syncDao, tokenStore, orgStore, context)

    @Provides @Singleton
    fun provideBarcodeCatalogApi(client: HttpClient): BarcodeCatalogApi =
        BarcodeCatalogApi(client, ApiConfig.baseUrl)

    /**
     * Named arguments keep the mapping explicit for this seven-parameter constructor. A reordered
     * constructor therefore still compiles without swapping values.
     */
    @Provides @Singleton
    fun provideBarcodeCatalogRepository(
        dao: com.seltezo.control.data.db.BarcodeCatalogDao,
        store: BarcodeCatalogStore,
        lookupApi: BarcodeLookupApi,
        barcodeCatalogApi: BarcodeCatalogApi,
        tokenStore: AuthTokenStore,
        networkMonitor: NetworkMonitor,
        @ApplicationContext context: Context,
    ): BarcodeCatalogRepository =
        BarcodeCatalogRepositoryImpl(
            dao = dao,
            store = store,
            lookupApi = lookupApi,
            barcodeCatalogApi = barcodeCatalogApi,
            tokenStore = tokenStore,
            networkMonitor = networkMonitor,
            context = context,
        )

    @Provides @Singleton
    fun provideWarehouseDocumentRepository(
        impl: WarehouseDocumentRepositoryImpl,
    ): WarehouseDocumentRepository = impl

    /**
     * Same binding pattern as the warehouse repository: the interface resolves to one cached
     * instance of the Dagger-built InventoryRepositoryImpl.
     */
    @Provides @Singleton
    fun provideInventoryRepository(
        impl: InventoryRepositoryImpl,
    ): InventoryRepository = impl

    @Provides @Singleton
    fun provideDataStore(@ApplicationContext ctx: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create {
            // preferencesDataStoreFile places the file in the app's datastore directory as
            // "app_prefs.preferences_pb". Every store sharing it must use distinct key names, or
            // one store will overwrite another's values.
            ctx.preferencesDataStoreFile("app_prefs")
        }

    @Provides @Singleton
    fun provideHistoryStore(dataStore: DataStore<Preferences>): HistoryStore =
        HistoryStore(dataStore)

    @Provides @Singleton
    fun provideDashboardActionOrderStore(dataStore: DataStore<Preferences>): DashboardActionOrderStore =
        DashboardActionOrderStore(dataStore)

    /**
     * Positional order here is orgStore before tokenStore. Both types differ, so a mismatched
     * order fails at compile time rather than at runtime.
     */
    @Provides @Singleton
    fun provideProductRepo(
        api: ProductApi,
        dao: com.seltezo.control.data.db.ProductDao,
        syncDao: com.seltezo.control.data.db.SyncActionDao,
        orgStore: ActiveOrgStore,
        tokenStore: AuthTokenStore,
        @ApplicationContext context: Context,
    ): ProductRepository =
        ProductRepositoryImpl(api, dao, syncDao, orgStore, tokenStore, context)

    /**
     * Ktor-клиент на движке CIO.
     * Таймаут запроса и сокета 120 с, подключения 15 с.
     */
    @Provides @Singleton
    fun provideHttpClient(
        tokenStore: AuthTokenStore
    ): HttpClient = HttpClient(CIO) {
        // JSON bodies are encoded and decoded with kotlinx.serialization for every API built on
        // this client.
        install(ContentNegotiation) {
            // With ignoreUnknownKeys, server fields absent from a DTO are dropped instead of
            // failing decoding. Missing required fields still fail.
            json(Json { ignoreUnknownKeys = true })
        }
        install(HttpTimeout) {
            // The request timeout bounds a whole call, including the body. A download still
            // streaming after 120 s is aborted even if data keeps arriving.
            requestTimeoutMillis = 120_000
            // A server that cannot be reached fails after 15 s, well before the 120 s limits
            // apply.
            connectTimeoutMillis = 15_000
            // The socket timeout limits the silence between packets. A slow but steady transfer is
            // therefore cut only by the overall request timeout.
            socketTimeoutMillis  = 120_000
        }
        // With expectSuccess off, non-2xx responses are returned, not thrown, so each API must
        // check the status itself. Timeouts and connection errors still surface as exceptions.
        expectSuccess = false
        HttpResponseValidator {
            // The validator runs on every response, so the 401 check covers every API built on
            // this client. It never throws, and the caller still gets the 401 response.
            validateResponse { response ->
                if (response.status == HttpStatusCode.Unauthorized) {
                    // Session is invalid.
                    // Clear the session asynchronously so the rest of the app can react.
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        // The clear runs in a new scope created per 401 response, separate from
                        // the caller's coroutine. It is not cancelled with the request, and the
                        // caller may see the 401 before the session is cleared. Several concurrent
                        // 401 responses each launch their own clear.
                        tokenStore.clearSessionSecurely()
                    }
                }
            }
        }
    }

    @Provides @Singleton
    fun provideAuthApi(client: HttpClient): AuthApi = AuthApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideOrganizationApi(client: HttpClient): OrganizationApi =
        OrganizationApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideDocumentApi(client: HttpClient): DocumentApi =
        DocumentApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideProductApi(client: HttpClient): ProductApi =
        ProductApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideTaskApi(client: HttpClient): TaskApi =
        TaskApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideTenderApi(client: HttpClient): TenderApi =
        TenderApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideStockApi(client: HttpClient): StockApi =
        StockApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideChatApi(client: HttpClient): ChatApi =
        ChatApi(client, ApiConfig.baseUrl)

    /**
     * The auth repository receives only the API and no token store.
     */
    @Provides @Singleton
    fun provideAuthRepository(authApi: AuthApi): AuthRepository = AuthRepositoryImpl(authApi)

    @Provides @Singleton
    fun provideSupportApi(client: HttpClient): SupportApi = SupportApi(client, ApiConfig.baseUrl)

    /**
     * Support takes OrganizationApi in addition to its own API, so organization requests also go
     * through the shared client.
     */
    @Provides @Singleton
    fun provideSupportRepository(
        api: SupportApi,
        organizationApi: OrganizationApi,
        tokenStore: AuthTokenStore,
    ): SupportRepository = SupportRepositoryImpl(api, organizationApi, tokenStore)

    /**
     * Positional order of seven arguments must match OrganizationRepositoryImpl. The three
     * organization-related DAOs are distinct types, so a swap fails to compile.
     */
    @Provides @Singleton
    fun provideOrganizationRepository(
        api: OrganizationApi,
        dao: com.seltezo.control.data.db.OrganizationDao,
        counterpartyDao: com.seltezo.control.data.db.CounterpartyDao,
        orgUserDao: com.seltezo.control.data.db.OrgUserDao,
        syncDao: com.seltezo.control.data.db.SyncActionDao,
        tokenStore: AuthTokenStore,
        @ApplicationContext context: Context,
    ): OrganizationRepository =
        OrganizationRepositoryImpl(api, dao, counterpartyDao, orgUserDao, syncDao, tokenStore, context)

    /**
     * The repository receives both individual DAOs and the whole AppDatabase. ProductRepository is
     * injected as the singleton built by provideProductRepo, so Dagger creates that first.
     */
    @Provides @Singleton
    fun provideStockRepository(
        api: StockApi,
        syncDao: com.seltezo.control.data.db.SyncActionDao,
        productDao: com.seltezo.control.data.db.ProductDao,
        operationDao: com.seltezo.control.data.db.OperationDao,
        db: AppDatabase,
        productRepository: ProductRepository,
        tokenStore: AuthTokenStore,
        @ApplicationContext context: Context,
    ): StockRepository = StockRepositoryImpl(api, syncDao, productDao, operationDao, db, productRepository, tokenStore, context)

    @Provides @Singleton
    fun provideTaskRepository(
        api: TaskApi,
        dao: com.seltezo.control.data.db.TaskDao,
        syncDao: com.seltezo.control.data.db.SyncActionDao,
        tokenStore: AuthTokenStore,
        orgStore: ActiveOrgStore,
        @ApplicationContext context: Context,
    ): TaskRepository = TaskRepositoryImpl(api, dao, syncDao, tokenStore, orgStore, context)

    @Provides @Singleton
    fun provideTenderRepository(
        api: TenderApi,
        dao: com.seltezo.control.data.db.TenderDao,
        tokenStore: AuthTokenStore,
    ): TenderRepository = TenderRepositoryImpl(api, dao, tokenStore)

    /**
     * Eleven positional arguments must follow ChatRepositoryImpl's parameter order. Every type is
     * distinct, so a misordering is a compile error. PushTokenManager and ChatDeviceKeyManager are
     * resolved from elsewhere in the graph.
     */
    @Provides @Singleton
    fun provideChatRepository(
        api: ChatApi,
        chatDao: com.seltezo.control.data.db.ChatDao,
        tokenStore: AuthTokenStore,
        deviceStore: ChatDeviceStore,
        saltStore: ChatEncryptionSaltStore,
        localCrypto: ChatLocalStorageCrypto,
        deviceKeyManager: ChatDeviceKeyManager,
        orgStore: ActiveOrgStore,
        pushTokenManager: PushTokenManager,
        identityStore: ChatPublicIdentityStore,
        @ApplicationContext context: Context,
    ): ChatRepository = ChatRepositoryImpl(api, chatDao, tokenStore, deviceStore, saltStore, localCrypto, deviceKeyManager, orgStore, pushTokenManager, identityStore, context)

    @Provides @Singleton
    fun providePushApi(client: HttpClient): PushApi = PushApi(client, ApiConfig.baseUrl)

    /**
     * The push repository uses the shared client through PushApi, so a 401 from push registration
     * also triggers the session clear.
     */
    @Provides @Singleton
    fun providePushRepository(api: PushApi, tokenStore: AuthTokenStore): PushRepository =
        PushRepositoryImpl(api, tokenStore)

    @Provides @Singleton
    fun provideEdmApi(client: HttpClient): EdmApi =
        EdmApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideAppApi(client: HttpClient): AppApi = AppApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideSubscriptionApi(client: HttpClient): SubscriptionApi = SubscriptionApi(client, ApiConfig.baseUrl)

    @Provides @Singleton
    fun provideAnalyticsApi(client: HttpClient): AnalyticsApi =
        AnalyticsApi(client, ApiConfig.baseUrl)

    /**
     * EDM reads organizations through the same OrganizationDao singleton database that
     * OrganizationRepository writes to. It also takes NetworkMonitor, which
     * BarcodeCatalogRepository uses as well.
     */
    @Provides @Singleton
    fun provideEdmRepository(
        api: EdmApi,
        tokenStore: AuthTokenStore,
        organizationDao: com.seltezo.control.data.db.OrganizationDao,
        edmDocumentDao: com.seltezo.control.data.db.EdmDocumentDao,
        syncDao: com.seltezo.control.data.db.SyncActionDao,
        networkMonitor: NetworkMonitor,
        @ApplicationContext context: Context,
    ): EdmRepository = EdmRepositoryImpl(api, tokenStore, organizationDao, edmDocumentDao, syncDao, networkMonitor, context)

}
