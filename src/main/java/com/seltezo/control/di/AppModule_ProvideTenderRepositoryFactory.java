package com.seltezo.control.di;

import com.seltezo.control.data.db.TenderDao;
import com.seltezo.control.data.network.TenderApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.TenderRepository;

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
public final class AppModule_ProvideTenderRepositoryFactory implements Factory<TenderRepository> {
  private final Provider<TenderApi> apiProvider;
  private final Provider<TenderDao> daoProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;

  private AppModule_ProvideTenderRepositoryFactory(Provider<TenderApi> apiProvider, Provider<TenderDao> daoProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public TenderRepository get() {
    return provideTenderRepository(apiProvider.get(), daoProvider.get(), tokenStoreProvider.get());
  }

  public static AppModule_ProvideTenderRepositoryFactory create(Provider<TenderApi> apiProvider, Provider<TenderDao> daoProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    return new AppModule_ProvideTenderRepositoryFactory(apiProvider, daoProvider, tokenStoreProvider);
  }

  public static TenderRepository provideTenderRepository(TenderApi api, TenderDao dao, AuthTokenStore tokenStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTenderRepository(api, dao, tokenStore));
  }
}
