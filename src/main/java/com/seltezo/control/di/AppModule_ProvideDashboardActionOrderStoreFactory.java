package com.seltezo.control.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.seltezo.control.data.store.DashboardActionOrderStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata()
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AppModule_ProvideDashboardActionOrderStoreFactory implements Factory<DashboardActionOrderStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private AppModule_ProvideDashboardActionOrderStoreFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DashboardActionOrderStore get() {
    return provideDashboardActionOrderStore(dataStoreProvider.get());
  }

  public static AppModule_ProvideDashboardActionOrderStoreFactory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideDashboardActionOrderStoreFactory(dataStoreProvider);
  }

  public static DashboardActionOrderStore provideDashboardActionOrderStore(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDashboardActionOrderStore(dataStore));
  }
}
