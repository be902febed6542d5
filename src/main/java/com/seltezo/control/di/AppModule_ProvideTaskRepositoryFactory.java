package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.db.TaskDao;
import com.seltezo.control.data.network.TaskApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.TaskRepository;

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
public final class AppModule_ProvideTaskRepositoryFactory implements Factory<TaskRepository> {
  private final Provider<TaskApi> apiProvider;
  private final Provider<TaskDao> daoProvider;
  private final Provider<SyncActionDao> syncDaoProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<ActiveOrgStore> orgStoreProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideTaskRepositoryFactory(Provider<TaskApi> apiProvider, Provider<TaskDao> daoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.syncDaoProvider = syncDaoProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskRepository get() {
    return provideTaskRepository(apiProvider.get(), daoProvider.get(), syncDaoProvider.get(), tokenStoreProvider.get(), orgStoreProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideTaskRepositoryFactory create(Provider<TaskApi> apiProvider, Provider<TaskDao> daoProvider, Provider<SyncActionDao> syncDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideTaskRepositoryFactory(apiProvider, daoProvider, syncDaoProvider, tokenStoreProvider, orgStoreProvider, contextProvider);
  }

  public static TaskRepository provideTaskRepository(TaskApi api, TaskDao dao, SyncActionDao syncDao, AuthTokenStore tokenStore, ActiveOrgStore orgStore, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTaskRepository(api, dao, syncDao, tokenStore, orgStore, context));
  }
}
