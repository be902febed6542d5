package com.seltezo.control.di;

import com.seltezo.control.data.network.SupportApi;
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
public final class AppModule_ProvideSupportApiFactory implements Factory<SupportApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideSupportApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SupportApi get() {
    return provideSupportApi(clientProvider.get());
  }

  public static AppModule_ProvideSupportApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideSupportApiFactory(clientProvider);
  }

  public static SupportApi provideSupportApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSupportApi(client));
  }
}
