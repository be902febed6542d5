package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.ProductDao;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.network.ProductApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.ProductRepository;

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
public final class AppModule_ProvideProductRepoFactory implements Factory<ProductRepository> {
  private final Provider<ProductApi> apiProvider;
  private final Provider<ProductDao> daoProvider;
  private final Provider<SyncActionDao> syncDaoProvider;
  private final Provider<ActiveOrgStore> orgStoreProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideProductRepoFactory(Provider<ProductApi> apiProvider, Provider<ProductDao> daoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.syncDaoProvider = syncDaoProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductRepository get() {
    return provideProductRepo(apiProvider.get(), daoProvider.get(), syncDaoProvider.get(), orgStoreProvider.get(), tokenStoreProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideProductRepoFactory create(Provider<ProductApi> apiProvider, Provider<ProductDao> daoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideProductRepoFactory(apiProvider, daoProvider, syncDaoProvider, orgStoreProvider, tokenStoreProvider, contextProvider);
  }

  public static ProductRepository provideProductRepo(ProductApi api, ProductDao dao, SyncActionDao syncDao, ActiveOrgStore orgStore, AuthTokenStore tokenStore, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProductRepo(api, dao, syncDao, orgStore, tokenStore, context));
  }
}
