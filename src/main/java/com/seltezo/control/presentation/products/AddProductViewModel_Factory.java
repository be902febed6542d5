/*
 * Builds an AddProductViewModel from three providers: the product repository, the active
 * organisation store and the organisation repository. create stores them. Each get call resolves
 * all three and passes them to newInstance, which calls the constructor. The factory keeps only
 * the three final provider references.
 */
package com.seltezo.control.presentation.products;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddProductViewModel_Factory implements Factory<AddProductViewModel> {
  /**
   * The short field names map to the constructor's parameters: repo to ProductRepository, orgStore
   * to ActiveOrgStore, orgRepo to OrganizationRepository.
   */
  private final Provider<ProductRepository> repoProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private final Provider<OrganizationRepository> orgRepoProvider;

  private AddProductViewModel_Factory(Provider<ProductRepository> repoProvider,
      Provider<ActiveOrgStore> orgStoreProvider,
      Provider<OrganizationRepository> orgRepoProvider) {
    this.repoProvider = repoProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.orgRepoProvider = orgRepoProvider;
  }

  @Override
  public AddProductViewModel get() {
    // The providers are resolved in constructor order on every call, so no view model instance is
    // reused.
    return newInstance(repoProvider.get(), orgStoreProvider.get(), orgRepoProvider.get());
  }

  public static AddProductViewModel_Factory create(Provider<ProductRepository> repoProvider,
      Provider<ActiveOrgStore> orgStoreProvider,
      Provider<OrganizationRepository> orgRepoProvider) {
    return new AddProductViewModel_Factory(repoProvider, orgStoreProvider, orgRepoProvider);
  }

  public static AddProductViewModel newInstance(ProductRepository repo, ActiveOrgStore orgStore,
      OrganizationRepository orgRepo) {
    // Does no provider lookup, so callers with resolved dependencies can construct directly.
    return new AddProductViewModel(repo, orgStore, orgRepo);
  }
}
