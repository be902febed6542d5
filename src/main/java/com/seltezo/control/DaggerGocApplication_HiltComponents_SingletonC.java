/*
 * Builds the app's dependency graph for Hilt: a root component that owns one shared instance of
 * the database, HTTP client, APIs, stores and repositories, plus child components for retained
 * activity state, activities, fragments, views, ViewModels and services. Each child is made by a
 * builder that takes the Android object it belongs to and keeps references to its ancestors, so
 * every dependency lookup ends in the root's provider fields. Objects are created lazily by
 * switch-based providers whose integer id selects one constructor or module call; the root wraps
 * most of them in DoubleCheck, so the first get() creates the instance and later calls return it.
 * ViewModels are created fresh on each lookup and are keyed by class name. WorkManager workers are
 * built through a map of assisted factories keyed by worker class name.
 */
package com.seltezo.control;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.BarcodeCatalogDao;
import com.seltezo.control.data.db.ChatDao;
import com.seltezo.control.data.db.CounterpartyDao;
import com.seltezo.control.data.db.CustomerOrderDao;
import com.seltezo.control.data.db.EdmDocumentDao;
import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.db.OperationDao;
import com.seltezo.control.data.db.OrgUserDao;
import com.seltezo.control.data.db.OrganizationDao;
import com.seltezo.control.data.db.ProductDao;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.db.TaskDao;
import com.seltezo.control.data.db.TenderDao;
import com.seltezo.control.data.db.WarehouseDocumentDao;
import com.seltezo.control.data.network.AnalyticsApi;
import com.seltezo.control.data.network.AppApi;
import com.seltezo.control.data.network.AuthApi;
import com.seltezo.control.data.network.BarcodeCatalogApi;
import com.seltezo.control.data.network.BarcodeLookupApi;
import com.seltezo.control.data.network.ChatApi;
import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.data.network.CustomerOrderApi;
import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.data.network.EdmApi;
import com.seltezo.control.data.network.OrganizationApi;
import com.seltezo.control.data.network.ProductApi;
import com.seltezo.control.data.network.PushApi;
import com.seltezo.control.data.network.StockApi;
import com.seltezo.control.data.network.SubscriptionApi;
import com.seltezo.control.data.network.SupportApi;
import com.seltezo.control.data.network.TaskApi;
import com.seltezo.control.data.network.TenderApi;
import com.seltezo.control.data.repo.InventoryRepositoryImpl;
import com.seltezo.control.data.repo.WarehouseDocumentRepositoryImpl;
import com.seltezo.control.data.store.AppUpdateSettingsStore;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.BarcodeCatalogStore;
import com.seltezo.control.data.store.ChatDeviceStore;
import com.seltezo.control.data.store.ChatEncryptionSaltStore;
import com.seltezo.control.data.store.ChatLastOpenStore;
import com.seltezo.control.data.store.ChatPublicIdentityStore;
import com.seltezo.control.data.store.DashboardActionOrderStore;
import com.seltezo.control.data.store.HistoryStore;
import com.seltezo.control.data.sync.OfflineDataSyncService;
import com.seltezo.control.di.AppModule_ProvideAnalyticsApiFactory;
import com.seltezo.control.di.AppModule_ProvideAppApiFactory;
import com.seltezo.control.di.AppModule_ProvideAppUpdateSettingsStoreFactory;
import com.seltezo.control.di.AppModule_ProvideAuthApiFactory;
import com.seltezo.control.di.AppModule_ProvideAuthRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideBarcodeCatalogApiFactory;
import com.seltezo.control.di.AppModule_ProvideBarcodeCatalogDaoFactory;
import com.seltezo.control.di.AppModule_ProvideBarcodeCatalogRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideBarcodeCatalogStoreFactory;
import com.seltezo.control.di.AppModule_ProvideBarcodeLookupApiFactory;
import com.seltezo.control.di.AppModule_ProvideChatApiFactory;
import com.seltezo.control.di.AppModule_ProvideChatDaoFactory;
import com.seltezo.control.di.AppModule_ProvideChatRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideCounterpartyDaoFactory;
import com.seltezo.control.di.AppModule_ProvideCustomerOrderApiFactory;
import com.seltezo.control.di.AppModule_ProvideCustomerOrderDaoFactory;
import com.seltezo.control.di.AppModule_ProvideCustomerOrderRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideDashboardActionOrderStoreFactory;
import com.seltezo.control.di.AppModule_ProvideDataStoreFactory;
import com.seltezo.control.di.AppModule_ProvideDbFactory;
import com.seltezo.control.di.AppModule_ProvideDocumentApiFactory;
import com.seltezo.control.di.AppModule_ProvideEdmApiFactory;
import com.seltezo.control.di.AppModule_ProvideEdmDocumentDaoFactory;
import com.seltezo.control.di.AppModule_ProvideEdmRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideHistoryStoreFactory;
import com.seltezo.control.di.AppModule_ProvideHttpClientFactory;
import com.seltezo.control.di.AppModule_ProvideInventoryRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideNotificationDaoFactory;
import com.seltezo.control.di.AppModule_ProvideOperationDaoFactory;
import com.seltezo.control.di.AppModule_ProvideOrgUserDaoFactory;
import com.seltezo.control.di.AppModule_ProvideOrganizationApiFactory;
import com.seltezo.control.di.AppModule_ProvideOrganizationDaoFactory;
import com.seltezo.control.di.AppModule_ProvideOrganizationRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideProductApiFactory;
import com.seltezo.control.di.AppModule_ProvideProductDaoFactory;
import com.seltezo.control.di.AppModule_ProvideProductRepoFactory;
import com.seltezo.control.di.AppModule_ProvidePushApiFactory;
import com.seltezo.control.di.AppModule_ProvidePushRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideStockApiFactory;
import com.seltezo.control.di.AppModule_ProvideStockRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideSubscriptionApiFactory;
import com.seltezo.control.di.AppModule_ProvideSupportApiFactory;
import com.seltezo.control.di.AppModule_ProvideSupportRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideSyncActionDaoFactory;
import com.seltezo.control.di.AppModule_ProvideTaskApiFactory;
import com.seltezo.control.di.AppModule_ProvideTaskDaoFactory;
import com.seltezo.control.di.AppModule_ProvideTaskRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideTenderApiFactory;
import com.seltezo.control.di.AppModule_ProvideTenderDaoFactory;
import com.seltezo.control.di.AppModule_ProvideTenderRepositoryFactory;
import com.seltezo.control.di.AppModule_ProvideWarehouseDocumentDaoFactory;
import com.seltezo.control.di.AppModule_ProvideWarehouseDocumentRepositoryFactory;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.domain.AuthRepository;
import com.seltezo.control.domain.BarcodeCatalogRepository;
import com.seltezo.control.domain.ChatRepository;
import com.seltezo.control.domain.CustomerOrderRepository;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.InventoryRepository;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.domain.PushRepository;
import com.seltezo.control.domain.StockRepository;
import com.seltezo.control.domain.SupportRepository;
import com.seltezo.control.domain.TaskRepository;
import com.seltezo.control.domain.TenderRepository;
import com.seltezo.control.domain.WarehouseDocumentRepository;
import com.seltezo.control.presentation.MainViewModel;
import com.seltezo.control.presentation.MainViewModel_HiltModules;
import com.seltezo.control.presentation.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.accounting.TaxCalendarViewModel;
import com.seltezo.control.presentation.accounting.TaxCalendarViewModel_HiltModules;
import com.seltezo.control.presentation.accounting.TaxCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.accounting.TaxCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.analytics.AnalyticsViewModel;
import com.seltezo.control.presentation.analytics.AnalyticsViewModel_HiltModules;
import com.seltezo.control.presentation.analytics.AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.analytics.AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.auth.AuthViewModel;
import com.seltezo.control.presentation.auth.AuthViewModel_HiltModules;
import com.seltezo.control.presentation.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.chat.ChatViewModel;
import com.seltezo.control.presentation.chat.ChatViewModel_HiltModules;
import com.seltezo.control.presentation.chat.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.chat.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.customerorders.CustomerOrderDetailViewModel;
import com.seltezo.control.presentation.customerorders.CustomerOrderDetailViewModel_HiltModules;
import com.seltezo.control.presentation.customerorders.CustomerOrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.customerorders.CustomerOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.customerorders.CustomerOrdersViewModel;
import com.seltezo.control.presentation.customerorders.CustomerOrdersViewModel_HiltModules;
import com.seltezo.control.presentation.customerorders.CustomerOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.customerorders.CustomerOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.dashboard.DashboardViewModel;
import com.seltezo.control.presentation.dashboard.DashboardViewModel_HiltModules;
import com.seltezo.control.presentation.dashboard.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.dashboard.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.documents.DocumentsViewModel;
import com.seltezo.control.presentation.documents.DocumentsViewModel_HiltModules;
import com.seltezo.control.presentation.documents.DocumentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.documents.DocumentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.edm.EdmCreateViewModel;
import com.seltezo.control.presentation.edm.EdmCreateViewModel_HiltModules;
import com.seltezo.control.presentation.edm.EdmCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.edm.EdmCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.edm.EdmDetailViewModel;
import com.seltezo.control.presentation.edm.EdmDetailViewModel_HiltModules;
import com.seltezo.control.presentation.edm.EdmDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.edm.EdmDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.edm.EdmListViewModel;
import com.seltezo.control.presentation.edm.EdmListViewModel_HiltModules;
import com.seltezo.control.presentation.edm.EdmListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.edm.EdmListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.edm.InvoiceCreateViewModel;
import com.seltezo.control.presentation.edm.InvoiceCreateViewModel_HiltModules;
import com.seltezo.control.presentation.edm.InvoiceCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.edm.InvoiceCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.edm.OrgBrandingViewModel;
import com.seltezo.control.presentation.edm.OrgBrandingViewModel_HiltModules;
import com.seltezo.control.presentation.edm.OrgBrandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.edm.OrgBrandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.inventory.InventoryViewModel;
import com.seltezo.control.presentation.inventory.InventoryViewModel_HiltModules;
import com.seltezo.control.presentation.inventory.InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.inventory.InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.notifications.NotificationsViewModel;
import com.seltezo.control.presentation.notifications.NotificationsViewModel_HiltModules;
import com.seltezo.control.presentation.notifications.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.notifications.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.organizations.OrganizationsViewModel;
import com.seltezo.control.presentation.organizations.OrganizationsViewModel_HiltModules;
import com.seltezo.control.presentation.organizations.OrganizationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.organizations.OrganizationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.organizations.UsersViewModel;
import com.seltezo.control.presentation.organizations.UsersViewModel_HiltModules;
import com.seltezo.control.presentation.organizations.UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.organizations.UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.products.AddProductViewModel;
import com.seltezo.control.presentation.products.AddProductViewModel_HiltModules;
import com.seltezo.control.presentation.products.AddProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.products.AddProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.products.ProductDetailViewModel;
import com.seltezo.control.presentation.products.ProductDetailViewModel_HiltModules;
import com.seltezo.control.presentation.products.ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.products.ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.products.ProductsViewModel;
import com.seltezo.control.presentation.products.ProductsViewModel_HiltModules;
import com.seltezo.control.presentation.products.ProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.products.ProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.profile.ProfileViewModel;
import com.seltezo.control.presentation.profile.ProfileViewModel_HiltModules;
import com.seltezo.control.presentation.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.receipt.ReceiptViewModel;
import com.seltezo.control.presentation.receipt.ReceiptViewModel_HiltModules;
import com.seltezo.control.presentation.receipt.ReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.receipt.ReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.security.AppLockViewModel;
import com.seltezo.control.presentation.security.AppLockViewModel_HiltModules;
import com.seltezo.control.presentation.security.AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.security.AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.shipment.ShipmentViewModel;
import com.seltezo.control.presentation.shipment.ShipmentViewModel_HiltModules;
import com.seltezo.control.presentation.shipment.ShipmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.shipment.ShipmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.support.SupportViewModel;
import com.seltezo.control.presentation.support.SupportViewModel_HiltModules;
import com.seltezo.control.presentation.support.SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.support.SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.sync.SyncStatusViewModel;
import com.seltezo.control.presentation.sync.SyncStatusViewModel_HiltModules;
import com.seltezo.control.presentation.sync.SyncStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.sync.SyncStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.tasks.TaskViewModel;
import com.seltezo.control.presentation.tasks.TaskViewModel_HiltModules;
import com.seltezo.control.presentation.tasks.TaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.tasks.TaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.presentation.tenders.TendersViewModel;
import com.seltezo.control.presentation.tenders.TendersViewModel_HiltModules;
import com.seltezo.control.presentation.tenders.TendersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seltezo.control.presentation.tenders.TendersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seltezo.control.push.ChatBackgroundSyncService;
import com.seltezo.control.push.ChatPushCoordinator;
import com.seltezo.control.push.ChatSeenStore;
import com.seltezo.control.push.ChatUnreadStore;
import com.seltezo.control.push.GocFirebaseMessagingService;
import com.seltezo.control.push.GocFirebaseMessagingService_MembersInjector;
import com.seltezo.control.push.PushNavigationStore;
import com.seltezo.control.push.PushTokenManager;
import com.seltezo.control.push.TaskPushCoordinator;
import com.seltezo.control.push.TaskSeenStore;
import com.seltezo.control.security.AppLockManager;
import com.seltezo.control.security.AppLockStore;
import com.seltezo.control.security.ChatDeviceKeyManager;
import com.seltezo.control.security.ChatLocalStorageCrypto;
import com.seltezo.control.session.SessionManager;
import com.seltezo.control.utils.AppUpdateManager;
import com.seltezo.control.utils.NetworkMonitor;
import com.seltezo.control.work.AppUpdateWorker;
import com.seltezo.control.work.AppUpdateWorker_AssistedFactory;
import com.seltezo.control.work.BackgroundDataSyncWorker;
import com.seltezo.control.work.BackgroundDataSyncWorker_AssistedFactory;
import com.seltezo.control.work.ChatBackgroundWorker;
import com.seltezo.control.work.ChatBackgroundWorker_AssistedFactory;
import com.seltezo.control.work.ChatOutboxWorker;
import com.seltezo.control.work.ChatOutboxWorker_AssistedFactory;
import com.seltezo.control.work.DeadlineWorker;
import com.seltezo.control.work.DeadlineWorker_AssistedFactory;
import com.seltezo.control.work.ProductDocumentsWorker;
import com.seltezo.control.work.ProductDocumentsWorker_AssistedFactory;
import com.seltezo.control.work.SyncWorker;
import com.seltezo.control.work.SyncWorker_AssistedFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own. Its private constructor means it is never instantiated, and builder()
 * is its only public entry, so every component object comes from the nested implementation classes
 * below.
 */
