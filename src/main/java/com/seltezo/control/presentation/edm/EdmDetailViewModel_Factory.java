/*
 * Builds EdmDetailViewModel instances for Dagger from four providers: the EDM repository, the
 * organization repository, the document API and the auth token store. create wraps them in a
 * factory, and each get call asks every provider for a value and passes the four to newInstance,
 * which calls the view model constructor. As a result, every call returns a new view model.
 */
package com.seltezo.control.presentation.edm;

import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EdmDetailViewModel_Factory implements Factory<EdmDetailViewModel> {
  /**
   * Only providers are stored, so each get call asks them again.
   */
  private final Provider<EdmRepository> repositoryProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<DocumentApi> documentApiProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private EdmDetailViewModel_Factory(Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<DocumentApi> documentApiProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.documentApiProvider = documentApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public EdmDetailViewModel get() {
    // Providers are asked in parameter order, left to right; if one throws, the later ones are
    // never asked.
    return newInstance(repositoryProvider.get(), orgRepositoryProvider.get(), documentApiProvider.get(), tokenStoreProvider.get());
  }

  public static EdmDetailViewModel_Factory create(Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<DocumentApi> documentApiProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    return new EdmDetailViewModel_Factory(repositoryProvider, orgRepositoryProvider, documentApiProvider, tokenStoreProvider);
  }

  public static EdmDetailViewModel newInstance(EdmRepository repository,
      OrganizationRepository orgRepository, DocumentApi documentApi, AuthTokenStore tokenStore) {
    // Can be called without Dagger when all four dependencies are already built.
    return new EdmDetailViewModel(repository, orgRepository, documentApi, tokenStore);
  }
}
