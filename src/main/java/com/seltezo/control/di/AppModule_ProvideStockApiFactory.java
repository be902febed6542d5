package com.seltezo.control.di;

import com.seltezo.control.data.network.StockApi;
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
public final class AppModule_ProvideStockApiFactory implements Factory<StockApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideStockApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public StockApi get() {
    return provideStockApi(clientProvider.get());
  }

  public static AppModule_ProvideStockApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideStockApiFactory(clientProvider);
  }

  public static StockApi provideStockApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStockApi(client));
  }
}
