/*
 * Builds dependency objects on demand. get() picks a table by kind (0 for application-wide
 * objects, any other value for view models), then picks a case by id, constructs that one object
 * and returns it as a plain Object. Each case gets its inputs from the AppComponent, either
 * through the get() of its provider fields or through component methods such as syncQueue(),
 * localDataSource() and notificationDao(). A single call can therefore reach many other objects.
 * Whether a result is reused across calls is decided by how the component holds each provider, not
 * here. The three fields are fixed at construction and only read afterwards.
 */
package unnamed;

import android.content.Context;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.network.AnalyticsApi;
import com.seltezo.control.data.network.AppApi;
import com.seltezo.control.data.network.AuthApi;
import com.seltezo.control.data.network.ChatApi;
import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.data.network.EdmApi;
import com.seltezo.control.data.network.OrganizationApi;
import com.seltezo.control.data.network.ProductApi;
import com.seltezo.control.data.network.PushApi;
import com.seltezo.control.data.network.StockApi;
import com.seltezo.control.data.network.SubscriptionApi;
import com.seltezo.control.data.network.TaskApi;
import com.seltezo.control.data.network.TenderApi;
import com.seltezo.control.data.repo.AuthRepositoryImpl;
import com.seltezo.control.data.repo.OrganizationRepositoryImpl;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.domain.AuthRepository;
import com.seltezo.control.domain.ChatRepository;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.InventoryRepository;
import com.seltezo.control.domain.LocalDocumentRepository;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.domain.PushRepository;
import com.seltezo.control.domain.StockRepository;
import com.seltezo.control.domain.TaskRepository;
import com.seltezo.control.domain.TenderRepository;
import com.seltezo.control.domain.WarehouseDocumentRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.List;

/**
 * Creates the component's singletons (kind 0) and view models (any other kind) by id.
 */
public final class SwitchingProvider implements InstanceProvider {
    /**
     * Selects the table. 0 chooses application-wide objects, and every other value, negative ones
     * included, goes to the view-model table.
     */
    public final int kind;
    /**
     * Source of every dependency the cases fetch. The provider only reads from it and keeps no
     * other state of its own.
     */
    public final AppComponent appComponent;
    /**
     * Selects the case within the chosen table. Ids 0 to 48 are handled for kind 0 and 0 to 23 for
     * the view-model table; any other id throws AssertionError from get().
     */
    public final int id;

    /**
     * Stores the three values without checking them, so an unknown id shows up only at the first
     * get() call, not when the provider is created.
     */
    public SwitchingProvider(AppComponent component, int id, int kind) {
        this.kind = kind;
        this.appComponent = component;
        this.id = id;
    }

