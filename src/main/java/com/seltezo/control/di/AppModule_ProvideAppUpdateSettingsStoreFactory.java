package com.seltezo.control.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.seltezo.control.data.store.AppUpdateSettingsStore;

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
public final class AppModule_ProvideAppUpdateSettingsStoreFactory implements Factory<AppUpdateSettingsStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private AppModule_ProvideAppUpdateSettingsStoreFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppUpdateSettingsStore get() {
    return provideAppUpdateSettingsStore(dataStoreProvider.get());
  }

  public static AppModule_ProvideAppUpdateSettingsStoreFactory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideAppUpdateSettingsStoreFactory(dataStoreProvider);
  }

  public static AppUpdateSettingsStore provideAppUpdateSettingsStore(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUpdateSettingsStore(dataStore));
  }
}
