/*
 * Builds ProfileViewModel instances for Dagger from twelve providers, one for each constructor
 * argument, and resolves them only when get is called. create wraps the providers in a factory
 * without calling any of them. get pulls one value from each provider in constructor order and
 * passes them to newInstance. newInstance calls the constructor directly. The factory holds
 * nothing but the providers, so every get call returns a new view model, while whether the
 * dependencies are shared depends on how each provider is scoped.
 */
package com.seltezo.control.presentation.profile;

import android.content.Context;

import com.seltezo.control.data.network.SubscriptionApi;
import com.seltezo.control.data.store.AppUpdateSettingsStore;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.domain.AuthRepository;
import com.seltezo.control.domain.BarcodeCatalogRepository;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.TaskRepository;
import com.seltezo.control.security.AppLockStore;
import com.seltezo.control.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps the providers unresolved, so building the factory costs nothing and dependency lookup
 * waits until a view model is requested.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Supplies the Context passed first to the view model; like every other provider field, it is
   * read only inside get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<ActiveOrgStore> activeOrgStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppUpdateNotifier> appUpdateNotifierProvider;

  private final Provider<AppUpdateSettingsStore> appUpdateSettingsStoreProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BarcodeCatalogRepository> barcodeCatalogRepositoryProvider;

  private final Provider<AppLockStore> appLockStoreProvider;

  /**
   * Private, so instances come only through create; the parameter order matches create and the
   * ProfileViewModel constructor.
   */
  private ProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthTokenStore> tokenStoreProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider,
      Provider<AppUpdateSettingsStore> appUpdateSettingsStoreProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BarcodeCatalogRepository> barcodeCatalogRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    this.contextProvider = contextProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.activeOrgStoreProvider = activeOrgStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.appUpdateNotifierProvider = appUpdateNotifierProvider;
    this.appUpdateSettingsStoreProvider = appUpdateSettingsStoreProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.barcodeCatalogRepositoryProvider = barcodeCatalogRepositoryProvider;
    this.appLockStoreProvider = appLockStoreProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call asks all twelve providers for a value and builds a fresh view model; if any
    // provider throws, no view model is created.
    return newInstance(contextProvider.get(), tokenStoreProvider.get(), organizationRepositoryProvider.get(), taskRepositoryProvider.get(), activeOrgStoreProvider.get(), authRepositoryProvider.get(), appUpdateNotifierProvider.get(), appUpdateSettingsStoreProvider.get(), subscriptionApiProvider.get(), sessionManagerProvider.get(), barcodeCatalogRepositoryProvider.get(), appLockStoreProvider.get());
  }

  /**
   * Each call returns a new factory over the given providers and calls none of them, so a provider
   * that is not ready yet is not resolved here.
   */
  public static ProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthTokenStore> tokenStoreProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider,
      Provider<AppUpdateSettingsStore> appUpdateSettingsStoreProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BarcodeCatalogRepository> barcodeCatalogRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    return new ProfileViewModel_Factory(contextProvider, tokenStoreProvider, organizationRepositoryProvider, taskRepositoryProvider, activeOrgStoreProvider, authRepositoryProvider, appUpdateNotifierProvider, appUpdateSettingsStoreProvider, subscriptionApiProvider, sessionManagerProvider, barcodeCatalogRepositoryProvider, appLockStoreProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them unchanged to the constructor,
   * so get and any direct caller share one construction path.
   */
  public static ProfileViewModel newInstance(Context context, AuthTokenStore tokenStore,
      OrganizationRepository organizationRepository, TaskRepository taskRepository,
      ActiveOrgStore activeOrgStore, AuthRepository authRepository,
      AppUpdateNotifier appUpdateNotifier, AppUpdateSettingsStore appUpdateSettingsStore,
      SubscriptionApi subscriptionApi, SessionManager sessionManager,
      BarcodeCatalogRepository barcodeCatalogRepository, AppLockStore appLockStore) {
    return new ProfileViewModel(context, tokenStore, organizationRepository, taskRepository, activeOrgStore, authRepository, appUpdateNotifier, appUpdateSettingsStore, subscriptionApi, sessionManager, barcodeCatalogRepository, appLockStore);
  }
}
