package com.seltezo.control.di;

import com.seltezo.control.data.network.CustomerOrderApi;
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
public final class AppModule_ProvideCustomerOrderApiFactory implements Factory<CustomerOrderApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideCustomerOrderApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CustomerOrderApi get() {
    return provideCustomerOrderApi(clientProvider.get());
  }

  public static AppModule_ProvideCustomerOrderApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideCustomerOrderApiFactory(clientProvider);
  }

  public static CustomerOrderApi provideCustomerOrderApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomerOrderApi(client));
  }
}
