package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.BarcodeCatalogDao;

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
public final class AppModule_ProvideBarcodeCatalogDaoFactory implements Factory<BarcodeCatalogDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideBarcodeCatalogDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BarcodeCatalogDao get() {
    return provideBarcodeCatalogDao(dbProvider.get());
  }

  public static AppModule_ProvideBarcodeCatalogDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideBarcodeCatalogDaoFactory(dbProvider);
  }

  public static BarcodeCatalogDao provideBarcodeCatalogDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBarcodeCatalogDao(db));
  }
}
