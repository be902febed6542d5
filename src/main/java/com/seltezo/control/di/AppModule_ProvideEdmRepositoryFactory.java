package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.EdmDocumentDao;
import com.seltezo.control.data.db.OrganizationDao;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.network.EdmApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.EdmRepository;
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
public final class AppModule_ProvideEdmRepositoryFactory implements Factory<EdmRepository> {
  private final Provider<EdmApi> apiProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<OrganizationDao> organizationDaoProvider;
  private final Provider<EdmDocumentDao> edmDocumentDaoProvider;
  private final Provider<SyncActionDao> syncDaoProvider;
  private final Provider<NetworkMonitor> networkMonitorProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideEdmRepositoryFactory(Provider<EdmApi> apiProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<OrganizationDao> organizationDaoProvider, Provider<EdmDocumentDao> edmDocumentDaoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.organizationDaoProvider = organizationDaoProvider;
    this.edmDocumentDaoProvider = edmDocumentDaoProvider;
    this.syncDaoProvider = syncDaoProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EdmRepository get() {
    return provideEdmRepository(apiProvider.get(), tokenStoreProvider.get(), organizationDaoProvider.get(), edmDocumentDaoProvider.get(), syncDaoProvider.get(), networkMonitorProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideEdmRepositoryFactory create(Provider<EdmApi> apiProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<OrganizationDao> organizationDaoProvider, Provider<EdmDocumentDao> edmDocumentDaoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideEdmRepositoryFactory(apiProvider, tokenStoreProvider, organizationDaoProvider, edmDocumentDaoProvider, syncDaoProvider, networkMonitorProvider, contextProvider);
  }

  public static EdmRepository provideEdmRepository(EdmApi api, AuthTokenStore tokenStore, OrganizationDao organizationDao, EdmDocumentDao edmDocumentDao, SyncActionDao syncDao, NetworkMonitor networkMonitor, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEdmRepository(api, tokenStore, organizationDao, edmDocumentDao, syncDao, networkMonitor, context));
  }
}
