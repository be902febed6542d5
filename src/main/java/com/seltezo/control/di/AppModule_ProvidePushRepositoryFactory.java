package com.seltezo.control.di;

import com.seltezo.control.data.network.PushApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.PushRepository;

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
public final class AppModule_ProvidePushRepositoryFactory implements Factory<PushRepository> {
  private final Provider<PushApi> apiProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;

  private AppModule_ProvidePushRepositoryFactory(Provider<PushApi> apiProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    this.apiProvider = apiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public PushRepository get() {
    return providePushRepository(apiProvider.get(), tokenStoreProvider.get());
  }

  public static AppModule_ProvidePushRepositoryFactory create(Provider<PushApi> apiProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    return new AppModule_ProvidePushRepositoryFactory(apiProvider, tokenStoreProvider);
  }

  public static PushRepository providePushRepository(PushApi api, AuthTokenStore tokenStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushRepository(api, tokenStore));
  }
}
