/*
 * Builds CustomerOrdersViewModel instances for Dagger from five providers. These are the customer
 * order repository, the organization repository, the active-organization store, the token store
 * and a Context. The providers are captured once through create, which is the only way in because
 * the constructor is private. Each get() resolves all five again and forwards them in a fixed
 * order to newInstance. newInstance calls the CustomerOrdersViewModel constructor with the same
 * order. That order must stay aligned across the constructor, create, get and newInstance.
 */
package com.seltezo.control.presentation.customerorders;

import android.content.Context;

import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.CustomerOrderRepository;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerOrdersViewModel_Factory implements Factory<CustomerOrdersViewModel> {
  private final Provider<CustomerOrderRepository> orderRepositoryProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<Context> contextProvider;

  private CustomerOrdersViewModel_Factory(
      Provider<CustomerOrderRepository> orderRepositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<Context> contextProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerOrdersViewModel get() {
    // Arguments are evaluated left to right, so the providers run in the order repository,
    // organization repository, store, token store, then context. A new ViewModel is returned on
    // every call, and sharing between ViewModels depends only on each provider's scoping.
    return newInstance(orderRepositoryProvider.get(), orgRepositoryProvider.get(), orgStoreProvider.get(), tokenStoreProvider.get(), contextProvider.get());
  }

  public static CustomerOrdersViewModel_Factory create(
      Provider<CustomerOrderRepository> orderRepositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<Context> contextProvider) {
    return new CustomerOrdersViewModel_Factory(orderRepositoryProvider, orgRepositoryProvider, orgStoreProvider, tokenStoreProvider, contextProvider);
  }

  /**
   * Direct construction from values already in hand, bypassing the providers. Any change to the
   * CustomerOrdersViewModel constructor's parameter list must be mirrored here and in the provider
   * fields, constructor, create and get().
   */
  public static CustomerOrdersViewModel newInstance(CustomerOrderRepository orderRepository,
      OrganizationRepository orgRepository, ActiveOrgStore orgStore, AuthTokenStore tokenStore,
      Context context) {
    return new CustomerOrdersViewModel(orderRepository, orgRepository, orgStore, tokenStore, context);
  }
}
