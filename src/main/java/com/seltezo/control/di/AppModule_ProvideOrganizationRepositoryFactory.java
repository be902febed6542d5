package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.CounterpartyDao;
import com.seltezo.control.data.db.OrgUserDao;
import com.seltezo.control.data.db.OrganizationDao;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.network.OrganizationApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.OrganizationRepository;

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
public final class AppModule_ProvideOrganizationRepositoryFactory implements Factory<OrganizationRepository> {
  private final Provider<OrganizationApi> apiProvider;
  private final Provider<OrganizationDao> daoProvider;
  private final Provider<CounterpartyDao> counterpartyDaoProvider;
  private final Provider<OrgUserDao> orgUserDaoProvider;
  private final Provider<SyncActionDao> syncDaoProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideOrganizationRepositoryFactory(Provider<OrganizationApi> apiProvider, Provider<OrganizationDao> daoProvider, Provider<CounterpartyDao> counterpartyDaoProvider, Provider<OrgUserDao> orgUserDaoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.counterpartyDaoProvider = counterpartyDaoProvider;
    this.orgUserDaoProvider = orgUserDaoProvider;
    this.syncDaoProvider = syncDaoProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrganizationRepository get() {
    return provideOrganizationRepository(apiProvider.get(), daoProvider.get(), counterpartyDaoProvider.get(), orgUserDaoProvider.get(), syncDaoProvider.get(), tokenStoreProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideOrganizationRepositoryFactory create(Provider<OrganizationApi> apiProvider, Provider<OrganizationDao> daoProvider, Provider<CounterpartyDao> counterpartyDaoProvider, Provider<OrgUserDao> orgUserDaoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideOrganizationRepositoryFactory(apiProvider, daoProvider, counterpartyDaoProvider, orgUserDaoProvider, syncDaoProvider, tokenStoreProvider, contextProvider);
  }

  public static OrganizationRepository provideOrganizationRepository(OrganizationApi api, OrganizationDao dao, CounterpartyDao counterpartyDao, OrgUserDao orgUserDao, SyncActionDao syncDao, AuthTokenStore tokenStore, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrganizationRepository(api, dao, counterpartyDao, orgUserDao, syncDao, tokenStore, context));
  }
}
