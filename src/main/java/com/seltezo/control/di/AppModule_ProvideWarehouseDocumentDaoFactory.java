package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.WarehouseDocumentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AppModule_ProvideWarehouseDocumentDaoFactory implements Factory<WarehouseDocumentDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideWarehouseDocumentDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WarehouseDocumentDao get() {
    return provideWarehouseDocumentDao(dbProvider.get());
  }

  public static AppModule_ProvideWarehouseDocumentDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideWarehouseDocumentDaoFactory(dbProvider);
  }

  public static WarehouseDocumentDao provideWarehouseDocumentDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWarehouseDocumentDao(db));
  }
}
