/*
 * Builds an OrganizationsViewModel from seven dependency providers. create stores the providers,
 * and the private constructor keeps create as the only way to get a factory. Each get call asks
 * every provider for a value and hands all seven to newInstance, which calls the view model
 * constructor directly. newInstance can also be used on its own when the dependencies are already
 * resolved, bypassing the providers. Apart from the final provider fields, set once at
 * construction, the factory holds no state between calls.
 */
package com.seltezo.control.presentation.organizations;

import com.seltezo.control.data.network.SubscriptionApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.HistoryStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrganizationsViewModel_Factory implements Factory<OrganizationsViewModel> {
  /**
   * One final provider per constructor argument. They are set once in the constructor and are only
   * read afterwards.
   */
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ActiveOrgStore> activeOrgStoreProvider;

  /**
   * Feeds the constructor's AuthTokenStore argument, named tokenStore rather than after its type.
   */
  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<HistoryStore> historyStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private OrganizationsViewModel_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<HistoryStore> historyStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.activeOrgStoreProvider = activeOrgStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OrganizationsViewModel get() {
    // The providers are asked once per call, in constructor argument order, so every call yields a
    // new view model built from whatever each provider returns at that moment.
    return newInstance(organizationRepositoryProvider.get(), productRepositoryProvider.get(), activeOrgStoreProvider.get(), tokenStoreProvider.get(), subscriptionApiProvider.get(), historyStoreProvider.get(), sessionManagerProvider.get());
  }

  public static OrganizationsViewModel_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<HistoryStore> historyStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // The argument order must match the private constructor, which assigns each provider to its
    // field by position.
    return new OrganizationsViewModel_Factory(organizationRepositoryProvider, productRepositoryProvider, activeOrgStoreProvider, tokenStoreProvider, subscriptionApiProvider, historyStoreProvider, sessionManagerProvider);
  }

  /**
   * Takes resolved values rather than providers and passes them through unchanged, in the same
   * order the view model constructor declares them.
   */
  public static OrganizationsViewModel newInstance(OrganizationRepository organizationRepository,
      ProductRepository productRepository, ActiveOrgStore activeOrgStore,
      AuthTokenStore tokenStore, SubscriptionApi subscriptionApi, HistoryStore historyStore,
      SessionManager sessionManager) {
    return new OrganizationsViewModel(organizationRepository, productRepository, activeOrgStore, tokenStore, subscriptionApi, historyStore, sessionManager);
  }
}
