package com.seltezo.control.di;

import com.seltezo.control.data.network.AnalyticsApi;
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
public final class AppModule_ProvideAnalyticsApiFactory implements Factory<AnalyticsApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideAnalyticsApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AnalyticsApi get() {
    return provideAnalyticsApi(clientProvider.get());
  }

  public static AppModule_ProvideAnalyticsApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideAnalyticsApiFactory(clientProvider);
  }

  public static AnalyticsApi provideAnalyticsApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsApi(client));
  }
}
