/*
 * Builds OrgBrandingViewModel instances from two stored providers, one for EdmRepository and one
 * for ActiveOrgStore. create wraps them in a new factory. Each get resolves both providers and
 * hands the results to newInstance, which returns a new view model on every call.
 */
package com.seltezo.control.presentation.edm;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.EdmRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrgBrandingViewModel_Factory implements Factory<OrgBrandingViewModel> {
  private final Provider<EdmRepository> repositoryProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private OrgBrandingViewModel_Factory(Provider<EdmRepository> repositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orgStoreProvider = orgStoreProvider;
  }

  @Override
  public OrgBrandingViewModel get() {
    // Both providers are resolved again on each call, in the order of the constructor's
    // parameters, and nothing is held between calls.
    return newInstance(repositoryProvider.get(), orgStoreProvider.get());
  }

  public static OrgBrandingViewModel_Factory create(Provider<EdmRepository> repositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    return new OrgBrandingViewModel_Factory(repositoryProvider, orgStoreProvider);
  }

  public static OrgBrandingViewModel newInstance(EdmRepository repository,
      ActiveOrgStore orgStore) {
    return new OrgBrandingViewModel(repository, orgStore);
  }
}
