/*
 * Dagger factory for SupportViewModel with a single dependency. create keeps the SupportRepository
 * provider, and each get reads it and builds a view model through newInstance.
 */
package com.seltezo.control.presentation.support;

import com.seltezo.control.domain.SupportRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  private SupportViewModel_Factory(Provider<SupportRepository> supportRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // Nothing is cached here. Every call constructs another SupportViewModel from the provider's
    // current value.
    return newInstance(supportRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<SupportRepository> supportRepositoryProvider) {
    return new SupportViewModel_Factory(supportRepositoryProvider);
  }

  public static SupportViewModel newInstance(SupportRepository supportRepository) {
    return new SupportViewModel(supportRepository);
  }
}
