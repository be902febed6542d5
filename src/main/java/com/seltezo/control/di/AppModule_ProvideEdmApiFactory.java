package com.seltezo.control.di;

import com.seltezo.control.data.network.EdmApi;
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
public final class AppModule_ProvideEdmApiFactory implements Factory<EdmApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideEdmApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public EdmApi get() {
    return provideEdmApi(clientProvider.get());
  }

  public static AppModule_ProvideEdmApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideEdmApiFactory(clientProvider);
  }

  public static EdmApi provideEdmApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEdmApi(client));
  }
}
