package com.seltezo.control.di;

import com.seltezo.control.data.network.OrganizationApi;
import com.seltezo.control.data.network.SupportApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.SupportRepository;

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
public final class AppModule_ProvideSupportRepositoryFactory implements Factory<SupportRepository> {
  private final Provider<SupportApi> apiProvider;
  private final Provider<OrganizationApi> organizationApiProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;

  private AppModule_ProvideSupportRepositoryFactory(Provider<SupportApi> apiProvider, Provider<OrganizationApi> organizationApiProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    this.apiProvider = apiProvider;
    this.organizationApiProvider = organizationApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SupportRepository get() {
    return provideSupportRepository(apiProvider.get(), organizationApiProvider.get(), tokenStoreProvider.get());
  }

  public static AppModule_ProvideSupportRepositoryFactory create(Provider<SupportApi> apiProvider, Provider<OrganizationApi> organizationApiProvider, Provider<AuthTokenStore> tokenStoreProvider) {
    return new AppModule_ProvideSupportRepositoryFactory(apiProvider, organizationApiProvider, tokenStoreProvider);
  }

  public static SupportRepository provideSupportRepository(SupportApi api, OrganizationApi organizationApi, AuthTokenStore tokenStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSupportRepository(api, organizationApi, tokenStore));
  }
}
