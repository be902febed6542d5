package com.seltezo.control.di;

import com.seltezo.control.data.network.ProductApi;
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
public final class AppModule_ProvideProductApiFactory implements Factory<ProductApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideProductApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ProductApi get() {
    return provideProductApi(clientProvider.get());
  }

  public static AppModule_ProvideProductApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideProductApiFactory(clientProvider);
  }

  public static ProductApi provideProductApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProductApi(client));
  }
}
