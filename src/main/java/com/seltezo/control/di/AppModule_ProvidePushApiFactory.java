package com.seltezo.control.di;

import com.seltezo.control.data.network.PushApi;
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
public final class AppModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvidePushApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PushApi get() {
    return providePushApi(clientProvider.get());
  }

  public static AppModule_ProvidePushApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvidePushApiFactory(clientProvider);
  }

  public static PushApi providePushApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushApi(client));
  }
}
