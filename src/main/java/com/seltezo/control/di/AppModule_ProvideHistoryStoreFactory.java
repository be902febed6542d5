package com.seltezo.control.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.seltezo.control.data.store.HistoryStore;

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
public final class AppModule_ProvideHistoryStoreFactory implements Factory<HistoryStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private AppModule_ProvideHistoryStoreFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HistoryStore get() {
    return provideHistoryStore(dataStoreProvider.get());
  }

  public static AppModule_ProvideHistoryStoreFactory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideHistoryStoreFactory(dataStoreProvider);
  }

  public static HistoryStore provideHistoryStore(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHistoryStore(dataStore));
  }
}
