package com.seltezo.control.di;

import com.seltezo.control.data.network.BarcodeLookupApi;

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
public final class AppModule_ProvideBarcodeLookupApiFactory implements Factory<BarcodeLookupApi> {
  private AppModule_ProvideBarcodeLookupApiFactory() {
  }

  @Override
  public BarcodeLookupApi get() {
    return provideBarcodeLookupApi();
  }

  public static AppModule_ProvideBarcodeLookupApiFactory create() {
    return new AppModule_ProvideBarcodeLookupApiFactory();
  }

  public static BarcodeLookupApi provideBarcodeLookupApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBarcodeLookupApi());
  }
}
