package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.CounterpartyDao;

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
public final class AppModule_ProvideCounterpartyDaoFactory implements Factory<CounterpartyDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideCounterpartyDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CounterpartyDao get() {
    return provideCounterpartyDao(dbProvider.get());
  }

  public static AppModule_ProvideCounterpartyDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideCounterpartyDaoFactory(dbProvider);
  }

  public static CounterpartyDao provideCounterpartyDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCounterpartyDao(db));
  }
}
