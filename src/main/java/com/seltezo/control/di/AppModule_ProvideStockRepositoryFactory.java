package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.AppDatabase;
import com.seltezo.control.data.db.OperationDao;
import com.seltezo.control.data.db.ProductDao;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.network.StockApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.domain.StockRepository;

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
public final class AppModule_ProvideStockRepositoryFactory implements Factory<StockRepository> {
  private final Provider<StockApi> apiProvider;
  private final Provider<SyncActionDao> syncDaoProvider;
  private final Provider<ProductDao> productDaoProvider;
  private final Provider<OperationDao> operationDaoProvider;
  private final Provider<AppDatabase> dbProvider;
  private final Provider<ProductRepository> productRepositoryProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideStockRepositoryFactory(Provider<StockApi> apiProvider, Provider<SyncActionDao> syncDaoProvider, Provider<ProductDao> productDaoProvider, Provider<OperationDao> operationDaoProvider, Provider<AppDatabase> dbProvider, Provider<ProductRepository> productRepositoryProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.syncDaoProvider = syncDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.operationDaoProvider = operationDaoProvider;
    this.dbProvider = dbProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StockRepository get() {
    return provideStockRepository(apiProvider.get(), syncDaoProvider.get(), productDaoProvider.get(), operationDaoProvider.get(), dbProvider.get(), productRepositoryProvider.get(), tokenStoreProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideStockRepositoryFactory create(Provider<StockApi> apiProvider, Provider<SyncActionDao> syncDaoProvider, Provider<ProductDao> productDaoProvider, Provider<OperationDao> operationDaoProvider, Provider<AppDatabase> dbProvider, Provider<ProductRepository> productRepositoryProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideStockRepositoryFactory(apiProvider, syncDaoProvider, productDaoProvider, operationDaoProvider, dbProvider, productRepositoryProvider, tokenStoreProvider, contextProvider);
  }

  public static StockRepository provideStockRepository(StockApi api, SyncActionDao syncDao, ProductDao productDao, OperationDao operationDao, AppDatabase db, ProductRepository productRepository, AuthTokenStore tokenStore, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStockRepository(api, syncDao, productDao, operationDao, db, productRepository, tokenStore, context));
  }
}