    /**
     * Copies the fields into locals once, then runs a two-level switch. The caller must cast the
     * Object to the type its (kind, id) pair builds; for example, kind 0 with id 4 yields an
     * AuthTokenStore and kind 2 with id 22 yields a TenderSearchViewModel.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        int id = this.id;
        AppComponent appComponent = this.appComponent;
        switch (kind) {
            case 0: {
                // singletons
                Object result;
                // In each case the dependency lookups run before the constructor call, in the
                // order they are written. Requesting a dependency from a component provider can
                // itself start building that dependency.
                switch (id) {
                    // Builds no dependency itself. It returns a ProviderBackedFactory given this
                    // provider and the number 0; ids 7 and 11 do the same with 1 and 2.
                    case 0:
                        result = new ProviderBackedFactory(this, 0);
                        break;
                    // AppRepository combines the AppApi, the network client and the application
                    // context, each fetched from the component just before construction.
                    case 1: {
                        AppApi api = (AppApi) appComponent.appApi.get();
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        // The application Context comes from Hilt's ApplicationContextModule
                        // through its generated factory. Every case here that needs a Context
                        // fetches it this way, not from a stored field.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new AppRepository(api, client, context);
                        break;
                    }
                    // API objects are built from the component's network client plus one
                    // hard-coded base URL string. Ids 9, 10, 12, 13, 16, 22, 28, 30, 37, 38, 45
                    // and 48 repeat the same pattern with the same string, so pointing the app at
                    // another backend means changing every one of those cases.
                    case 2: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new AppApi(client, "https://backend.example");
                        break;
                    }
                    // Assembles the network client in a fixed order. The configurer built around
                    // the token store fills a fresh ClientConfig, the engine defaults are written,
                    // the config's engineSetup callback adjusts them, and only then are the engine
                    // and the client created.
                    case 3: {
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        UnaryCallback configure = new ClientConfigurer(tokenStore, 0);
                        ClientConfig config = new ClientConfig();
                        // Must run before engineSetup is read on the next line. That field is
                        // taken from the config in whatever state the configurer leaves it.
                        configure.invoke(config);
                        UnaryCallback engineSetup = config.engineSetup;
                        Object engineDefaults = ClientEngine.COMPANION;
                        EngineConfig engineConfig = new EngineConfig();
                        // Defaults are written before engineSetup is invoked, so any option or
                        // size the setup callback assigns replaces them. Writing these values
                        // after the invoke would override the configured ones instead.
                        engineConfig.option = EngineOption.DEFAULT;
                        engineConfig.size = 10;
                        engineSetup.invoke(engineConfig);
                        // The engine is built from the finished EngineConfig. The same engine
                        // instance goes into the NetworkClient and is also handed to the
                        // JobCallback registered on the client's job below.
                        ClientEngine engine = new ClientEngine(engineConfig);
                        NetworkClient client = new NetworkClient(engine, config);
                        result = client;
                        // react when the client's job completes
                        JobHandle job = client.jobContext.getElement(JobKeys.JOB_KEY);
                        ((JobState) job).onCompletion(new JobCallback(25, engine));
                        break;
                    }
                    // The token store is built from the application context alone. Most
                    // repositories and several view models below read it through the component's
                    // authTokenStore provider.
                    case 4: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new AuthTokenStore(context);
                        break;
                    }
                    // Builds the AppDatabase under a fixed file name. The four migration objects
                    // are added to the builder before build(), so they are part of the
                    // configuration that produces the database; the built value is cast to
                    // AppDatabase.
                    case 5: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        DatabaseBuilder builder = DatabaseFactory.newBuilder(context, AppDatabase.class, "goc.db");
                        builder.addMigrations(DatabaseMigrations.FOURTH, DatabaseMigrations.THIRD, DatabaseMigrations.SECOND, DatabaseMigrations.FIRST);
                        result = (AppDatabase) builder.build();
                        break;
                    }
                    // The notifier's only dependency is the component's AppRepository, fetched and
                    // cast before construction.
                    case 6: {
                        AppRepository appRepository = (AppRepository) appComponent.appRepository.get();
                        result = new AppUpdateNotifier(appRepository);
                        break;
                    }
                    case 7:
                        result = new ProviderBackedFactory(this, 1);
                        break;
                    // The organization repository gets two DAOs from the AppDatabase, asking the
                    // database provider once for each. Each DAO is passed through
                    // NullChecks.requireNonNull before use. The sync queue, token store and
                    // context are added after the DAOs.
                    case 8: {
                        OrganizationApi api = (OrganizationApi) appComponent.organizationApi.get();
                        AppDatabase database = (AppDatabase) appComponent.appDatabase.get();
                        OrganizationDao organizationDao = database.organizationDao();
                        NullChecks.requireNonNull(organizationDao);
                        AppDatabase database1 = (AppDatabase) appComponent.appDatabase.get();
                        CounterpartyDao counterpartyDao = database1.counterpartyDao();
                        NullChecks.requireNonNull(counterpartyDao);
                        // syncQueue() is a component method, not a provider field. Whether the
                        // repositories built here share one queue depends on what that method
                        // returns on each call.
                        SyncQueue syncQueue = appComponent.syncQueue();
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new OrganizationRepositoryImpl(api, organizationDao, counterpartyDao, syncQueue, tokenStore, context);
                        break;
                    }
                    case 9: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new OrganizationApi(client, "https://backend.example");
                        break;
                    }
                    case 10: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new TaskApi(client, "https://backend.example");
                        break;
                    }
                    case 11:
                        result = new ProviderBackedFactory(this, 2);
                        break;
                    case 12: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new StockApi(client, "https://backend.example");
                        break;
                    }
                    case 13: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new ProductApi(client, "https://backend.example");
                        break;
                    }
                    // ChatManager takes eight collaborators: context, token store, chat
                    // repository, socket client, notify store, unread counter, notification DAO
                    // and push manager. They are fetched in the same order as the constructor's
                    // parameters.
                    case 14: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        ChatRepository chatRepository = (ChatRepository) appComponent.chatRepository.get();
                        ChatSocketClient chatSocketClient = (ChatSocketClient) appComponent.chatSocketClient.get();
                        NotifyStore notifyStore = (NotifyStore) appComponent.notifyStore.get();
                        UnreadCounter unreadCounter = (UnreadCounter) appComponent.unreadCounter.get();
                        NotificationDao notificationDao = appComponent.notificationDao();
                        PushManager pushManager = (PushManager) appComponent.pushManager.get();
                        result = new ChatManager(context, tokenStore, chatRepository, chatSocketClient, notifyStore, unreadCounter, notificationDao, pushManager);
                        break;
                    }
                    // The chat repository pairs the ChatApi with the token store and has no DAO.
                    case 15: {
                        ChatApi api = (ChatApi) appComponent.chatApi.get();
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        result = new ChatRepositoryImpl(api, tokenStore);
                        break;
                    }
                    case 16: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new ChatApi(client, "https://backend.example");
                        break;
                    }
                    // The socket client is built from the token store alone, with no network
                    // client or base URL.
                    case 17: {
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        result = new ChatSocketClient(tokenStore);
                        break;
                    }
                    case 18: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new NotifyStore(context);
                        // NotifyStore needs only the application context.
                        break;
                    }
                    // UnreadCounter, and PushNavigationStore and ActiveOrgStore further down, take
                    // no constructor arguments.
                    case 19:
                        result = new UnreadCounter();
                        break;
                    // PushManager's only dependency is the component's PushRepository.
                    case 20: {
                        PushRepository pushRepository = (PushRepository) appComponent.pushRepository.get();
                        result = new PushManager(pushRepository);
                        break;
                    }
                    // The push repository pairs PushApi with the token store, in the same way as
                    // the chat and EDM repositories.
                    case 21: {
                        PushApi api = (PushApi) appComponent.pushApi.get();
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        result = new PushRepositoryImpl(api, tokenStore);
                        break;
                    }
                    case 22: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new PushApi(client, "https://backend.example");
                        break;
                    }
                    case 23:
                        result = new PushNavigationStore();
                        break;
                    // The product repository is a MoneyProductRepositoryImpl. It combines
                    // ProductApi with the local data source, sync queue, active organization
                    // store, token store and context, in that order.
                    case 24: {
                        ProductApi api = (ProductApi) appComponent.productApi.get();
                        LocalDataSource localDataSource = appComponent.localDataSource();
                        SyncQueue syncQueue = appComponent.syncQueue();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new MoneyProductRepositoryImpl(api, localDataSource, syncQueue, activeOrgStore, tokenStore, context);
                        break;
                    }
                    case 25:
                        result = new ActiveOrgStore();
                        break;
                    // The stock repository's parameters are api, sync queue, local data source,
                    // stock DAO, token store and context. Here the sync queue comes before the
                    // local data source, which is the opposite of the product repository above.
                    case 26: {
                        StockApi api = (StockApi) appComponent.stockApi.get();
                        SyncQueue syncQueue = appComponent.syncQueue();
                        LocalDataSource localDataSource = appComponent.localDataSource();
                        AppDatabase database = (AppDatabase) appComponent.appDatabase.get();
                        StockDao stockDao = database.stockDao();
                        NullChecks.requireNonNull(stockDao);
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new StockRepositoryImpl(api, syncQueue, localDataSource, stockDao, tokenStore, context);
                        break;
                    }
                    // The task repository combines TaskApi with the task DAO, sync queue, token
                    // store, active organization store and context. The DAO comes from the
                    // AppDatabase and is checked through NullChecks before use.
                    case 27: {
                        TaskApi api = (TaskApi) appComponent.taskApi.get();
                        AppDatabase database = (AppDatabase) appComponent.appDatabase.get();
                        TaskDao taskDao = database.taskDao();
                        NullChecks.requireNonNull(taskDao);
                        SyncQueue syncQueue = appComponent.syncQueue();
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new TaskRepositoryImpl(api, taskDao, syncQueue, tokenStore, activeOrgStore, context);
                        break;
                    }
                    case 28: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new AnalyticsApi(client, "https://backend.example");
                        break;
                    }
                    // The auth repository needs only AuthApi, which, like the other API objects,
                    // is built on the shared network client.
                    case 29: {
                        AuthApi api = (AuthApi) appComponent.authApi.get();
                        result = new AuthRepositoryImpl(api);
                        break;
                    }
                    case 30: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new AuthApi(client, "https://backend.example");
                        break;
                    }
                    // The dispatcher provider here, and the sync scheduler for id 33, are both
                    // built from the component's SettingsStore.
                    case 31: {
                        SettingsStore settingsStore = (SettingsStore) appComponent.settingsStore.get();
                        result = new DispatcherProvider(settingsStore);
                        break;
                    }
                    // Builds a file-backed store by hand from several parts. A file supplier over
                    // the application context is wrapped in an adapter. Storage is made from the
                    // default serializer and that adapter. A corruption fallback and a one-step
                    // migration list are added, and the work runs in a scope built here. The
                    // numeric arguments to the supplier, adapter, fallback and step are passed
                    // through as written.
                    case 32: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        StoreFileSupplier fileSupplier = new StoreFileSupplier(context, 0);
                        WorkDispatcher dispatcher = WorkDispatchers.IO;
                        // The parent job is created inside this case, so the scope it forms with
                        // the IO dispatcher belongs to this store and is not shared with other
                        // objects built by this provider.
                        ParentJob parentJob = ParentJobs.create();
                        WorkScope scope = Scopes.create(Contexts.combine(dispatcher, parentJob));
                        Object storageDefaults = StoreStorage.COMPANION;
                        StoreSerializer serializer = Serializers.DEFAULT;
                        FileSupplierAdapter supplierAdapter = new FileSupplierAdapter(3, fileSupplier);
                        StoreStorage storage = new StoreStorage(serializer, supplierAdapter);
                        CorruptionFallback fallback = new CorruptionFallback(18);
                        StoreMigrations migrations = StoreMigrations.DEFAULT;
                        List list = CollectionUtils.listOf(new SuspendStep(migrations, null, 27));
                        // The store receives storage, migration list, corruption fallback and
                        // scope, in that order.
                        FileBackedStore store = new FileBackedStore(storage, list, fallback, scope);
                        // The store is wrapped twice in StoreWrapper, and get() returns the outer
                        // wrapper.
                        StoreWrapper wrapper = new StoreWrapper(store);
                        result = new StoreWrapper(wrapper);
                        break;
                    }
                    case 33: {
                        SettingsStore settingsStore = (SettingsStore) appComponent.settingsStore.get();
                        result = new SyncScheduler(settingsStore);
                        break;
                    }
                    // Does not construct anything. It returns whatever the component's
                    // warehouseDocumentRepositoryImpl provider yields, cast to the implementation
                    // class. Id 35 builds a WarehouseDocumentRepositoryImpl from the warehouse
                    // document DAO alone.
                    case 34:
                        result = (WarehouseDocumentRepositoryImpl) appComponent.warehouseDocumentRepositoryImpl.get();
                        break;
                    case 35: {
                        AppDatabase database = (AppDatabase) appComponent.appDatabase.get();
                        WarehouseDocumentDao warehouseDocumentDao = database.warehouseDocumentDao();
                        NullChecks.requireNonNull(warehouseDocumentDao);
                        result = new WarehouseDocumentRepositoryImpl(warehouseDocumentDao);
                        break;
                    }
                    // The EDM repository combines EdmApi with the token store and has no DAO.
                    case 36: {
                        EdmApi api = (EdmApi) appComponent.edmApi.get();
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        result = new EdmRepositoryImpl(api, tokenStore);
                        break;
                    }
                    case 37: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new EdmApi(client, "https://backend.example");
                        break;
                    }
                    case 38: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new DocumentApi(client, "https://backend.example");
                        break;
                    }
                    // Uses the same forwarding pattern for InventoryRepositoryImpl. Id 40
                    // constructs one from the local data source, stock DAO, sync queue and
                    // context, without an API object.
                    case 39:
                        result = (InventoryRepositoryImpl) appComponent.inventoryRepositoryImpl.get();
                        break;
                    case 40: {
                        LocalDataSource localDataSource = appComponent.localDataSource();
                        AppDatabase database = (AppDatabase) appComponent.appDatabase.get();
                        StockDao stockDao = database.stockDao();
                        NullChecks.requireNonNull(stockDao);
                        SyncQueue syncQueue = appComponent.syncQueue();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new InventoryRepositoryImpl(localDataSource, stockDao, syncQueue, context);
                        break;
                    }
                    // Uses the same forwarding pattern for LocalDocumentRepositoryImpl. Id 42
                    // constructs one from the folder DAO, the component's FileStore and the
                    // context.
                    case 41:
                        result = (LocalDocumentRepositoryImpl) appComponent.localDocumentRepositoryImpl.get();
                        break;
                    case 42: {
                        AppDatabase database = (AppDatabase) appComponent.appDatabase.get();
                        FolderDao folderDao = database.folderDao();
                        NullChecks.requireNonNull(folderDao);
                        FileStore fileStore = (FileStore) appComponent.fileStore.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new LocalDocumentRepositoryImpl(folderDao, fileStore, context);
                        break;
                    }
                    // FileStore, PreferenceStore and ConnectivityMonitor (ids 43, 44 and 46) each
                    // need only the application context.
                    case 43: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new FileStore(context);
                        break;
                    }
                    case 44: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new PreferenceStore(context);
                        break;
                    }
                    case 45: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new SubscriptionApi(client, "https://backend.example");
                        break;
                    }
                    case 46: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        result = new ConnectivityMonitor(context);
                        break;
                    }
                    // The tender repository combines TenderApi, the tender DAO from the
                    // AppDatabase and the token store.
                    case 47: {
                        TenderApi api = (TenderApi) appComponent.tenderApi.get();
                        AppDatabase database = (AppDatabase) appComponent.appDatabase.get();
                        TenderDao tenderDao = database.tenderDao();
                        NullChecks.requireNonNull(tenderDao);
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        result = new TenderRepositoryImpl(api, tenderDao, tokenStore);
                        break;
                    }
                    case 48: {
                        NetworkClient client = (NetworkClient) appComponent.networkClient.get();
                        result = new TenderApi(client, "https://backend.example");
                        break;
                    }
                    // An id with no case throws AssertionError carrying that id; for example, kind
                    // 0 with id 49 fails here.
                    default:
                        throw new AssertionError(id);
                }
                return result;
            }
            // Every kind other than 0 reaches this table, so kind 1, kind 5 and kind -1 all behave
            // the same.
            default: {
                // view models
                BaseViewModel viewModel;
                switch (id) {
                    // The lookups run in the order written, which here differs from the
                    // constructor's parameter order. The product repository is fetched first but
                    // passed last, after the active organization store and organization
                    // repository.
                    case 0: {
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        viewModel = new OrgSelectionViewModel(activeOrgStore, organizationRepository, productRepository);
                        break;
                    }
                    // ReportViewModel uses four repositories plus AnalyticsApi, the token store
                    // and the active organization store, passed in the order they are fetched.
                    case 1: {
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        StockRepository stockRepository = (StockRepository) appComponent.stockRepository.get();
                        TaskRepository taskRepository = (TaskRepository) appComponent.taskRepository.get();
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        AnalyticsApi analyticsApi = (AnalyticsApi) appComponent.analyticsApi.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new ReportViewModel(organizationRepository, stockRepository, taskRepository, productRepository, analyticsApi, authTokenStore, activeOrgStore);
                        break;
                    }
                    // AuthViewModel receives the DispatcherProvider and AppUpdateNotifier along
                    // with the auth repository and token store.
                    case 2: {
                        AuthRepository authRepository = (AuthRepository) appComponent.authRepository.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        DispatcherProvider dispatcherProvider = (DispatcherProvider) appComponent.dispatcherProvider.get();
                        AppUpdateNotifier appUpdateNotifier = (AppUpdateNotifier) appComponent.appUpdateNotifier.get();
                        viewModel = new AuthViewModel(authRepository, authTokenStore, dispatcherProvider, appUpdateNotifier);
                        break;
                    }
                    // Chat contacts read the notify store, unread counter and socket client
                    // through the same component providers that ChatManager uses in the
                    // application-wide table. The push navigation store is added to these.
                    case 3: {
                        ChatRepository chatRepository = (ChatRepository) appComponent.chatRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        NotifyStore notifyStore = (NotifyStore) appComponent.notifyStore.get();
                        UnreadCounter unreadCounter = (UnreadCounter) appComponent.unreadCounter.get();
                        PushNavigationStore pushNavigationStore = (PushNavigationStore) appComponent.pushNavigationStore.get();
                        ChatSocketClient chatSocketClient = (ChatSocketClient) appComponent.chatSocketClient.get();
                        viewModel = new ChatContactsViewModel(chatRepository, organizationRepository, notifyStore, unreadCounter, pushNavigationStore, chatSocketClient);
                        break;
                    }
                    // ReceiptViewModel reads the notification DAO through the component method and
                    // also receives the sync scheduler, together with three repositories and the
                    // active organization store.
                    case 4: {
                        NotificationDao notificationDao = appComponent.notificationDao();
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        TaskRepository taskRepository = (TaskRepository) appComponent.taskRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        SyncScheduler syncScheduler = (SyncScheduler) appComponent.syncScheduler.get();
                        viewModel = new ReceiptViewModel(notificationDao, productRepository, taskRepository, organizationRepository, activeOrgStore, syncScheduler);
                        break;
                    }
                    // DocumentSource2 takes the warehouse document repository and the active
                    // organization store.
                    case 5: {
                        WarehouseDocumentRepository repository = (WarehouseDocumentRepository) appComponent.warehouseDocumentRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new DocumentSource2(repository, activeOrgStore);
                        break;
                    }
                    // EdmDocumentViewModel receives the EDM and organization repositories plus the
                    // active organization store.
                    case 6: {
                        EdmRepository edmRepository = (EdmRepository) appComponent.edmRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new EdmDocumentViewModel(edmRepository, organizationRepository, activeOrgStore);
                        break;
                    }
                    // EdmDocumentViewModel2 uses the same two repositories as id 6, but in place
                    // of the active organization store it takes DocumentApi and the token store.
                    case 7: {
                        EdmRepository edmRepository = (EdmRepository) appComponent.edmRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        DocumentApi documentApi = (DocumentApi) appComponent.documentApi.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        viewModel = new EdmDocumentViewModel2(edmRepository, organizationRepository, documentApi, authTokenStore);
                        break;
                    }
                    // DocumentState takes the same three dependencies as id 6, in the same order.
                    case 8: {
                        EdmRepository edmRepository = (EdmRepository) appComponent.edmRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new DocumentState(edmRepository, organizationRepository, activeOrgStore);
                        break;
                    }
                    // DetailModel combines the product and inventory repositories with the active
                    // organization store.
                    case 9: {
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        InventoryRepository inventoryRepository = (InventoryRepository) appComponent.inventoryRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new DetailModel(productRepository, inventoryRepository, activeOrgStore);
                        break;
                    }
                    // InvoiceFormViewModel takes the EDM, organization and product repositories
                    // plus the active organization store.
                    case 10: {
                        EdmRepository edmRepository = (EdmRepository) appComponent.edmRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new InvoiceFormViewModel(edmRepository, organizationRepository, productRepository, activeOrgStore);
                        break;
                    }
                    // The folder browser combines the local document repository, the active
                    // organization store and the component's PreferenceStore.
                    case 11: {
                        LocalDocumentRepository localDocumentRepository = (LocalDocumentRepository) appComponent.localDocumentRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        PreferenceStore preferenceStore = (PreferenceStore) appComponent.preferenceStore.get();
                        viewModel = new FolderBrowserViewModel(localDocumentRepository, activeOrgStore, preferenceStore);
                        break;
                    }
                    // NotificationViewModel takes the chat repository, token store, unread
                    // counter, update notifier and push navigation store.
                    case 12: {
                        ChatRepository chatRepository = (ChatRepository) appComponent.chatRepository.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        UnreadCounter unreadCounter = (UnreadCounter) appComponent.unreadCounter.get();
                        AppUpdateNotifier appUpdateNotifier = (AppUpdateNotifier) appComponent.appUpdateNotifier.get();
                        PushNavigationStore pushNavigationStore = (PushNavigationStore) appComponent.pushNavigationStore.get();
                        viewModel = new NotificationViewModel(chatRepository, authTokenStore, unreadCounter, appUpdateNotifier, pushNavigationStore);
                        break;
                    }
                    // The unread badge depends only on the notification DAO returned by the
                    // component method.
                    case 13: {
                        NotificationDao notificationDao = appComponent.notificationDao();
                        viewModel = new UnreadBadgeViewModel(notificationDao);
                        break;
                    }
                    // CounterpartyViewModel2 takes the organization and product repositories,
                    // active organization store, token store and DispatcherProvider.
                    case 14: {
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        DispatcherProvider dispatcherProvider = (DispatcherProvider) appComponent.dispatcherProvider.get();
                        viewModel = new CounterpartyViewModel2(organizationRepository, productRepository, activeOrgStore, authTokenStore, dispatcherProvider);
                        break;
                    }
                    // ReferenceHolder receives the same three dependencies as id 0, passed in the
                    // same order: active organization store, organization repository, product
                    // repository.
                    case 15: {
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new ReferenceHolder(activeOrgStore, organizationRepository, productRepository);
                        break;
                    }
                    // ProfileViewModel takes eight dependencies, starting with the application
                    // context and ending with SubscriptionApi.
                    case 16: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        AuthTokenStore tokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        TaskRepository taskRepository = (TaskRepository) appComponent.taskRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        AuthRepository authRepository = (AuthRepository) appComponent.authRepository.get();
                        AppUpdateNotifier appUpdateNotifier = (AppUpdateNotifier) appComponent.appUpdateNotifier.get();
                        SubscriptionApi subscriptionApi = (SubscriptionApi) appComponent.subscriptionApi.get();
                        viewModel = new ProfileViewModel(context, tokenStore, organizationRepository, taskRepository, activeOrgStore, authRepository, appUpdateNotifier, subscriptionApi);
                        break;
                    }
                    // FormViewModel here and DebugShipmentViewModel for id 18 fetch the same eight
                    // dependencies and pass them in the same order.
                    case 17: {
                        StockRepository stockRepository = (StockRepository) appComponent.stockRepository.get();
                        WarehouseDocumentRepository warehouseDocumentRepository = (WarehouseDocumentRepository) appComponent.warehouseDocumentRepository.get();
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        DocumentApi documentApi = (DocumentApi) appComponent.documentApi.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        DispatcherProvider dispatcherProvider = (DispatcherProvider) appComponent.dispatcherProvider.get();
                        viewModel = new FormViewModel(stockRepository, warehouseDocumentRepository, productRepository, organizationRepository, documentApi, activeOrgStore, authTokenStore, dispatcherProvider);
                        break;
                    }
                    case 18: {
                        StockRepository stockRepository = (StockRepository) appComponent.stockRepository.get();
                        WarehouseDocumentRepository warehouseDocumentRepository = (WarehouseDocumentRepository) appComponent.warehouseDocumentRepository.get();
                        ProductRepository productRepository = (ProductRepository) appComponent.productRepository.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        DocumentApi documentApi = (DocumentApi) appComponent.documentApi.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        DispatcherProvider dispatcherProvider = (DispatcherProvider) appComponent.dispatcherProvider.get();
                        viewModel = new DebugShipmentViewModel(stockRepository, warehouseDocumentRepository, productRepository, organizationRepository, documentApi, activeOrgStore, authTokenStore, dispatcherProvider);
                        break;
                    }
                    // SyncQueueViewModel pairs the component's sync queue with the connectivity
                    // monitor and the application context.
                    case 19: {
                        SyncQueue syncQueue = appComponent.syncQueue();
                        ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) appComponent.connectivityMonitor.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        viewModel = new SyncQueueViewModel(syncQueue, connectivityMonitor, context);
                        break;
                    }
                    // TaskViewModelContext takes the task repository, active organization store,
                    // organization repository and context.
                    case 20: {
                        TaskRepository taskRepository = (TaskRepository) appComponent.taskRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        viewModel = new TaskViewModelContext(taskRepository, activeOrgStore, organizationRepository, context);
                        break;
                    }
                    // TaskListViewModel takes the organization and task repositories plus the
                    // active organization store.
                    case 21: {
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        TaskRepository taskRepository = (TaskRepository) appComponent.taskRepository.get();
                        ActiveOrgStore activeOrgStore = (ActiveOrgStore) appComponent.activeOrgStore.get();
                        viewModel = new TaskListViewModel(organizationRepository, taskRepository, activeOrgStore);
                        break;
                    }
                    // Tender search depends only on the tender repository.
                    case 22: {
                        TenderRepository tenderRepository = (TenderRepository) appComponent.tenderRepository.get();
                        viewModel = new TenderSearchViewModel(tenderRepository);
                        break;
                    }
                    // Organization settings take the organization repository and the token store.
                    case 23: {
                        OrganizationRepository organizationRepository = (OrganizationRepository) appComponent.organizationRepository.get();
                        AuthTokenStore authTokenStore = (AuthTokenStore) appComponent.authTokenStore.get();
                        viewModel = new OrgSettingsViewModel(organizationRepository, authTokenStore);
                        break;
                    }
                    // View-model ids above 23 or below 0 throw AssertionError carrying the id.
                    default:
                        throw new AssertionError(id);
                }
                return viewModel;
            }
        }
    }
}
