package com.seltezo.control.di;

import com.seltezo.control.data.network.AppApi;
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
public final class AppModule_ProvideAppApiFactory implements Factory<AppApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideAppApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AppApi get() {
    return provideAppApi(clientProvider.get());
  }

  public static AppModule_ProvideAppApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideAppApiFactory(clientProvider);
  }

  public static AppApi provideAppApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppApi(client));
  }
}
