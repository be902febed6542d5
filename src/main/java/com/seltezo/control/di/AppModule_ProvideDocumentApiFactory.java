package com.seltezo.control.di;

import com.seltezo.control.data.network.DocumentApi;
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
public final class AppModule_ProvideDocumentApiFactory implements Factory<DocumentApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideDocumentApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DocumentApi get() {
    return provideDocumentApi(clientProvider.get());
  }

  public static AppModule_ProvideDocumentApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideDocumentApiFactory(clientProvider);
  }

  public static DocumentApi provideDocumentApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDocumentApi(client));
  }
}
