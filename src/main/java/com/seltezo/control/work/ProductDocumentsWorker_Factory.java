/*
 * Builds ProductDocumentsWorker instances by pairing the Context and WorkerParameters given on
 * each call with four dependencies held behind injected providers. create stores the providers,
 * get resolves them and hands everything to newInstance, which calls the worker constructor
 * directly.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.network.ProductApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class ProductDocumentsWorker_Factory {
  /**
   * Providers are stored rather than their values, so each get call asks them again; whether that
   * yields a fresh or a shared object depends on their bindings.
   */
  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<ProductApi> productApiProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  /**
   * Private, so instances come only through create.
   */
  private ProductDocumentsWorker_Factory(Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ProductApi> productApiProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.productApiProvider = productApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  /**
   * Context and WorkerParameters change with each run and come from no provider, so they arrive as
   * arguments while the other four are fetched here, left to right.
   */
  public ProductDocumentsWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, orgRepositoryProvider.get(), productApiProvider.get(), tokenStoreProvider.get(), notificationDaoProvider.get());
  }

  public static ProductDocumentsWorker_Factory create(
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ProductApi> productApiProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new ProductDocumentsWorker_Factory(orgRepositoryProvider, productApiProvider, tokenStoreProvider, notificationDaoProvider);
  }

  public static ProductDocumentsWorker newInstance(Context appContext,
      WorkerParameters workerParams, OrganizationRepository orgRepository, ProductApi productApi,
      AuthTokenStore tokenStore, NotificationDao notificationDao) {
    // Arguments are positional, so their order must match the ProductDocumentsWorker constructor.
    return new ProductDocumentsWorker(appContext, workerParams, orgRepository, productApi, tokenStore, notificationDao);
  }
}
