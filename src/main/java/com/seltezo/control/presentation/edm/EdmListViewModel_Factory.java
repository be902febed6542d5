/*
 * Builds EdmListViewModel instances for Dagger. create keeps providers for the EDM repository, the
 * organization repository and the active-org store, and each get call resolves all three and
 * passes them to newInstance, returning a new view model per call.
 */
package com.seltezo.control.presentation.edm;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EdmListViewModel_Factory implements Factory<EdmListViewModel> {
  /**
   * Only providers are stored, so each get call asks them again.
   */
  private final Provider<EdmRepository> repositoryProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private EdmListViewModel_Factory(Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.orgStoreProvider = orgStoreProvider;
  }

  @Override
  public EdmListViewModel get() {
    return newInstance(repositoryProvider.get(), orgRepositoryProvider.get(), orgStoreProvider.get());
  }

  public static EdmListViewModel_Factory create(Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    return new EdmListViewModel_Factory(repositoryProvider, orgRepositoryProvider, orgStoreProvider);
  }

  public static EdmListViewModel newInstance(EdmRepository repository,
      OrganizationRepository orgRepository, ActiveOrgStore orgStore) {
    // newInstance takes resolved values, so a caller that already holds all three dependencies can
    // build a view model without Dagger.
    return new EdmListViewModel(repository, orgRepository, orgStore);
  }
}
