/*
 * Supplies AppUpdateNotifier instances to Dagger from two providers, one for the update manager
 * and one for the Android Context. Each get call resolves both providers, update manager first,
 * and hands the results to newInstance. The constructor is private, so create is the only way to
 * build the factory.
 */
package com.seltezo.control.domain;

import android.content.Context;

import com.seltezo.control.utils.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory Hilt для [AppUpdateNotifier].
 */
public final class AppUpdateNotifier_Factory implements Factory<AppUpdateNotifier> {
  private final Provider<AppUpdateManager> updateManagerProvider;

  private final Provider<Context> contextProvider;

  private AppUpdateNotifier_Factory(Provider<AppUpdateManager> updateManagerProvider,
      Provider<Context> contextProvider) {
    this.updateManagerProvider = updateManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateNotifier get() {
    // The arguments must keep the notifier constructor's order: update manager first, then
    // context.
    return newInstance(updateManagerProvider.get(), contextProvider.get());
  }

  public static AppUpdateNotifier_Factory create(Provider<AppUpdateManager> updateManagerProvider,
      Provider<Context> contextProvider) {
    return new AppUpdateNotifier_Factory(updateManagerProvider, contextProvider);
  }

  /**
   * Builds the notifier straight from its dependencies, without a factory instance.
   */
  public static AppUpdateNotifier newInstance(AppUpdateManager updateManager, Context context) {
    return new AppUpdateNotifier(updateManager, context);
  }
}
