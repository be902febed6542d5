package com.seltezo.control.di;

import com.seltezo.control.data.network.BarcodeCatalogApi;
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
public final class AppModule_ProvideBarcodeCatalogApiFactory implements Factory<BarcodeCatalogApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideBarcodeCatalogApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BarcodeCatalogApi get() {
    return provideBarcodeCatalogApi(clientProvider.get());
  }

  public static AppModule_ProvideBarcodeCatalogApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideBarcodeCatalogApiFactory(clientProvider);
  }

  public static BarcodeCatalogApi provideBarcodeCatalogApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBarcodeCatalogApi(client));
  }
}
