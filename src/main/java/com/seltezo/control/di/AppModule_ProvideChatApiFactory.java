package com.seltezo.control.di;

import com.seltezo.control.data.network.ChatApi;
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
public final class AppModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideChatApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(clientProvider.get());
  }

  public static AppModule_ProvideChatApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideChatApiFactory(clientProvider);
  }

  public static ChatApi provideChatApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChatApi(client));
  }
}
