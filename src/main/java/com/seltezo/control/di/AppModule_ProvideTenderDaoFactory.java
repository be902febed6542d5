package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.TenderDao;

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
public final class AppModule_ProvideTenderDaoFactory implements Factory<TenderDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideTenderDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TenderDao get() {
    return provideTenderDao(dbProvider.get());
  }

  public static AppModule_ProvideTenderDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTenderDaoFactory(dbProvider);
  }

  public static TenderDao provideTenderDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTenderDao(db));
  }
}
