package com.seltezo.control.di;

import com.seltezo.control.data.repo.WarehouseDocumentRepositoryImpl;
import com.seltezo.control.domain.WarehouseDocumentRepository;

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
public final class AppModule_ProvideWarehouseDocumentRepositoryFactory implements Factory<WarehouseDocumentRepository> {
  private final Provider<WarehouseDocumentRepositoryImpl> implProvider;

  private AppModule_ProvideWarehouseDocumentRepositoryFactory(Provider<WarehouseDocumentRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public WarehouseDocumentRepository get() {
    return provideWarehouseDocumentRepository(implProvider.get());
  }

  public static AppModule_ProvideWarehouseDocumentRepositoryFactory create(Provider<WarehouseDocumentRepositoryImpl> implProvider) {
    return new AppModule_ProvideWarehouseDocumentRepositoryFactory(implProvider);
  }

  public static WarehouseDocumentRepository provideWarehouseDocumentRepository(WarehouseDocumentRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWarehouseDocumentRepository(impl));
  }
}
