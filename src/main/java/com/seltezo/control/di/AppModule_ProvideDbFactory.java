package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AppModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final Provider<Context> ctxProvider;

  private AppModule_ProvideDbFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDb(ctxProvider.get());
  }

  public static AppModule_ProvideDbFactory create(Provider<Context> ctxProvider) {
    return new AppModule_ProvideDbFactory(ctxProvider);
  }

  public static AppDatabase provideDb(Context ctx) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDb(ctx));
  }
}
