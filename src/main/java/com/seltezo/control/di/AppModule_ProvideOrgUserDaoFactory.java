package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.OrgUserDao;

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
public final class AppModule_ProvideOrgUserDaoFactory implements Factory<OrgUserDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideOrgUserDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OrgUserDao get() {
    return provideOrgUserDao(dbProvider.get());
  }

  public static AppModule_ProvideOrgUserDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideOrgUserDaoFactory(dbProvider);
  }

  public static OrgUserDao provideOrgUserDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrgUserDao(db));
  }
}