public final class DaggerGocApplication_HiltComponents_SingletonC {
  private DaggerGocApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call. Each build() on it creates a separate SingletonCImpl with
   * its own cached instances, so two roots built this way would share no database, client or
   * store.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Supplies the application Context and Application that many bindings read through
     * ApplicationContextModule_ProvideContextFactory. It stays null until the setter is called,
     * and build() refuses to continue without it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null immediately with a NullPointerException, so a bad argument is reported at the
      // call site and not later inside a provider that needs the context.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public GocApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called, because
      // there is no default context module to fall back on.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The new root only allocates its provider objects here. No database, client or store exists
      // until something first calls get() on the matching provider.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the component that outlives activity recreation. It is handed out by
   * SingletonCImpl.retainedComponentBuilder() and carries the root, so the component it builds can
   * reach root-scoped bindings.
   */
  private static final class ActivityRetainedCBuilder implements GocApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input that stays null until the setter runs; build() checks it before creating the
     * component.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public GocApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() yields a separate retained component with its own cached
      // ActivityRetainedLifecycle, so two builds give two different lifecycle objects.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Obtained from ActivityRetainedCImpl.activityComponentBuilder(), so each activity component is
   * tied to the retained component that created it. The ViewModel builders it hands out are
   * parented to that same retained component.
   */
  private static final class ActivityCBuilder implements GocApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails at once with NullPointerException instead of producing a component
      // without its Android object.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public GocApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity passes the requirement check but is not stored by ActivityCImpl; the
      // component keeps only its two ancestors.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Keeps the full ancestor chain (root, retained, activity) because FragmentCImpl forwards
   * ViewModel factory requests to its activity component and passes all three on to view builders.
   */
  private static final class FragmentCBuilder implements GocApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public GocApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment reference is checked here but FragmentCImpl does not keep it, so nothing
      // built below can receive the fragment itself from this component.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Used for views attached inside a fragment. It is obtained from FragmentCImpl and keeps that
   * fragment component, so the view component it builds sits below the fragment in the hierarchy.
   */
  private static final class ViewWithFragmentCBuilder implements GocApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GocApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // All four ancestors are passed along so the view component keeps the same chain as its
      // fragment.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Used for views attached directly to an activity, with no fragment between them. It is a
   * sibling of FragmentCBuilder under ActivityCImpl and carries no fragment reference.
   */
  private static final class ViewCBuilder implements GocApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GocApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates one ViewModel component for each ViewModel request. It is parented to the retained
   * component, not the activity, so ViewModel dependencies can reach root and retained bindings
   * but no activity-scoped object.
   */
  private static final class ViewModelCBuilder implements GocApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and viewModelLifecycle are mandatory. build() checks the handle first, so
     * when both setters are skipped the error names SavedStateHandle.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException, before build() would report it as
      // missing.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public GocApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Only the SavedStateHandle is stored by the new component. It becomes the handle passed to
      // ViewModels that take one; in this graph that is CustomerOrderDetailViewModel.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the root, with no retained or activity ancestry, so a
   * service can only receive root-scoped bindings.
   */
  private static final class ServiceCBuilder implements GocApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public GocApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service instance is checked for presence but not kept by ServiceCImpl; its fields are
      // filled later by the inject method.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Declares no bindings and no injection methods of its own. It keeps its ancestor references so
   * the component chain stays complete for view-level lookups.
   */
  private static final class ViewWithFragmentCImpl extends GocApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  private static final class FragmentCImpl extends GocApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder below, so a view built inside this
     * fragment records this fragment component as its parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments own no ViewModel keys of their own. They reuse the activity's, so a fragment and
      // its activity recognise the same 29 ViewModel classes. Each call builds a new factory
      // object through ActivityCImpl.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on every call. Each view inside this fragment therefore gets its own
      // view component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  private static final class ViewCImpl extends GocApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The view argument is accepted but not stored. The component keeps only its three ancestors.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity instance. It injects MainActivity, supplies the ViewModel key set
   * and factory, and builds fragment and view children.
   */
  private static final class ActivityCImpl extends GocApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to injectMainActivity2, which fills the activity's fields from root singletons.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the set of known ViewModel keys with a fresh ViewModelCBuilder. The factory uses the
      // keys to decide whether a requested ViewModel class is handled by injection, and uses the
      // builder to create a ViewModel component for it. A new factory and a new key map are built
      // on every call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds a new map on every call with one entry per ViewModel class: 29 entries, matching
      // the size hint. Keys are class-name strings from the LazyMapKey holder classes.
      // LazyClassKeyMap turns a lookup by Class into a lookup by that class's name, so the
      // ViewModel classes need not be loaded just to build the map. A new ViewModel needs an entry
      // here and a matching provider and id in ViewModelCImpl, or the factory will not recognise
      // it.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(29).put(AddProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddProductViewModel_HiltModules.KeyModule.provide()).put(AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnalyticsViewModel_HiltModules.KeyModule.provide()).put(AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppLockViewModel_HiltModules.KeyModule.provide()).put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide()).put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatViewModel_HiltModules.KeyModule.provide()).put(CustomerOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerOrderDetailViewModel_HiltModules.KeyModule.provide()).put(CustomerOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerOrdersViewModel_HiltModules.KeyModule.provide()).put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide()).put(DocumentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DocumentsViewModel_HiltModules.KeyModule.provide()).put(EdmCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EdmCreateViewModel_HiltModules.KeyModule.provide()).put(EdmDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EdmDetailViewModel_HiltModules.KeyModule.provide()).put(EdmListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EdmListViewModel_HiltModules.KeyModule.provide()).put(InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InventoryViewModel_HiltModules.KeyModule.provide()).put(InvoiceCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InvoiceCreateViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsViewModel_HiltModules.KeyModule.provide()).put(OrgBrandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrgBrandingViewModel_HiltModules.KeyModule.provide()).put(OrganizationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrganizationsViewModel_HiltModules.KeyModule.provide()).put(ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProductDetailViewModel_HiltModules.KeyModule.provide()).put(ProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProductsViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(ReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReceiptViewModel_HiltModules.KeyModule.provide()).put(ShipmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShipmentViewModel_HiltModules.KeyModule.provide()).put(SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SupportViewModel_HiltModules.KeyModule.provide()).put(SyncStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SyncStatusViewModel_HiltModules.KeyModule.provide()).put(TaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TaskViewModel_HiltModules.KeyModule.provide()).put(TaxCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TaxCalendarViewModel_HiltModules.KeyModule.provide()).put(TendersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TendersViewModel_HiltModules.KeyModule.provide()).put(UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UsersViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call, so every ViewModel request gets a separate ViewModel component
      // and its own set of providers.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components get this activity component as parent, which is how FragmentCImpl
      // reaches getHiltInternalFactoryFactory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets five fields on the activity, each from a DoubleCheck-wrapped root provider.
     * MainActivity therefore shares the same token store, navigation store, update notifier, lock
     * manager and push token manager with the ViewModels and the messaging service. The instance
     * returned is the argument itself.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectTokenStore(instance, singletonCImpl.authTokenStoreProvider.get());
      MainActivity_MembersInjector.injectPushNavigationStore(instance, singletonCImpl.pushNavigationStoreProvider.get());
      MainActivity_MembersInjector.injectAppUpdateNotifier(instance, singletonCImpl.appUpdateNotifierProvider.get());
      MainActivity_MembersInjector.injectAppLockManager(instance, singletonCImpl.appLockManagerProvider.get());
      MainActivity_MembersInjector.injectPushTokenManager(instance, singletonCImpl.pushTokenManagerProvider.get());
      return instance;
    }
  }

  /**
   * Component created for each ViewModel request. Its providers create ViewModels on demand and
   * fetch repositories and stores from the root at the moment each ViewModel is built.
   */
  private static final class ViewModelCImpl extends GocApplication_HiltComponents.ViewModelC {
    /**
     * Read only by the CustomerOrderDetailViewModel case in SwitchingProvider; every other
     * ViewModel is constructed without the handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of the 29 ViewModel providers is wrapped in DoubleCheck or SingleCheck, so each get()
     * constructs a new ViewModel. Keeping one instance alive across configuration changes is left
     * to the ViewModelStore that asked for it.
     */
    Provider<AddProductViewModel> addProductViewModelProvider;

    Provider<AnalyticsViewModel> analyticsViewModelProvider;

    Provider<AppLockViewModel> appLockViewModelProvider;

    Provider<AuthViewModel> authViewModelProvider;

    Provider<ChatViewModel> chatViewModelProvider;

    Provider<CustomerOrderDetailViewModel> customerOrderDetailViewModelProvider;

    Provider<CustomerOrdersViewModel> customerOrdersViewModelProvider;

    Provider<DashboardViewModel> dashboardViewModelProvider;

    Provider<DocumentsViewModel> documentsViewModelProvider;

    Provider<EdmCreateViewModel> edmCreateViewModelProvider;

    Provider<EdmDetailViewModel> edmDetailViewModelProvider;

    Provider<EdmListViewModel> edmListViewModelProvider;

    Provider<InventoryViewModel> inventoryViewModelProvider;

    Provider<InvoiceCreateViewModel> invoiceCreateViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<NotificationsViewModel> notificationsViewModelProvider;

    Provider<OrgBrandingViewModel> orgBrandingViewModelProvider;

    Provider<OrganizationsViewModel> organizationsViewModelProvider;

    Provider<ProductDetailViewModel> productDetailViewModelProvider;

    Provider<ProductsViewModel> productsViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    Provider<ReceiptViewModel> receiptViewModelProvider;

    Provider<ShipmentViewModel> shipmentViewModelProvider;

    Provider<SupportViewModel> supportViewModelProvider;

    Provider<SyncStatusViewModel> syncStatusViewModelProvider;

    Provider<TaskViewModel> taskViewModelProvider;

    Provider<TaxCalendarViewModel> taxCalendarViewModelProvider;

    Provider<TendersViewModel> tendersViewModelProvider;

    Provider<UsersViewModel> usersViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Stored before the initialize steps run, so the providers created there can read it later
      // through viewModelCImpl.
      this.savedStateHandle = savedStateHandleParam;
      // Both initialize steps only allocate providers, and neither reads the results of the other.
      // No ViewModel exists until a provider from getHiltViewModelMap is invoked.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each provider's id must equal the case number in SwitchingProvider.get() that constructs
      // the matching class. A mismatch would hand back a ViewModel of the wrong type, which
      // surfaces only as a ClassCastException where the caller uses it.
      this.addProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.analyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appLockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.customerOrderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.customerOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.documentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.edmCreateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.edmDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.edmListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.inventoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.invoiceCreateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.orgBrandingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.organizationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.productDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.productsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.receiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.shipmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.syncStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Continues the id sequence from initialize at 25, covering the last four ViewModels up to
      // id 28, the highest case the switch accepts.
      this.taskViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.taxCalendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.tendersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.usersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each ViewModel class name to its provider. The raw Provider casts are needed because
      // each provider is typed by its concrete ViewModel class while the map's value type is
      // Provider<ViewModel>. It lists the same 29 classes in the same order as getViewModelKeys in
      // ActivityCImpl, and a class present in one map but not the other would be treated
      // inconsistently.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(29).put(AddProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addProductViewModelProvider)).put(AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) analyticsViewModelProvider)).put(AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appLockViewModelProvider)).put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authViewModelProvider)).put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chatViewModelProvider)).put(CustomerOrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customerOrderDetailViewModelProvider)).put(CustomerOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customerOrdersViewModelProvider)).put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardViewModelProvider)).put(DocumentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) documentsViewModelProvider)).put(EdmCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) edmCreateViewModelProvider)).put(EdmDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) edmDetailViewModelProvider)).put(EdmListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) edmListViewModelProvider)).put(InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) inventoryViewModelProvider)).put(InvoiceCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) invoiceCreateViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider)).put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationsViewModelProvider)).put(OrgBrandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) orgBrandingViewModelProvider)).put(OrganizationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) organizationsViewModelProvider)).put(ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) productDetailViewModelProvider)).put(ProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) productsViewModelProvider)).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider)).put(ReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) receiptViewModelProvider)).put(ShipmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shipmentViewModelProvider)).put(SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) supportViewModelProvider)).put(SyncStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) syncStatusViewModelProvider)).put(TaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) taskViewModelProvider)).put(TaxCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) taxCalendarViewModelProvider)).put(TendersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tendersViewModelProvider)).put(UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) usersViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because none of the 29 ViewModels is created through an assisted factory; all of
      // them come from getHiltViewModelMap's providers.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 29 ViewModel bindings. The id chosen at construction selects one
     * constructor call in get(), and every dependency is fetched from the root at the moment of
     * that call, so providers can exist before any of the root's dependencies are built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked cast to T holds only because initialize and initialize2 pair each id with
        // a provider field of the matching type. Ids outside 0 to 28 reach the default branch and
        // throw AssertionError.
        switch (id) {
          case 0: // com.seltezo.control.presentation.products.AddProductViewModel 
          // Repository and store arguments come from cached root providers, so every
          // AddProductViewModel built in the process shares the same ProductRepository and
          // ActiveOrgStore instances.
          return (T) new AddProductViewModel(singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get());

          case 1: // com.seltezo.control.presentation.analytics.AnalyticsViewModel 
          return (T) new AnalyticsViewModel(singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideStockRepositoryProvider.get(), singletonCImpl.provideTaskRepositoryProvider.get(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.provideAnalyticsApiProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.activeOrgStoreProvider.get());

          case 2: // com.seltezo.control.presentation.security.AppLockViewModel 
          // Unlike most ViewModels, this one receives the Application object, not the plain
          // Context, plus the app-wide AppLockManager that MainActivity also holds.
          return (T) new AppLockViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.appLockStoreProvider.get(), singletonCImpl.appLockManagerProvider.get());

          case 3: // com.seltezo.control.presentation.auth.AuthViewModel 
          return (T) new AuthViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideHistoryStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.seltezo.control.presentation.chat.ChatViewModel 
          // Takes eleven dependencies, including the shared socket client, the unread and seen
          // stores and the local storage crypto. All of them are root singletons also used by the
          // messaging service and the chat push coordinator, so state changes through any of them
          // are visible here.
          return (T) new ChatViewModel(singletonCImpl.provideChatRepositoryProvider.get(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.chatSeenStoreProvider.get(), singletonCImpl.chatUnreadStoreProvider.get(), singletonCImpl.pushNavigationStoreProvider.get(), singletonCImpl.chatSocketClientProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.chatLastOpenStoreProvider.get(), singletonCImpl.chatLocalStorageCryptoProvider.get());

          case 5: // com.seltezo.control.presentation.customerorders.CustomerOrderDetailViewModel 
          // The only case that reads viewModelCImpl.savedStateHandle, so this ViewModel receives
          // the handle of the component created for its own request.
          return (T) new CustomerOrderDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideCustomerOrderRepositoryProvider.get());

          case 6: // com.seltezo.control.presentation.customerorders.CustomerOrdersViewModel 
          return (T) new CustomerOrdersViewModel(singletonCImpl.provideCustomerOrderRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.authTokenStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.seltezo.control.presentation.dashboard.DashboardViewModel 
          // notificationDao() is not a cached field. It calls the DAO module method on the shared
          // database each time a DashboardViewModel is built.
          return (T) new DashboardViewModel(singletonCImpl.notificationDao(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.provideTaskRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.provideDashboardActionOrderStoreProvider.get(), singletonCImpl.authTokenStoreProvider.get());

          case 8: // com.seltezo.control.presentation.documents.DocumentsViewModel 
          return (T) new DocumentsViewModel(singletonCImpl.provideWarehouseDocumentRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get());

          case 9: // com.seltezo.control.presentation.edm.EdmCreateViewModel 
          return (T) new EdmCreateViewModel(singletonCImpl.provideEdmRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get());

          case 10: // com.seltezo.control.presentation.edm.EdmDetailViewModel 
          return (T) new EdmDetailViewModel(singletonCImpl.provideEdmRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideDocumentApiProvider.get(), singletonCImpl.authTokenStoreProvider.get());

          case 11: // com.seltezo.control.presentation.edm.EdmListViewModel 
          return (T) new EdmListViewModel(singletonCImpl.provideEdmRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get());

          case 12: // com.seltezo.control.presentation.inventory.InventoryViewModel 
          return (T) new InventoryViewModel(singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get());

          case 13: // com.seltezo.control.presentation.edm.InvoiceCreateViewModel 
          return (T) new InvoiceCreateViewModel(singletonCImpl.provideEdmRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.provideDocumentApiProvider.get(), singletonCImpl.authTokenStoreProvider.get());

          case 14: // com.seltezo.control.presentation.MainViewModel 
          // Receives the same PushNavigationStore and ChatUnreadStore singletons as ChatViewModel
          // and the messaging service, which is how those objects share state with the main
          // screen.
          return (T) new MainViewModel(singletonCImpl.provideChatRepositoryProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.chatUnreadStoreProvider.get(), singletonCImpl.appUpdateNotifierProvider.get(), singletonCImpl.provideAppUpdateSettingsStoreProvider.get(), singletonCImpl.pushNavigationStoreProvider.get());

          case 15: // com.seltezo.control.presentation.notifications.NotificationsViewModel 
          // Depends only on the notification DAO, obtained from the shared database at
          // construction time.
          return (T) new NotificationsViewModel(singletonCImpl.notificationDao());

          case 16: // com.seltezo.control.presentation.edm.OrgBrandingViewModel 
          return (T) new OrgBrandingViewModel(singletonCImpl.provideEdmRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get());

          case 17: // com.seltezo.control.presentation.organizations.OrganizationsViewModel 
          // Receives SessionManager and SubscriptionApi in addition to the organization and
          // product repositories; SessionManager is the same instance the application object
          // holds.
          return (T) new OrganizationsViewModel(singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideSubscriptionApiProvider.get(), singletonCImpl.provideHistoryStoreProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 18: // com.seltezo.control.presentation.products.ProductDetailViewModel 
          return (T) new ProductDetailViewModel(singletonCImpl.provideProductRepoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.seltezo.control.presentation.products.ProductsViewModel 
          return (T) new ProductsViewModel(singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.seltezo.control.presentation.profile.ProfileViewModel 
          // Takes twelve dependencies, the widest constructor in this switch. It includes both the
          // update notifier and its settings store, the session manager and the lock store, all
          // cached at root level.
          return (T) new ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideTaskRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.appUpdateNotifierProvider.get(), singletonCImpl.provideAppUpdateSettingsStoreProvider.get(), singletonCImpl.provideSubscriptionApiProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.provideBarcodeCatalogRepositoryProvider.get(), singletonCImpl.appLockStoreProvider.get());

          case 21: // com.seltezo.control.presentation.receipt.ReceiptViewModel 
          // ReceiptViewModel and ShipmentViewModel take the same nine dependencies in the same
          // order, so a change to one constructor's parameters usually needs the same change in
          // the other case.
          return (T) new ReceiptViewModel(singletonCImpl.provideStockRepositoryProvider.get(), singletonCImpl.provideWarehouseDocumentRepositoryProvider.get(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.provideBarcodeCatalogRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideDocumentApiProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideHistoryStoreProvider.get());

          case 22: // com.seltezo.control.presentation.shipment.ShipmentViewModel 
          return (T) new ShipmentViewModel(singletonCImpl.provideStockRepositoryProvider.get(), singletonCImpl.provideWarehouseDocumentRepositoryProvider.get(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.provideBarcodeCatalogRepositoryProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideDocumentApiProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideHistoryStoreProvider.get());

          case 23: // com.seltezo.control.presentation.support.SupportViewModel 
          return (T) new SupportViewModel(singletonCImpl.provideSupportRepositoryProvider.get());

          case 24: // com.seltezo.control.presentation.sync.SyncStatusViewModel 
          // Builds on syncActionDao(), the same DAO the sync worker and the repositories receive,
          // together with the shared NetworkMonitor.
          return (T) new SyncStatusViewModel(singletonCImpl.syncActionDao(), singletonCImpl.networkMonitorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.seltezo.control.presentation.tasks.TaskViewModel 
          return (T) new TaskViewModel(singletonCImpl.provideTaskRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.seltezo.control.presentation.accounting.TaxCalendarViewModel 
          return (T) new TaxCalendarViewModel(singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideTaskRepositoryProvider.get(), singletonCImpl.activeOrgStoreProvider.get());

          case 27: // com.seltezo.control.presentation.tenders.TendersViewModel 
          // Depends only on TenderRepository, which in turn is built from TenderApi, tenderDao()
          // and the token store.
          return (T) new TendersViewModel(singletonCImpl.provideTenderRepositoryProvider.get());

          case 28: // com.seltezo.control.presentation.organizations.UsersViewModel 
          return (T) new UsersViewModel(singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.authTokenStoreProvider.get());

          // Reached only if a provider was constructed with an id outside 0 to 28. The id is
          // attached to the error to identify the binding.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that survives activity recreation. It owns only the retained lifecycle and creates
   * activity components and ViewModel builders parented to itself.
   */
  private static final class ActivityRetainedCImpl extends GocApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on the same retained
     * component returns one lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder parameter reaches only this method; the component keeps no other field for it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on every call. Each activity built from it shares this retained component
      // and therefore this lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Handles a single binding, id 0. Any other id throws AssertionError, which keeps this switch
     * aligned with the single provider field.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component built for GocFirebaseMessagingService. It only injects fields from root
   * singletons and defines no bindings of its own.
   */
  private static final class ServiceCImpl extends GocApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectGocFirebaseMessagingService(
        GocFirebaseMessagingService gocFirebaseMessagingService) {
      injectGocFirebaseMessagingService2(gocFirebaseMessagingService);
    }

    /**
     * Sets eight fields. notificationDao() is the only one not taken from a cached provider field,
     * so it comes from a fresh DAO module call on the shared database. The other seven are the
     * same instances the application, activity and ViewModels receive.
     */
    private GocFirebaseMessagingService injectGocFirebaseMessagingService2(
        GocFirebaseMessagingService instance) {
      GocFirebaseMessagingService_MembersInjector.injectPushTokenManager(instance, singletonCImpl.pushTokenManagerProvider.get());
      GocFirebaseMessagingService_MembersInjector.injectChatBackgroundSyncService(instance, singletonCImpl.chatBackgroundSyncServiceProvider.get());
      GocFirebaseMessagingService_MembersInjector.injectChatRepository(instance, singletonCImpl.provideChatRepositoryProvider.get());
      GocFirebaseMessagingService_MembersInjector.injectNotificationDao(instance, singletonCImpl.notificationDao());
      GocFirebaseMessagingService_MembersInjector.injectPushNavigationStore(instance, singletonCImpl.pushNavigationStoreProvider.get());
      GocFirebaseMessagingService_MembersInjector.injectChatSeenStore(instance, singletonCImpl.chatSeenStoreProvider.get());
      GocFirebaseMessagingService_MembersInjector.injectChatUnreadStore(instance, singletonCImpl.chatUnreadStoreProvider.get());
      GocFirebaseMessagingService_MembersInjector.injectAppUpdateNotifier(instance, singletonCImpl.appUpdateNotifierProvider.get());
      return instance;
    }
  }

  /**
   * Root of the graph. It holds one provider field per shared binding, methods that derive DAOs
   * from the database on request, the injection method for the application object, and accessors
   * for code that cannot be injected.
   */
  private static final class SingletonCImpl extends GocApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Feeds most network-facing bindings below, including the HttpClient itself, so all of them
     * read one token store instance.
     */
    Provider<AuthTokenStore> authTokenStoreProvider;

    /**
     * One shared HTTP client. Every API binding except BarcodeLookupApi is built from it, so they
     * all use the same client object and whatever configuration it was created with.
     */
    Provider<HttpClient> provideHttpClientProvider;

    Provider<AppApi> provideAppApiProvider;

    Provider<AppUpdateManager> appUpdateManagerProvider;

    /**
     * Single database instance; every DAO helper method below and the stock and inventory
     * repositories read from it.
     */
    Provider<AppDatabase> provideDbProvider;

    Provider<AppUpdateNotifier> appUpdateNotifierProvider;

    /**
     * One preferences DataStore shared by ActiveOrgStore, AppUpdateSettingsStore, AppLockStore,
     * HistoryStore, DashboardActionOrderStore and BarcodeCatalogStore.
     */
    Provider<DataStore<Preferences>> provideDataStoreProvider;

    Provider<AppUpdateSettingsStore> provideAppUpdateSettingsStoreProvider;

    /**
     * Worker factory providers use SingleCheck, not DoubleCheck. The factory is cached after the
     * first get(), but concurrent first calls may each build one. Each factory is an anonymous
     * class with no fields of its own beyond its reference to the root, so a duplicate differs
     * from the cached one in identity only.
     */
    Provider<AppUpdateWorker_AssistedFactory> appUpdateWorker_AssistedFactoryProvider;

    Provider<OfflineDataSyncService> offlineDataSyncServiceProvider;

    Provider<BackgroundDataSyncWorker_AssistedFactory> backgroundDataSyncWorker_AssistedFactoryProvider;

    Provider<OrganizationApi> provideOrganizationApiProvider;

    Provider<ProductApi> provideProductApiProvider;

    Provider<TaskApi> provideTaskApiProvider;

    Provider<CustomerOrderApi> provideCustomerOrderApiProvider;

    Provider<ChatApi> provideChatApiProvider;

    Provider<ChatDeviceStore> chatDeviceStoreProvider;

    Provider<ChatEncryptionSaltStore> chatEncryptionSaltStoreProvider;

    Provider<ChatLocalStorageCrypto> chatLocalStorageCryptoProvider;

    Provider<ChatDeviceKeyManager> chatDeviceKeyManagerProvider;

    Provider<ActiveOrgStore> activeOrgStoreProvider;

    Provider<PushApi> providePushApiProvider;

    Provider<PushRepository> providePushRepositoryProvider;

    Provider<PushTokenManager> pushTokenManagerProvider;

    Provider<ChatPublicIdentityStore> chatPublicIdentityStoreProvider;

    Provider<ChatRepository> provideChatRepositoryProvider;

    Provider<ChatBackgroundSyncService> chatBackgroundSyncServiceProvider;

    Provider<ChatBackgroundWorker_AssistedFactory> chatBackgroundWorker_AssistedFactoryProvider;

    Provider<ChatSeenStore> chatSeenStoreProvider;

    Provider<ChatUnreadStore> chatUnreadStoreProvider;

    Provider<ChatOutboxWorker_AssistedFactory> chatOutboxWorker_AssistedFactoryProvider;

    Provider<DeadlineWorker_AssistedFactory> deadlineWorker_AssistedFactoryProvider;

    Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    Provider<ProductDocumentsWorker_AssistedFactory> productDocumentsWorker_AssistedFactoryProvider;

    Provider<StockApi> provideStockApiProvider;

    Provider<EdmApi> provideEdmApiProvider;

    Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

    Provider<ChatPushCoordinator> chatPushCoordinatorProvider;

    Provider<ChatSocketClient> chatSocketClientProvider;

    Provider<TaskSeenStore> taskSeenStoreProvider;

    Provider<TaskPushCoordinator> taskPushCoordinatorProvider;

    Provider<AuthApi> provideAuthApiProvider;

    Provider<SessionManager> sessionManagerProvider;

    Provider<PushNavigationStore> pushNavigationStoreProvider;

    Provider<AppLockManager> appLockManagerProvider;

    Provider<ProductRepository> provideProductRepoProvider;

    Provider<StockRepository> provideStockRepositoryProvider;

    Provider<TaskRepository> provideTaskRepositoryProvider;

    Provider<AnalyticsApi> provideAnalyticsApiProvider;

    Provider<AppLockStore> appLockStoreProvider;

    Provider<AuthRepository> provideAuthRepositoryProvider;

    Provider<HistoryStore> provideHistoryStoreProvider;

    Provider<ChatLastOpenStore> chatLastOpenStoreProvider;

    Provider<CustomerOrderRepository> provideCustomerOrderRepositoryProvider;

    Provider<DashboardActionOrderStore> provideDashboardActionOrderStoreProvider;

    /**
     * Both the implementation and the interface binding are cached. The interface provider calls
     * its module method once, passing the one cached implementation.
     */
    Provider<WarehouseDocumentRepositoryImpl> warehouseDocumentRepositoryImplProvider;

    Provider<WarehouseDocumentRepository> provideWarehouseDocumentRepositoryProvider;

    Provider<NetworkMonitor> networkMonitorProvider;

    Provider<EdmRepository> provideEdmRepositoryProvider;

    Provider<DocumentApi> provideDocumentApiProvider;

    Provider<InventoryRepositoryImpl> inventoryRepositoryImplProvider;

    Provider<InventoryRepository> provideInventoryRepositoryProvider;

    Provider<SubscriptionApi> provideSubscriptionApiProvider;

    Provider<BarcodeCatalogStore> provideBarcodeCatalogStoreProvider;

    Provider<BarcodeLookupApi> provideBarcodeLookupApiProvider;

    Provider<BarcodeCatalogApi> provideBarcodeCatalogApiProvider;

    Provider<BarcodeCatalogRepository> provideBarcodeCatalogRepositoryProvider;

    Provider<SupportApi> provideSupportApiProvider;

    Provider<SupportRepository> provideSupportRepositoryProvider;

    Provider<TenderApi> provideTenderApiProvider;

    Provider<TenderRepository> provideTenderRepositoryProvider;

    /**
     * The three initialize steps only assign provider fields; nothing is created here. Every field
     * must be assigned before any get(), because SwitchingProvider reads the fields at call time
     * and a field still null would throw NullPointerException.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Not cached in a field. Each call invokes the DAO module method on the shared database, so
     * the dashboard, notifications screen, workers, push coordinators and messaging service each
     * receive whatever that method returns per call.
     */
    private NotificationDao notificationDao() {
      return AppModule_ProvideNotificationDaoFactory.provideNotificationDao(provideDbProvider.get());
    }

    private OrganizationDao organizationDao() {
      return AppModule_ProvideOrganizationDaoFactory.provideOrganizationDao(provideDbProvider.get());
    }

    private ProductDao productDao() {
      return AppModule_ProvideProductDaoFactory.provideProductDao(provideDbProvider.get());
    }

    private TaskDao taskDao() {
      return AppModule_ProvideTaskDaoFactory.provideTaskDao(provideDbProvider.get());
    }

    private CustomerOrderDao customerOrderDao() {
      return AppModule_ProvideCustomerOrderDaoFactory.provideCustomerOrderDao(provideDbProvider.get());
    }

    /**
     * Read by OfflineDataSyncService and OrganizationRepository, both built from the same
     * database.
     */
    private CounterpartyDao counterpartyDao() {
      return AppModule_ProvideCounterpartyDaoFactory.provideCounterpartyDao(provideDbProvider.get());
    }

    private ChatDao chatDao() {
      return AppModule_ProvideChatDaoFactory.provideChatDao(provideDbProvider.get());
    }

    private OrgUserDao orgUserDao() {
      return AppModule_ProvideOrgUserDaoFactory.provideOrgUserDao(provideDbProvider.get());
    }

    /**
     * Read by nine bindings: the organization, product, stock, task, customer order and EDM
     * repositories, InventoryRepositoryImpl, SyncWorker and SyncStatusViewModel.
     */
    private SyncActionDao syncActionDao() {
      return AppModule_ProvideSyncActionDaoFactory.provideSyncActionDao(provideDbProvider.get());
    }

    private EdmDocumentDao edmDocumentDao() {
      return AppModule_ProvideEdmDocumentDaoFactory.provideEdmDocumentDao(provideDbProvider.get());
    }

    /**
     * Read by StockRepository and InventoryRepositoryImpl, both of which also receive the database
     * object itself.
     */
    private OperationDao operationDao() {
      return AppModule_ProvideOperationDaoFactory.provideOperationDao(provideDbProvider.get());
    }

    private WarehouseDocumentDao warehouseDocumentDao() {
      return AppModule_ProvideWarehouseDocumentDaoFactory.provideWarehouseDocumentDao(provideDbProvider.get());
    }

    private BarcodeCatalogDao barcodeCatalogDao() {
      return AppModule_ProvideBarcodeCatalogDaoFactory.provideBarcodeCatalogDao(provideDbProvider.get());
    }

    /**
     * Read only by TenderRepository.
     */
    private TenderDao tenderDao() {
      return AppModule_ProvideTenderDaoFactory.provideTenderDao(provideDbProvider.get());
    }

    @Override
    public void injectGocApplication(GocApplication gocApplication) {
      // Entry point used when the application object is injected; delegates to
      // injectGocApplication2.
      injectGocApplication2(gocApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so nothing in this graph overrides Hilt's fragment getContext()
      // setting and its default applies.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call. Each retained component built from it has its own lifecycle but
      // shares this root's singletons.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder that links them straight to the root, matching ServiceCBuilder's
      // single ancestor.
      return new ServiceCBuilder(singletonCImpl);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids do not follow field order: this field gets 4 and the client gets 3. Ids are only
      // switch labels, and because nothing is built until get(), a provider may be assigned before
      // the providers it depends on.
      this.authTokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenStore>(singletonCImpl, 4));
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 3));
      this.provideAppApiProvider = DoubleCheck.provider(new SwitchingProvider<AppApi>(singletonCImpl, 2));
      this.appUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(singletonCImpl, 1));
      // The database binding is cached, so every DAO helper works against one database object
      // regardless of how often it is called.
      this.provideDbProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 5));
      this.appUpdateNotifierProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateNotifier>(singletonCImpl, 6));
      // Assigned before the settings store that reads it, although the order carries no weight
      // here because neither is built until first use.
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 8));
      this.provideAppUpdateSettingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateSettingsStore>(singletonCImpl, 7));
      // SingleCheck here, like every worker factory binding, while ordinary services use
      // DoubleCheck with its locking.
      this.appUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<AppUpdateWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideOrganizationApiProvider = DoubleCheck.provider(new SwitchingProvider<OrganizationApi>(singletonCImpl, 11));
      this.provideProductApiProvider = DoubleCheck.provider(new SwitchingProvider<ProductApi>(singletonCImpl, 12));
      this.provideTaskApiProvider = DoubleCheck.provider(new SwitchingProvider<TaskApi>(singletonCImpl, 13));
      this.provideCustomerOrderApiProvider = DoubleCheck.provider(new SwitchingProvider<CustomerOrderApi>(singletonCImpl, 14));
      this.provideChatApiProvider = DoubleCheck.provider(new SwitchingProvider<ChatApi>(singletonCImpl, 16));
      this.chatDeviceStoreProvider = DoubleCheck.provider(new SwitchingProvider<ChatDeviceStore>(singletonCImpl, 17));
      this.chatEncryptionSaltStoreProvider = DoubleCheck.provider(new SwitchingProvider<ChatEncryptionSaltStore>(singletonCImpl, 18));
      this.chatLocalStorageCryptoProvider = DoubleCheck.provider(new SwitchingProvider<ChatLocalStorageCrypto>(singletonCImpl, 19));
      this.chatDeviceKeyManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatDeviceKeyManager>(singletonCImpl, 20));
      this.activeOrgStoreProvider = DoubleCheck.provider(new SwitchingProvider<ActiveOrgStore>(singletonCImpl, 21));
      this.providePushApiProvider = DoubleCheck.provider(new SwitchingProvider<PushApi>(singletonCImpl, 24));
      this.providePushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PushRepository>(singletonCImpl, 23));
      this.pushTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushTokenManager>(singletonCImpl, 22));
      this.chatPublicIdentityStoreProvider = DoubleCheck.provider(new SwitchingProvider<ChatPublicIdentityStore>(singletonCImpl, 25));
      // ChatRepository is assigned after all eleven of its dependencies' fields, but correctness
      // comes from lazy lookup in get(), not from this order.
      this.provideChatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(singletonCImpl, 15));
      this.offlineDataSyncServiceProvider = DoubleCheck.provider(new SwitchingProvider<OfflineDataSyncService>(singletonCImpl, 10));
      // The background sync worker factory captures the root and looks up OfflineDataSyncService
      // only when a worker is created.
      this.backgroundDataSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<BackgroundDataSyncWorker_AssistedFactory>(singletonCImpl, 9));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Continues assigning fields; as in initialize, no provider is invoked, so the split across
      // three methods changes nothing at run time.
      this.chatSeenStoreProvider = DoubleCheck.provider(new SwitchingProvider<ChatSeenStore>(singletonCImpl, 28));
      this.chatUnreadStoreProvider = DoubleCheck.provider(new SwitchingProvider<ChatUnreadStore>(singletonCImpl, 29));
      this.chatBackgroundSyncServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChatBackgroundSyncService>(singletonCImpl, 27));
      this.chatBackgroundWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ChatBackgroundWorker_AssistedFactory>(singletonCImpl, 26));
      this.chatOutboxWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ChatOutboxWorker_AssistedFactory>(singletonCImpl, 30));
      this.provideOrganizationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrganizationRepository>(singletonCImpl, 32));
      this.deadlineWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeadlineWorker_AssistedFactory>(singletonCImpl, 31));
      this.productDocumentsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ProductDocumentsWorker_AssistedFactory>(singletonCImpl, 33));
      this.provideStockApiProvider = DoubleCheck.provider(new SwitchingProvider<StockApi>(singletonCImpl, 35));
      this.provideEdmApiProvider = DoubleCheck.provider(new SwitchingProvider<EdmApi>(singletonCImpl, 36));
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 34));
      this.chatSocketClientProvider = DoubleCheck.provider(new SwitchingProvider<ChatSocketClient>(singletonCImpl, 38));
      // The push coordinator and the socket client are separate cached bindings, and the
      // coordinator receives the same socket client instance the application and ChatViewModel
      // hold.
      this.chatPushCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<ChatPushCoordinator>(singletonCImpl, 37));
      this.taskSeenStoreProvider = DoubleCheck.provider(new SwitchingProvider<TaskSeenStore>(singletonCImpl, 40));
      this.taskPushCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<TaskPushCoordinator>(singletonCImpl, 39));
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 42));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 41));
      this.pushNavigationStoreProvider = DoubleCheck.provider(new SwitchingProvider<PushNavigationStore>(singletonCImpl, 43));
      this.appLockManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppLockManager>(singletonCImpl, 44));
      this.provideProductRepoProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepository>(singletonCImpl, 45));
      this.provideStockRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StockRepository>(singletonCImpl, 46));
      this.provideTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskRepository>(singletonCImpl, 47));
      this.provideAnalyticsApiProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsApi>(singletonCImpl, 48));
      this.appLockStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppLockStore>(singletonCImpl, 49));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      // Last group of assignments; after initialize3 returns, every provider field in this class
      // is non-null.
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 50));
      this.provideHistoryStoreProvider = DoubleCheck.provider(new SwitchingProvider<HistoryStore>(singletonCImpl, 51));
      this.chatLastOpenStoreProvider = DoubleCheck.provider(new SwitchingProvider<ChatLastOpenStore>(singletonCImpl, 52));
      this.provideCustomerOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomerOrderRepository>(singletonCImpl, 53));
      this.provideDashboardActionOrderStoreProvider = DoubleCheck.provider(new SwitchingProvider<DashboardActionOrderStore>(singletonCImpl, 54));
      this.warehouseDocumentRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<WarehouseDocumentRepositoryImpl>(singletonCImpl, 56));
      // The interface provider (id 55) reads the implementation provider (id 56) lazily, so the
      // two fields could be assigned in either order.
      this.provideWarehouseDocumentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WarehouseDocumentRepository>(singletonCImpl, 55));
      this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 58));
      this.provideEdmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EdmRepository>(singletonCImpl, 57));
      this.provideDocumentApiProvider = DoubleCheck.provider(new SwitchingProvider<DocumentApi>(singletonCImpl, 59));
      this.inventoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<InventoryRepositoryImpl>(singletonCImpl, 61));
      this.provideInventoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InventoryRepository>(singletonCImpl, 60));
      this.provideSubscriptionApiProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionApi>(singletonCImpl, 62));
      this.provideBarcodeCatalogStoreProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeCatalogStore>(singletonCImpl, 64));
      this.provideBarcodeLookupApiProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeLookupApi>(singletonCImpl, 65));
      this.provideBarcodeCatalogApiProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeCatalogApi>(singletonCImpl, 66));
      this.provideBarcodeCatalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeCatalogRepository>(singletonCImpl, 63));
      this.provideSupportApiProvider = DoubleCheck.provider(new SwitchingProvider<SupportApi>(singletonCImpl, 68));
      this.provideSupportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupportRepository>(singletonCImpl, 67));
      this.provideTenderApiProvider = DoubleCheck.provider(new SwitchingProvider<TenderApi>(singletonCImpl, 70));
      this.provideTenderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TenderRepository>(singletonCImpl, 69));
    }

    /**
     * This accessor and the three below serve code outside injection. Each returns the root's
     * cached instance, the same object injected classes receive.
     */
    @Override
    public ChatBackgroundSyncService chatBackgroundSyncService() {
      return chatBackgroundSyncServiceProvider.get();
    }

    @Override
    public AuthTokenStore authTokenStore() {
      return authTokenStoreProvider.get();
    }

    @Override
    public StockRepository stockRepository() {
      return provideStockRepositoryProvider.get();
    }

    @Override
    public ActiveOrgStore activeOrgStore() {
      return activeOrgStoreProvider.get();
    }

    /**
     * Gives the application its WorkManager factory and four long-lived objects. If nothing looked
     * them up earlier, the two coordinators, the socket client and the session manager are built
     * here on their first get().
     */
    private GocApplication injectGocApplication2(GocApplication instance) {
      GocApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      GocApplication_MembersInjector.injectChatPushCoordinator(instance, chatPushCoordinatorProvider.get());
      GocApplication_MembersInjector.injectTaskPushCoordinator(instance, taskPushCoordinatorProvider.get());
      GocApplication_MembersInjector.injectChatSocketClient(instance, chatSocketClientProvider.get());
      GocApplication_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }

    /**
     * Creates a new HiltWorkerFactory from the worker map on each call. The factory looks up a
     * worker by the class name WorkManager passes in and asks the matching assisted factory to
     * build it.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Keys must be the exact fully qualified worker class names, since that is the name this
      // factory is asked for. Renaming or moving a worker class without updating its key leaves
      // that worker unmatched here. Seven workers are registered, each through a
      // SingleCheck-cached factory provider.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.seltezo.control.work.AppUpdateWorker", ((Provider) appUpdateWorker_AssistedFactoryProvider), "com.seltezo.control.work.BackgroundDataSyncWorker", ((Provider) backgroundDataSyncWorker_AssistedFactoryProvider), "com.seltezo.control.work.ChatBackgroundWorker", ((Provider) chatBackgroundWorker_AssistedFactoryProvider), "com.seltezo.control.work.ChatOutboxWorker", ((Provider) chatOutboxWorker_AssistedFactoryProvider), "com.seltezo.control.work.DeadlineWorker", ((Provider) deadlineWorker_AssistedFactoryProvider), "com.seltezo.control.work.ProductDocumentsWorker", ((Provider) productDocumentsWorker_AssistedFactoryProvider), "com.seltezo.control.work.SyncWorker", ((Provider) syncWorker_AssistedFactoryProvider));
    }

    /**
     * Serves all 71 root bindings, ids 0 to 70, through one switch. Dependencies are read from the
     * root's fields on every call, and caching comes only from the DoubleCheck or SingleCheck
     * wrapper around each instance, so a case called without its wrapper would build a new object
     * every time.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Unknown ids fall to the default branch. Each id must agree with the type argument given
        // at its field's assignment in the initialize methods, or the unchecked cast fails at the
        // caller.
        switch (id) {
          case 0: // com.seltezo.control.work.AppUpdateWorker_AssistedFactory 
          // The factory object is cached, but each create() call looks up its dependencies again.
          // Those are root singletons, so every worker shares them, while notificationDao() goes
          // through the database on each create.
          return (T) new AppUpdateWorker_AssistedFactory() {
            @Override
            public AppUpdateWorker create(Context appContext, WorkerParameters workerParams) {
              return new AppUpdateWorker(appContext, workerParams, singletonCImpl.appUpdateManagerProvider.get(), singletonCImpl.notificationDao(), singletonCImpl.appUpdateNotifierProvider.get(), singletonCImpl.provideAppUpdateSettingsStoreProvider.get());
            }
          };

          case 1: // com.seltezo.control.utils.AppUpdateManager 
          // Receives both AppApi and the raw HttpClient, which are built on the same cached
          // client, so both paths share one client.
          return (T) new AppUpdateManager(singletonCImpl.provideAppApiProvider.get(), singletonCImpl.provideHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.seltezo.control.data.network.AppApi 
          return (T) AppModule_ProvideAppApiFactory.provideAppApi(singletonCImpl.provideHttpClientProvider.get());

          case 3: // io.ktor.client.HttpClient 
          // The client is built with the token store, so every API built from this client sits on
          // the same token store instance the rest of the app reads.
          return (T) AppModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.authTokenStoreProvider.get());

          case 4: // com.seltezo.control.data.store.AuthTokenStore 
          return (T) new AuthTokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.seltezo.control.data.db.AppDatabase 
          // Built from the application Context. Because the wrapper is DoubleCheck, concurrent
          // first calls still open only one database object.
          return (T) AppModule_ProvideDbFactory.provideDb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.seltezo.control.domain.AppUpdateNotifier 
          return (T) new AppUpdateNotifier(singletonCImpl.appUpdateManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.seltezo.control.data.store.AppUpdateSettingsStore 
          return (T) AppModule_ProvideAppUpdateSettingsStoreFactory.provideAppUpdateSettingsStore(singletonCImpl.provideDataStoreProvider.get());

          case 8: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // Wrapped in DoubleCheck so that six stores share one instance. AndroidX DataStore
          // rejects two active instances for the same file in one process, so this binding must
          // stay cached.
          return (T) AppModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.seltezo.control.work.BackgroundDataSyncWorker_AssistedFactory 
          return (T) new BackgroundDataSyncWorker_AssistedFactory() {
            @Override
            public BackgroundDataSyncWorker create(Context appContext, WorkerParameters workerParams) {
              // OfflineDataSyncService is a root singleton, so every BackgroundDataSyncWorker run
              // uses the same service object.
              return new BackgroundDataSyncWorker(appContext, workerParams, singletonCImpl.offlineDataSyncServiceProvider.get());
            }
          };

          case 10: // com.seltezo.control.data.sync.OfflineDataSyncService 
          // Takes twelve dependencies: the token store, four APIs, six DAOs and ChatRepository.
          // The DAOs are fetched from the database once, when the service is first built, and kept
          // by the service from then on.
          return (T) new OfflineDataSyncService(singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideOrganizationApiProvider.get(), singletonCImpl.provideProductApiProvider.get(), singletonCImpl.provideTaskApiProvider.get(), singletonCImpl.provideCustomerOrderApiProvider.get(), singletonCImpl.organizationDao(), singletonCImpl.productDao(), singletonCImpl.taskDao(), singletonCImpl.customerOrderDao(), singletonCImpl.counterpartyDao(), singletonCImpl.provideChatRepositoryProvider.get(), singletonCImpl.orgUserDao());

          case 11: // com.seltezo.control.data.network.OrganizationApi 
          return (T) AppModule_ProvideOrganizationApiFactory.provideOrganizationApi(singletonCImpl.provideHttpClientProvider.get());

          case 12: // com.seltezo.control.data.network.ProductApi 
          return (T) AppModule_ProvideProductApiFactory.provideProductApi(singletonCImpl.provideHttpClientProvider.get());

          case 13: // com.seltezo.control.data.network.TaskApi 
          return (T) AppModule_ProvideTaskApiFactory.provideTaskApi(singletonCImpl.provideHttpClientProvider.get());

          case 14: // com.seltezo.control.data.network.CustomerOrderApi 
          return (T) AppModule_ProvideCustomerOrderApiFactory.provideCustomerOrderApi(singletonCImpl.provideHttpClientProvider.get());

          case 15: // com.seltezo.control.domain.ChatRepository 
          // Takes eleven dependencies, among them the device, salt and public identity stores, the
          // crypto helper, the device key manager and PushTokenManager. Each is a root singleton,
          // so all chat code shares one set of key and identity objects.
          return (T) AppModule_ProvideChatRepositoryFactory.provideChatRepository(singletonCImpl.provideChatApiProvider.get(), singletonCImpl.chatDao(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.chatDeviceStoreProvider.get(), singletonCImpl.chatEncryptionSaltStoreProvider.get(), singletonCImpl.chatLocalStorageCryptoProvider.get(), singletonCImpl.chatDeviceKeyManagerProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.pushTokenManagerProvider.get(), singletonCImpl.chatPublicIdentityStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.seltezo.control.data.network.ChatApi 
          return (T) AppModule_ProvideChatApiFactory.provideChatApi(singletonCImpl.provideHttpClientProvider.get());

          case 17: // com.seltezo.control.data.store.ChatDeviceStore 
          return (T) new ChatDeviceStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.seltezo.control.data.store.ChatEncryptionSaltStore 
          return (T) new ChatEncryptionSaltStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.seltezo.control.security.ChatLocalStorageCrypto 
          return (T) new ChatLocalStorageCrypto(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.seltezo.control.security.ChatDeviceKeyManager 
          return (T) new ChatDeviceKeyManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.seltezo.control.domain.ActiveOrgStore 
          // Reads the shared DataStore, so the active organisation lives in the same preferences
          // file as the other DataStore-backed stores.
          return (T) new ActiveOrgStore(singletonCImpl.provideDataStoreProvider.get());

          case 22: // com.seltezo.control.push.PushTokenManager 
          // First link of a three-step chain: PushTokenManager needs PushRepository (id 23), which
          // needs PushApi (id 24), which needs the shared client (id 3).
          return (T) new PushTokenManager(singletonCImpl.providePushRepositoryProvider.get());

          case 23: // com.seltezo.control.domain.PushRepository 
          return (T) AppModule_ProvidePushRepositoryFactory.providePushRepository(singletonCImpl.providePushApiProvider.get(), singletonCImpl.authTokenStoreProvider.get());

          case 24: // com.seltezo.control.data.network.PushApi 
          return (T) AppModule_ProvidePushApiFactory.providePushApi(singletonCImpl.provideHttpClientProvider.get());

          case 25: // com.seltezo.control.data.store.ChatPublicIdentityStore 
          return (T) new ChatPublicIdentityStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.seltezo.control.work.ChatBackgroundWorker_AssistedFactory 
          return (T) new ChatBackgroundWorker_AssistedFactory() {
            @Override
            public ChatBackgroundWorker create(Context appContext, WorkerParameters workerParams) {
              // The chat background worker gets the same ChatBackgroundSyncService instance that
              // the messaging service and the chat push coordinator hold.
              return new ChatBackgroundWorker(appContext, workerParams, singletonCImpl.chatBackgroundSyncServiceProvider.get());
            }
          };

          case 27: // com.seltezo.control.push.ChatBackgroundSyncService 
          // Builds on the chat repository, chat DAO, seen and unread stores, notification DAO and
          // crypto helper. The DAO values are taken once, at first construction.
          return (T) new ChatBackgroundSyncService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideChatRepositoryProvider.get(), singletonCImpl.chatDao(), singletonCImpl.chatSeenStoreProvider.get(), singletonCImpl.chatUnreadStoreProvider.get(), singletonCImpl.notificationDao(), singletonCImpl.chatLocalStorageCryptoProvider.get());

          case 28: // com.seltezo.control.push.ChatSeenStore 
          return (T) new ChatSeenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // com.seltezo.control.push.ChatUnreadStore 
          // Takes no constructor arguments. The DoubleCheck wrapper makes this one object shared
          // by ChatViewModel, MainViewModel, the background sync service, the chat push
          // coordinator and the messaging service.
          return (T) new ChatUnreadStore();

          case 30: // com.seltezo.control.work.ChatOutboxWorker_AssistedFactory 
          return (T) new ChatOutboxWorker_AssistedFactory() {
            @Override
            public ChatOutboxWorker create(Context appContext, WorkerParameters workerParams) {
              // Outbox workers reach the chat repository only; any retry or scheduling for them is
              // outside this component.
              return new ChatOutboxWorker(appContext, workerParams, singletonCImpl.provideChatRepositoryProvider.get());
            }
          };

          case 31: // com.seltezo.control.work.DeadlineWorker_AssistedFactory 
          return (T) new DeadlineWorker_AssistedFactory() {
            @Override
            public DeadlineWorker create(Context appContext, WorkerParameters workerParams) {
              // Each DeadlineWorker takes the organisation repository, TaskApi, the token store
              // and a notification DAO, looked up when create() runs.
              return new DeadlineWorker(appContext, workerParams, singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideTaskApiProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.notificationDao());
            }
          };

          case 32: // com.seltezo.control.domain.OrganizationRepository 
          // Takes seven arguments: OrganizationApi, four DAOs, the token store and the Context.
          // The DAOs come from the shared database on the single first construction.
          return (T) AppModule_ProvideOrganizationRepositoryFactory.provideOrganizationRepository(singletonCImpl.provideOrganizationApiProvider.get(), singletonCImpl.organizationDao(), singletonCImpl.counterpartyDao(), singletonCImpl.orgUserDao(), singletonCImpl.syncActionDao(), singletonCImpl.authTokenStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // com.seltezo.control.work.ProductDocumentsWorker_AssistedFactory 
          return (T) new ProductDocumentsWorker_AssistedFactory() {
            @Override
            public ProductDocumentsWorker create(Context appContext, WorkerParameters workerParams) {
              // Follows the same pattern as DeadlineWorker, with ProductApi in place of TaskApi.
              return new ProductDocumentsWorker(appContext, workerParams, singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideProductApiProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.notificationDao());
            }
          };

          case 34: // com.seltezo.control.work.SyncWorker_AssistedFactory 
          return (T) new SyncWorker_AssistedFactory() {
            @Override
            public SyncWorker create(Context appContext, WorkerParameters workerParams) {
              // Takes thirteen injected dependencies besides the context and worker parameters:
              // five APIs, six DAOs including syncActionDao and edmDocumentDao, and the token
              // store. The DAOs are obtained fresh for each worker created.
              return new SyncWorker(appContext, workerParams, singletonCImpl.syncActionDao(), singletonCImpl.productDao(), singletonCImpl.organizationDao(), singletonCImpl.provideStockApiProvider.get(), singletonCImpl.provideOrganizationApiProvider.get(), singletonCImpl.provideProductApiProvider.get(), singletonCImpl.provideTaskApiProvider.get(), singletonCImpl.taskDao(), singletonCImpl.provideCustomerOrderApiProvider.get(), singletonCImpl.customerOrderDao(), singletonCImpl.provideEdmApiProvider.get(), singletonCImpl.edmDocumentDao(), singletonCImpl.authTokenStoreProvider.get());
            }
          };

          case 35: // com.seltezo.control.data.network.StockApi 
          return (T) AppModule_ProvideStockApiFactory.provideStockApi(singletonCImpl.provideHttpClientProvider.get());

          case 36: // com.seltezo.control.data.network.EdmApi 
          return (T) AppModule_ProvideEdmApiFactory.provideEdmApi(singletonCImpl.provideHttpClientProvider.get());

          case 37: // com.seltezo.control.push.ChatPushCoordinator 
          return (T) new ChatPushCoordinator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideChatRepositoryProvider.get(), singletonCImpl.chatBackgroundSyncServiceProvider.get(), singletonCImpl.chatSocketClientProvider.get(), singletonCImpl.chatSeenStoreProvider.get(), singletonCImpl.chatUnreadStoreProvider.get(), singletonCImpl.notificationDao(), singletonCImpl.pushTokenManagerProvider.get());

          case 38: // com.seltezo.control.data.network.ChatSocketClient 
          // Depends only on the token store. Being a root singleton, the same client object is
          // held by the application, ChatViewModel and ChatPushCoordinator.
          return (T) new ChatSocketClient(singletonCImpl.authTokenStoreProvider.get());

          case 39: // com.seltezo.control.push.TaskPushCoordinator 
          // Uses TaskSeenStore (id 40) and TaskApi, and gets notificationDao() at first
          // construction. Its instance is the one injected into the application.
          return (T) new TaskPushCoordinator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.provideOrganizationRepositoryProvider.get(), singletonCImpl.provideTaskApiProvider.get(), singletonCImpl.taskSeenStoreProvider.get(), singletonCImpl.notificationDao());

          case 40: // com.seltezo.control.push.TaskSeenStore 
          return (T) new TaskSeenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // com.seltezo.control.session.SessionManager 
          // Combines AuthApi, the token store and PushTokenManager. The application,
          // OrganizationsViewModel and ProfileViewModel all receive this one instance.
          return (T) new SessionManager(singletonCImpl.provideAuthApiProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.pushTokenManagerProvider.get());

          case 42: // com.seltezo.control.data.network.AuthApi 
          return (T) AppModule_ProvideAuthApiFactory.provideAuthApi(singletonCImpl.provideHttpClientProvider.get());

          case 43: // com.seltezo.control.push.PushNavigationStore 
          // Takes no arguments. One shared instance links MainActivity, MainViewModel,
          // ChatViewModel and the messaging service.
          return (T) new PushNavigationStore();

          case 44: // com.seltezo.control.security.AppLockManager 
          // Takes no arguments. MainActivity and AppLockViewModel receive the same cached
          // instance.
          return (T) new AppLockManager();

          case 45: // com.seltezo.control.domain.ProductRepository 
          // Receives the active organisation store and the sync action DAO along with ProductApi,
          // so product work sits on the same DAOs used by SyncWorker.
          return (T) AppModule_ProvideProductRepoFactory.provideProductRepo(singletonCImpl.provideProductApiProvider.get(), singletonCImpl.productDao(), singletonCImpl.syncActionDao(), singletonCImpl.activeOrgStoreProvider.get(), singletonCImpl.authTokenStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 46: // com.seltezo.control.domain.StockRepository 
          // Depends on ProductRepository and on the database object itself besides three DAOs.
          // Both repositories are root singletons, so the stock repository holds the same product
          // repository the ViewModels use.
          return (T) AppModule_ProvideStockRepositoryFactory.provideStockRepository(singletonCImpl.provideStockApiProvider.get(), singletonCImpl.syncActionDao(), singletonCImpl.productDao(), singletonCImpl.operationDao(), singletonCImpl.provideDbProvider.get(), singletonCImpl.provideProductRepoProvider.get(), singletonCImpl.authTokenStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47: // com.seltezo.control.domain.TaskRepository 
          return (T) AppModule_ProvideTaskRepositoryFactory.provideTaskRepository(singletonCImpl.provideTaskApiProvider.get(), singletonCImpl.taskDao(), singletonCImpl.syncActionDao(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48: // com.seltezo.control.data.network.AnalyticsApi 
          return (T) AppModule_ProvideAnalyticsApiFactory.provideAnalyticsApi(singletonCImpl.provideHttpClientProvider.get());

          case 49: // com.seltezo.control.security.AppLockStore 
          // Reads the Context, the shared DataStore and the token store.
          return (T) new AppLockStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.authTokenStoreProvider.get());

          case 50: // com.seltezo.control.domain.AuthRepository 
          // Unlike most repositories here, it gets only AuthApi and no DAO or token store.
          return (T) AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(singletonCImpl.provideAuthApiProvider.get());

          case 51: // com.seltezo.control.data.store.HistoryStore 
          return (T) AppModule_ProvideHistoryStoreFactory.provideHistoryStore(singletonCImpl.provideDataStoreProvider.get());

          case 52: // com.seltezo.control.data.store.ChatLastOpenStore 
          return (T) new ChatLastOpenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 53: // com.seltezo.control.domain.CustomerOrderRepository 
          return (T) AppModule_ProvideCustomerOrderRepositoryFactory.provideCustomerOrderRepository(singletonCImpl.provideCustomerOrderApiProvider.get(), singletonCImpl.customerOrderDao(), singletonCImpl.syncActionDao(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.activeOrgStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 54: // com.seltezo.control.data.store.DashboardActionOrderStore 
          return (T) AppModule_ProvideDashboardActionOrderStoreFactory.provideDashboardActionOrderStore(singletonCImpl.provideDataStoreProvider.get());

          case 55: // com.seltezo.control.domain.WarehouseDocumentRepository 
          // Wraps the cached implementation from id 56. Both bindings are DoubleCheck-cached, so
          // the module method runs once per root.
          return (T) AppModule_ProvideWarehouseDocumentRepositoryFactory.provideWarehouseDocumentRepository(singletonCImpl.warehouseDocumentRepositoryImplProvider.get());

          case 56: // com.seltezo.control.data.repo.WarehouseDocumentRepositoryImpl 
          // Built from warehouseDocumentDao() alone, obtained once from the shared database when
          // the implementation is first requested.
          return (T) new WarehouseDocumentRepositoryImpl(singletonCImpl.warehouseDocumentDao());

          case 57: // com.seltezo.control.domain.EdmRepository 
          // The only repository given NetworkMonitor besides BarcodeCatalogRepository. Both
          // receive the same cached monitor used by SyncStatusViewModel.
          return (T) AppModule_ProvideEdmRepositoryFactory.provideEdmRepository(singletonCImpl.provideEdmApiProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.organizationDao(), singletonCImpl.edmDocumentDao(), singletonCImpl.syncActionDao(), singletonCImpl.networkMonitorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 58: // com.seltezo.control.utils.NetworkMonitor 
          return (T) new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 59: // com.seltezo.control.data.network.DocumentApi 
          return (T) AppModule_ProvideDocumentApiFactory.provideDocumentApi(singletonCImpl.provideHttpClientProvider.get());

          case 60: // com.seltezo.control.domain.InventoryRepository 
          // Same interface-over-implementation pattern as the warehouse document repository, with
          // the implementation coming from id 61.
          return (T) AppModule_ProvideInventoryRepositoryFactory.provideInventoryRepository(singletonCImpl.inventoryRepositoryImplProvider.get());

          case 61: // com.seltezo.control.data.repo.InventoryRepositoryImpl 
          // Receives the product, operation and sync action DAOs plus the database object, the
          // same set of sources StockRepository reads.
          return (T) new InventoryRepositoryImpl(singletonCImpl.productDao(), singletonCImpl.operationDao(), singletonCImpl.syncActionDao(), singletonCImpl.provideDbProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 62: // com.seltezo.control.data.network.SubscriptionApi 
          return (T) AppModule_ProvideSubscriptionApiFactory.provideSubscriptionApi(singletonCImpl.provideHttpClientProvider.get());

          case 63: // com.seltezo.control.domain.BarcodeCatalogRepository 
          // Takes seven arguments: barcodeCatalogDao, the barcode catalog store, two barcode APIs,
          // the token store, NetworkMonitor and the Context.
          return (T) AppModule_ProvideBarcodeCatalogRepositoryFactory.provideBarcodeCatalogRepository(singletonCImpl.barcodeCatalogDao(), singletonCImpl.provideBarcodeCatalogStoreProvider.get(), singletonCImpl.provideBarcodeLookupApiProvider.get(), singletonCImpl.provideBarcodeCatalogApiProvider.get(), singletonCImpl.authTokenStoreProvider.get(), singletonCImpl.networkMonitorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 64: // com.seltezo.control.data.store.BarcodeCatalogStore 
          return (T) AppModule_ProvideBarcodeCatalogStoreFactory.provideBarcodeCatalogStore(singletonCImpl.provideDataStoreProvider.get());

          case 65: // com.seltezo.control.data.network.BarcodeLookupApi 
          // The only API binding built without the shared HttpClient; its module method takes no
          // arguments.
          return (T) AppModule_ProvideBarcodeLookupApiFactory.provideBarcodeLookupApi();

          case 66: // com.seltezo.control.data.network.BarcodeCatalogApi 
          return (T) AppModule_ProvideBarcodeCatalogApiFactory.provideBarcodeCatalogApi(singletonCImpl.provideHttpClientProvider.get());

          case 67: // com.seltezo.control.domain.SupportRepository 
          // Receives OrganizationApi in addition to SupportApi, so support code shares the
          // organisation API instance used by the organisation repository and the workers.
          return (T) AppModule_ProvideSupportRepositoryFactory.provideSupportRepository(singletonCImpl.provideSupportApiProvider.get(), singletonCImpl.provideOrganizationApiProvider.get(), singletonCImpl.authTokenStoreProvider.get());

          case 68: // com.seltezo.control.data.network.SupportApi 
          return (T) AppModule_ProvideSupportApiFactory.provideSupportApi(singletonCImpl.provideHttpClientProvider.get());

          case 69: // com.seltezo.control.domain.TenderRepository 
          return (T) AppModule_ProvideTenderRepositoryFactory.provideTenderRepository(singletonCImpl.provideTenderApiProvider.get(), singletonCImpl.tenderDao(), singletonCImpl.authTokenStoreProvider.get());

          case 70: // com.seltezo.control.data.network.TenderApi 
          return (T) AppModule_ProvideTenderApiFactory.provideTenderApi(singletonCImpl.provideHttpClientProvider.get());

          // Reached only for an id outside 0 to 70; the failing id is attached to the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
