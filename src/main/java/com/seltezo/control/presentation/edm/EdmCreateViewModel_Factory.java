/*
 * Builds EdmCreateViewModel instances for Dagger. create keeps providers for the EDM repository,
 * the organization repository and the active-org store, and every get call resolves all three and
 * passes them to newInstance, so each call yields a new view model.
 */
package com.seltezo.control.presentation.edm;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EdmCreateViewModel_Factory implements Factory<EdmCreateViewModel> {
  private final Provider<EdmRepository> repositoryProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  /**
   * Private, so within this class only create builds a factory, and the three providers stay
   * unresolved until get.
   */
  private EdmCreateViewModel_Factory(Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.orgStoreProvider = orgStoreProvider;
  }

  @Override
  public EdmCreateViewModel get() {
    return newInstance(repositoryProvider.get(), orgRepositoryProvider.get(), orgStoreProvider.get());
  }

  public static EdmCreateViewModel_Factory create(Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    return new EdmCreateViewModel_Factory(repositoryProvider, orgRepositoryProvider, orgStoreProvider);
  }

  public static EdmCreateViewModel newInstance(EdmRepository repository,
      OrganizationRepository orgRepository, ActiveOrgStore orgStore) {
    // Parameter order matches the view model constructor; since the three types differ, a swap
    // fails to compile.
    return new EdmCreateViewModel(repository, orgRepository, orgStore);
  }
}
