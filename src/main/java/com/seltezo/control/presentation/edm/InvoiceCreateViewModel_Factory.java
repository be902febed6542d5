/*
 * Builds InvoiceCreateViewModel instances for Dagger from six Provider fields, one per constructor
 * dependency. create stores the providers in a new factory. Each get call resolves every provider
 * once and passes the results through newInstance to the view model constructor. Nothing is cached
 * here, so every get returns a new view model, and whether its dependencies are shared depends
 * only on how each provider is scoped.
 */
package com.seltezo.control.presentation.edm;

import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceCreateViewModel_Factory implements Factory<InvoiceCreateViewModel> {
  private final Provider<EdmRepository> repositoryProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private final Provider<DocumentApi> documentApiProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  /**
   * The constructor is private, so other code obtains a factory through create, which takes the
   * six providers in the same order.
   */
  private InvoiceCreateViewModel_Factory(Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<DocumentApi> documentApiProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.documentApiProvider = documentApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public InvoiceCreateViewModel get() {
    // Arguments are resolved and passed in the exact order of newInstance's parameters, so
    // swapping two providers of different types would fail to compile while the order stays fixed.
    return newInstance(repositoryProvider.get(), orgRepositoryProvider.get(), productRepositoryProvider.get(), orgStoreProvider.get(), documentApiProvider.get(), tokenStoreProvider.get());
  }

  public static InvoiceCreateViewModel_Factory create(
      Provider<EdmRepository> repositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<DocumentApi> documentApiProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    return new InvoiceCreateViewModel_Factory(repositoryProvider, orgRepositoryProvider, productRepositoryProvider, orgStoreProvider, documentApiProvider, tokenStoreProvider);
  }

  /**
   * Callers that already hold resolved dependencies can build the view model here directly,
   * without wrapping them in providers.
   */
  public static InvoiceCreateViewModel newInstance(EdmRepository repository,
      OrganizationRepository orgRepository, ProductRepository productRepository,
      ActiveOrgStore orgStore, DocumentApi documentApi, AuthTokenStore tokenStore) {
    return new InvoiceCreateViewModel(repository, orgRepository, productRepository, orgStore, documentApi, tokenStore);
  }
}
