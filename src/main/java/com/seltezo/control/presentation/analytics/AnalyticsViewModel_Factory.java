/*
 * Creates AnalyticsViewModel objects for Dagger from seven providers: organization, stock, task
 * and product repositories, the analytics API, the auth token store and the active organization
 * store. create stores the providers without resolving them. get resolves all seven at call time
 * and passes them to newInstance, which calls the constructor directly. No view model is cached,
 * so each get call returns a new one, and whether the dependencies are shared is up to the
 * providers supplied.
 */
package com.seltezo.control.presentation.analytics;

import com.seltezo.control.data.network.AnalyticsApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.domain.StockRepository;
import com.seltezo.control.domain.TaskRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<StockRepository> stockRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<ActiveOrgStore> activeOrgStoreProvider;

  /**
   * The constructor is private so instances come only from create, and the providers are held
   * unresolved until get.
   */
  private AnalyticsViewModel_Factory(Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsApi> analyticsApiProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider) {
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.activeOrgStoreProvider = activeOrgStoreProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    // Resolves the providers in constructor order on every call. If a provider throws, no view
    // model is built and the error reaches the caller.
    return newInstance(orgRepositoryProvider.get(), stockRepositoryProvider.get(), taskRepositoryProvider.get(), productRepositoryProvider.get(), analyticsApiProvider.get(), tokenStoreProvider.get(), activeOrgStoreProvider.get());
  }

  /**
   * Static entry point Dagger uses to wrap the seven providers; it does no checks, so the
   * arguments are stored exactly as passed.
   */
  public static AnalyticsViewModel_Factory create(
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsApi> analyticsApiProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider) {
    return new AnalyticsViewModel_Factory(orgRepositoryProvider, stockRepositoryProvider, taskRepositoryProvider, productRepositoryProvider, analyticsApiProvider, tokenStoreProvider, activeOrgStoreProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, skipping the providers. The
   * argument order must match the constructor: org, stock, task and product repositories, then
   * API, token store and org store.
   */
  public static AnalyticsViewModel newInstance(OrganizationRepository orgRepository,
      StockRepository stockRepository, TaskRepository taskRepository,
      ProductRepository productRepository, AnalyticsApi analyticsApi,
      AuthTokenStore tokenStore, ActiveOrgStore activeOrgStore) {
    return new AnalyticsViewModel(orgRepository, stockRepository, taskRepository, productRepository, analyticsApi, tokenStore, activeOrgStore);
  }
}
