package com.seltezo.control.di;

import com.seltezo.control.data.network.AuthApi;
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
public final class AppModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideAuthApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(clientProvider.get());
  }

  public static AppModule_ProvideAuthApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideAuthApiFactory(clientProvider);
  }

  public static AuthApi provideAuthApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApi(client));
  }
}
