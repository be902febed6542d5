/*
 * Builds a PushTokenManager from a PushRepository taken from the stored provider.
 */
package com.seltezo.control.push;

import com.seltezo.control.domain.PushRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushTokenManager_Factory implements Factory<PushTokenManager> {
  private final Provider<PushRepository> pushRepositoryProvider;

  private PushTokenManager_Factory(Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushTokenManager get() {
    // get asks the provider again on each call, so each manager receives whatever the repository
    // binding returns at that moment rather than a value captured at creation.
    return newInstance(pushRepositoryProvider.get());
  }

  public static PushTokenManager_Factory create(Provider<PushRepository> pushRepositoryProvider) {
    return new PushTokenManager_Factory(pushRepositoryProvider);
  }

  public static PushTokenManager newInstance(PushRepository pushRepository) {
    return new PushTokenManager(pushRepository);
  }
}
