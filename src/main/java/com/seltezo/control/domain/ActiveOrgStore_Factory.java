/*
 * Builds ActiveOrgStore objects for Dagger from a provider of the preferences DataStore. Each get
 * call asks that provider for a store and passes it to the constructor through newInstance, so
 * whether the store is shared depends on the provider passed in.
 */
package com.seltezo.control.domain;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveOrgStore_Factory implements Factory<ActiveOrgStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private ActiveOrgStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ActiveOrgStore get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ActiveOrgStore_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ActiveOrgStore_Factory(dataStoreProvider);
  }

  public static ActiveOrgStore newInstance(DataStore<Preferences> dataStore) {
    return new ActiveOrgStore(dataStore);
  }
}
