/*
 * Builds a UsersViewModel from a provider of OrganizationRepository and one of AuthTokenStore.
 * create stores both providers. Each get call resolves both and passes them to newInstance, which
 * calls the constructor with the repository first.
 */
package com.seltezo.control.presentation.organizations;

import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsersViewModel_Factory implements Factory<UsersViewModel> {
  private final Provider<OrganizationRepository> repositoryProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private UsersViewModel_Factory(Provider<OrganizationRepository> repositoryProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public UsersViewModel get() {
    // Both providers are read anew on each call, so each call returns a separate view model.
    return newInstance(repositoryProvider.get(), tokenStoreProvider.get());
  }

  public static UsersViewModel_Factory create(Provider<OrganizationRepository> repositoryProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    return new UsersViewModel_Factory(repositoryProvider, tokenStoreProvider);
  }

  public static UsersViewModel newInstance(OrganizationRepository repository,
      AuthTokenStore tokenStore) {
    // Takes already resolved values, in the same order the constructor expects them.
    return new UsersViewModel(repository, tokenStore);
  }
}
