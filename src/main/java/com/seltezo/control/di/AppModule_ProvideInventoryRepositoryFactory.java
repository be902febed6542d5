package com.seltezo.control.di;

import com.seltezo.control.data.repo.InventoryRepositoryImpl;
import com.seltezo.control.domain.InventoryRepository;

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
public final class AppModule_ProvideInventoryRepositoryFactory implements Factory<InventoryRepository> {
  private final Provider<InventoryRepositoryImpl> implProvider;

  private AppModule_ProvideInventoryRepositoryFactory(Provider<InventoryRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public InventoryRepository get() {
    return provideInventoryRepository(implProvider.get());
  }

  public static AppModule_ProvideInventoryRepositoryFactory create(Provider<InventoryRepositoryImpl> implProvider) {
    return new AppModule_ProvideInventoryRepositoryFactory(implProvider);
  }

  public static InventoryRepository provideInventoryRepository(InventoryRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInventoryRepository(impl));
  }
}
