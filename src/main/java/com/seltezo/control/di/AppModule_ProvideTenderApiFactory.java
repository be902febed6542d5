package com.seltezo.control.di;

import com.seltezo.control.data.network.TenderApi;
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
public final class AppModule_ProvideTenderApiFactory implements Factory<TenderApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideTenderApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TenderApi get() {
    return provideTenderApi(clientProvider.get());
  }

  public static AppModule_ProvideTenderApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideTenderApiFactory(clientProvider);
  }

  public static TenderApi provideTenderApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTenderApi(client));
  }
}
