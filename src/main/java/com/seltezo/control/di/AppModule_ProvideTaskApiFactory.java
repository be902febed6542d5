package com.seltezo.control.di;

import com.seltezo.control.data.network.TaskApi;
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
public final class AppModule_ProvideTaskApiFactory implements Factory<TaskApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideTaskApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TaskApi get() {
    return provideTaskApi(clientProvider.get());
  }

  public static AppModule_ProvideTaskApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideTaskApiFactory(clientProvider);
  }

  public static TaskApi provideTaskApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTaskApi(client));
  }
}
