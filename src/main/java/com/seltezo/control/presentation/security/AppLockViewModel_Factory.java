/*
 * Builds AppLockViewModel objects for Dagger. create stores three providers. Each get call reads
 * one value from each provider and passes them to newInstance, which calls the constructor with
 * the application, lock store and lock manager in that order.
 */
package com.seltezo.control.presentation.security;

import android.app.Application;

import com.seltezo.control.security.AppLockManager;
import com.seltezo.control.security.AppLockStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppLockViewModel_Factory implements Factory<AppLockViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AppLockStore> storeProvider;

  private final Provider<AppLockManager> lockManagerProvider;

  private AppLockViewModel_Factory(Provider<Application> appProvider,
      Provider<AppLockStore> storeProvider, Provider<AppLockManager> lockManagerProvider) {
    this.appProvider = appProvider;
    this.storeProvider = storeProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public AppLockViewModel get() {
    // The providers are read again on every call and a new view model is constructed each time.
    // This factory keeps no finished instance.
    return newInstance(appProvider.get(), storeProvider.get(), lockManagerProvider.get());
  }

  public static AppLockViewModel_Factory create(Provider<Application> appProvider,
      Provider<AppLockStore> storeProvider, Provider<AppLockManager> lockManagerProvider) {
    return new AppLockViewModel_Factory(appProvider, storeProvider, lockManagerProvider);
  }

  public static AppLockViewModel newInstance(Application app, AppLockStore store,
      AppLockManager lockManager) {
    return new AppLockViewModel(app, store, lockManager);
  }
}
