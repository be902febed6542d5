/*
 * Builds TendersViewModel instances for Dagger. create stores the single repository provider, and
 * each get resolves it and calls the constructor through newInstance.
 */
package com.seltezo.control.presentation.tenders;

import com.seltezo.control.domain.TenderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TendersViewModel_Factory implements Factory<TendersViewModel> {
  private final Provider<TenderRepository> repositoryProvider;

  private TendersViewModel_Factory(Provider<TenderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TendersViewModel get() {
    // The repository is fetched per call, so its sharing follows the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static TendersViewModel_Factory create(Provider<TenderRepository> repositoryProvider) {
    return new TendersViewModel_Factory(repositoryProvider);
  }

  public static TendersViewModel newInstance(TenderRepository repository) {
    return new TendersViewModel(repository);
  }
}
