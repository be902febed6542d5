package com.seltezo.control.di;

import com.seltezo.control.data.network.SubscriptionApi;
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
public final class AppModule_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideSubscriptionApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionApi(clientProvider.get());
  }

  public static AppModule_ProvideSubscriptionApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideSubscriptionApiFactory(clientProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSubscriptionApi(client));
  }
}
