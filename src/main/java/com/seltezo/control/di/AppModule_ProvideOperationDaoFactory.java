package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.OperationDao;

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
public final class AppModule_ProvideOperationDaoFactory implements Factory<OperationDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideOperationDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OperationDao get() {
    return provideOperationDao(dbProvider.get());
  }

  public static AppModule_ProvideOperationDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideOperationDaoFactory(dbProvider);
  }

  public static OperationDao provideOperationDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOperationDao(db));
  }
}
