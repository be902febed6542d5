/*
 * Builds AppLockStore objects from an Android Context, a Jetpack DataStore of Preferences and the
 * AuthTokenStore. Each of these is taken from its own provider when get runs.
 */
package com.seltezo.control.security;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.seltezo.control.data.store.AuthTokenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppLockStore_Factory implements Factory<AppLockStore> {
  private final Provider<Context> contextProvider;

  /**
   * The key is the exact generic type DataStore<Preferences>, so the binding that supplies it must
   * declare that same type.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private AppLockStore_Factory(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AppLockStore get() {
    // The three values are fetched in constructor order and passed straight through. A throwing
    // provider stops construction before the later providers are read.
    return newInstance(contextProvider.get(), dataStoreProvider.get(), tokenStoreProvider.get());
  }

  public static AppLockStore_Factory create(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    return new AppLockStore_Factory(contextProvider, dataStoreProvider, tokenStoreProvider);
  }

  /**
   * Takes the same three arguments, for callers that already hold them, and skips the providers.
   */
  public static AppLockStore newInstance(Context context, DataStore<Preferences> dataStore,
      AuthTokenStore tokenStore) {
    return new AppLockStore(context, dataStore, tokenStore);
  }
}
