package com.seltezo.control.di;

import com.seltezo.control.data.network.OrganizationApi;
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
public final class AppModule_ProvideOrganizationApiFactory implements Factory<OrganizationApi> {
  private final Provider<HttpClient> clientProvider;

  private AppModule_ProvideOrganizationApiFactory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public OrganizationApi get() {
    return provideOrganizationApi(clientProvider.get());
  }

  public static AppModule_ProvideOrganizationApiFactory create(Provider<HttpClient> clientProvider) {
    return new AppModule_ProvideOrganizationApiFactory(clientProvider);
  }

  public static OrganizationApi provideOrganizationApi(HttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrganizationApi(client));
  }
}
