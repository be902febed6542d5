/*
 * Builds a ProductsViewModel from four providers: the product repository, the organisation
 * repository, the active organisation store and an Android Context. create stores them through the
 * private constructor. Each get call resolves all four in order and passes them to newInstance,
 * which calls the constructor directly. Besides the final provider references, the factory holds
 * no state.
 */
package com.seltezo.control.presentation.products;

import android.content.Context;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  /**
   * The field order here differs from AddProductViewModel_Factory: the organisation repository
   * comes before the store. That follows this view model's constructor.
   */
  private final Provider<ProductRepository> repoProvider;

  private final Provider<OrganizationRepository> orgRepoProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private final Provider<Context> contextProvider;

  private ProductsViewModel_Factory(Provider<ProductRepository> repoProvider,
      Provider<OrganizationRepository> orgRepoProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.orgRepoProvider = orgRepoProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Each call resolves every provider afresh and builds a new ProductsViewModel; nothing is
    // cached between calls.
    return newInstance(repoProvider.get(), orgRepoProvider.get(), orgStoreProvider.get(), contextProvider.get());
  }

  public static ProductsViewModel_Factory create(Provider<ProductRepository> repoProvider,
      Provider<OrganizationRepository> orgRepoProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<Context> contextProvider) {
    // The argument order must match the private constructor, which assigns each provider to its
    // field by position.
    return new ProductsViewModel_Factory(repoProvider, orgRepoProvider, orgStoreProvider, contextProvider);
  }

  public static ProductsViewModel newInstance(ProductRepository repo,
      OrganizationRepository orgRepo, ActiveOrgStore orgStore, Context context) {
    // Passes already resolved values straight to the constructor, in the same order.
    return new ProductsViewModel(repo, orgRepo, orgStore, context);
  }
}
