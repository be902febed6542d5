package com.seltezo.control.di;

import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.EdmDocumentDao;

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
public final class AppModule_ProvideEdmDocumentDaoFactory implements Factory<EdmDocumentDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideEdmDocumentDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EdmDocumentDao get() {
    return provideEdmDocumentDao(dbProvider.get());
  }

  public static AppModule_ProvideEdmDocumentDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideEdmDocumentDaoFactory(dbProvider);
  }

  public static EdmDocumentDao provideEdmDocumentDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEdmDocumentDao(db));
  }
}
