package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.CustomerOrderDao;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.network.CustomerOrderApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.CustomerOrderRepository;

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
public final class AppModule_ProvideCustomerOrderRepositoryFactory implements Factory<CustomerOrderRepository> {
  private final Provider<CustomerOrderApi> apiProvider;
  private final Provider<CustomerOrderDao> daoProvider;
  private final Provider<SyncActionDao> syncDaoProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<ActiveOrgStore> orgStoreProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideCustomerOrderRepositoryFactory(Provider<CustomerOrderApi> apiProvider, Provider<CustomerOrderDao> daoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.syncDaoProvider = syncDaoProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerOrderRepository get() {
    return provideCustomerOrderRepository(apiProvider.get(), daoProvider.get(), syncDaoProvider.get(), tokenStoreProvider.get(), orgStoreProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideCustomerOrderRepositoryFactory create(Provider<CustomerOrderApi> apiProvider, Provider<CustomerOrderDao> daoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideCustomerOrderRepositoryFactory(apiProvider, daoProvider, syncDaoProvider, tokenStoreProvider, orgStoreProvider, contextProvider);
  }

  public static CustomerOrderRepository provideCustomerOrderRepository(CustomerOrderApi api, CustomerOrderDao dao, SyncActionDao syncDao, AuthTokenStore tokenStore, ActiveOrgStore orgStore, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomerOrderRepository(api, dao, syncDao, tokenStore, orgStore, context));
  }
}
