package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.SyncActionDao;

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
public final class AppModule_ProvideSyncActionDaoFactory implements Factory<SyncActionDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideSyncActionDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SyncActionDao get() {
    return provideSyncActionDao(dbProvider.get());
  }

  public static AppModule_ProvideSyncActionDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideSyncActionDaoFactory(dbProvider);
  }

  public static SyncActionDao provideSyncActionDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncActionDao(db));
  }
}
