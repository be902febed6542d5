package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.BarcodeCatalogDao;
import com.seltezo.control.data.network.BarcodeCatalogApi;
import com.seltezo.control.data.network.BarcodeLookupApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.BarcodeCatalogStore;
import com.seltezo.control.domain.BarcodeCatalogRepository;
import com.seltezo.control.utils.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AppModule_ProvideBarcodeCatalogRepositoryFactory implements Factory<BarcodeCatalogRepository> {
  private final Provider<BarcodeCatalogDao> daoProvider;
  private final Provider<BarcodeCatalogStore> storeProvider;
  private final Provider<BarcodeLookupApi> lookupApiProvider;
  private final Provider<BarcodeCatalogApi> barcodeCatalogApiProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<NetworkMonitor> networkMonitorProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideBarcodeCatalogRepositoryFactory(Provider<BarcodeCatalogDao> daoProvider, Provider<BarcodeCatalogStore> storeProvider, Provider<BarcodeLookupApi> lookupApiProvider, Provider<BarcodeCatalogApi> barcodeCatalogApiProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Context> contextProvider) {
    this.daoProvider = daoProvider;
    this.storeProvider = storeProvider;
    this.lookupApiProvider = lookupApiProvider;
    this.barcodeCatalogApiProvider = barcodeCatalogApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BarcodeCatalogRepository get() {
    return provideBarcodeCatalogRepository(daoProvider.get(), storeProvider.get(), lookupApiProvider.get(), barcodeCatalogApiProvider.get(), tokenStoreProvider.get(), networkMonitorProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideBarcodeCatalogRepositoryFactory create(Provider<BarcodeCatalogDao> daoProvider, Provider<BarcodeCatalogStore> storeProvider, Provider<BarcodeLookupApi> lookupApiProvider, Provider<BarcodeCatalogApi> barcodeCatalogApiProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideBarcodeCatalogRepositoryFactory(daoProvider, storeProvider, lookupApiProvider, barcodeCatalogApiProvider, tokenStoreProvider, networkMonitorProvider, contextProvider);
  }

  public static BarcodeCatalogRepository provideBarcodeCatalogRepository(BarcodeCatalogDao dao, BarcodeCatalogStore store, BarcodeLookupApi lookupApi, BarcodeCatalogApi barcodeCatalogApi, AuthTokenStore tokenStore, NetworkMonitor networkMonitor, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBarcodeCatalogRepository(dao, store, lookupApi, barcodeCatalogApi, tokenStore, networkMonitor, context));
  }
}
