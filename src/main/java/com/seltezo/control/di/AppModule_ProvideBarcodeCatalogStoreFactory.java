package com.seltezo.control.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.seltezo.control.data.store.BarcodeCatalogStore;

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
public final class AppModule_ProvideBarcodeCatalogStoreFactory implements Factory<BarcodeCatalogStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private AppModule_ProvideBarcodeCatalogStoreFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BarcodeCatalogStore get() {
    return provideBarcodeCatalogStore(dataStoreProvider.get());
  }

  public static AppModule_ProvideBarcodeCatalogStoreFactory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideBarcodeCatalogStoreFactory(dataStoreProvider);
  }

  public static BarcodeCatalogStore provideBarcodeCatalogStore(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBarcodeCatalogStore(dataStore));
  }
}
