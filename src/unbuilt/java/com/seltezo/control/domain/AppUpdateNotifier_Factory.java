package com.seltezo.control.domain;

import unnamed.Provider;
import unnamed.UpdateManager;

/**
 * Factory Hilt для [AppUpdateNotifier].
 */
public final class AppUpdateNotifier_Factory implements Provider<AppUpdateNotifier> {
  private final Provider<UpdateManager> updateManagerProvider;

  private AppUpdateNotifier_Factory(Provider<UpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public AppUpdateNotifier get() {
    // Every get() resolves the update manager and constructs a new AppUpdateNotifier.
    return newInstance(updateManagerProvider.get());
  }

  public static AppUpdateNotifier_Factory create(Provider<UpdateManager> updateManagerProvider) {
    return new AppUpdateNotifier_Factory(updateManagerProvider);
  }

  /**
   * Builds the notifier straight from its dependency, without a factory instance.
   */
  public static AppUpdateNotifier newInstance(UpdateManager updateManager) {
    return new AppUpdateNotifier(updateManager);
  }
}
