package com.seltezo.control.di;

import com.seltezo.control.data.store.AuthTokenStore;
import io.ktor.client.HttpClient;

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
public final class AppModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<AuthTokenStore> tokenStoreProvider;

  private AppModule_ProvideHttpClientFactory(Provider<AuthTokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(tokenStoreProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(Provider<AuthTokenStore> tokenStoreProvider) {
    return new AppModule_ProvideHttpClientFactory(tokenStoreProvider);
  }

  public static HttpClient provideHttpClient(AuthTokenStore tokenStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient(tokenStore));
  }
}
