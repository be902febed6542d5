package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.OrganizationDao;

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
public final class AppModule_ProvideOrganizationDaoFactory implements Factory<OrganizationDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideOrganizationDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OrganizationDao get() {
    return provideOrganizationDao(dbProvider.get());
  }

  public static AppModule_ProvideOrganizationDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideOrganizationDaoFactory(dbProvider);
  }

  public static OrganizationDao provideOrganizationDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrganizationDao(db));
  }
}
