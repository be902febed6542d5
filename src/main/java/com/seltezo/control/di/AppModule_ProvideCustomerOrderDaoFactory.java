package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.CustomerOrderDao;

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
public final class AppModule_ProvideCustomerOrderDaoFactory implements Factory<CustomerOrderDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideCustomerOrderDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerOrderDao get() {
    return provideCustomerOrderDao(dbProvider.get());
  }

  public static AppModule_ProvideCustomerOrderDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideCustomerOrderDaoFactory(dbProvider);
  }

  public static CustomerOrderDao provideCustomerOrderDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomerOrderDao(db));
  }
}
