/*
 * Constructs SyncWorker instances from the Context and WorkerParameters given on each call, plus
 * thirteen DAO, network API and token store dependencies held behind providers. create only stores
 * the providers, get resolves every one of them and passes the results to newInstance, which
 * invokes the SyncWorker constructor. Each hand-off between these methods is positional, so all of
 * them must keep one parameter order.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seltezo.control.data.db.CustomerOrderDao;
import com.seltezo.control.data.db.EdmDocumentDao;
import com.seltezo.control.data.db.OrganizationDao;
import com.seltezo.control.data.db.ProductDao;
import com.seltezo.control.data.db.SyncActionDao;
import com.seltezo.control.data.db.TaskDao;
import com.seltezo.control.data.network.CustomerOrderApi;
import com.seltezo.control.data.network.EdmApi;
import com.seltezo.control.data.network.OrganizationApi;
import com.seltezo.control.data.network.ProductApi;
import com.seltezo.control.data.network.StockApi;
import com.seltezo.control.data.network.TaskApi;
import com.seltezo.control.data.store.AuthTokenStore;

import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SyncWorker_Factory {
  /**
   * Each field holds a provider rather than a resolved value, so every worker built triggers a
   * fresh lookup; whether that returns a shared object depends on the provider's binding.
   */
  private final Provider<SyncActionDao> syncDaoProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<OrganizationDao> organizationDaoProvider;

  private final Provider<StockApi> stockApiProvider;

  private final Provider<OrganizationApi> orgApiProvider;

  private final Provider<ProductApi> productApiProvider;

  private final Provider<TaskApi> taskApiProvider;

  private final Provider<TaskDao> taskDaoProvider;

  private final Provider<CustomerOrderApi> customerOrderApiProvider;

  private final Provider<CustomerOrderDao> customerOrderDaoProvider;

  private final Provider<EdmApi> edmApiProvider;

  private final Provider<EdmDocumentDao> edmDocumentDaoProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  /**
   * Private, so construction goes through create; each assignment keeps the order of the parameter
   * list.
   */
  private SyncWorker_Factory(Provider<SyncActionDao> syncDaoProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<OrganizationDao> organizationDaoProvider, Provider<StockApi> stockApiProvider,
      Provider<OrganizationApi> orgApiProvider, Provider<ProductApi> productApiProvider,
      Provider<TaskApi> taskApiProvider, Provider<TaskDao> taskDaoProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerOrderDao> customerOrderDaoProvider, Provider<EdmApi> edmApiProvider,
      Provider<EdmDocumentDao> edmDocumentDaoProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    this.syncDaoProvider = syncDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.organizationDaoProvider = organizationDaoProvider;
    this.stockApiProvider = stockApiProvider;
    this.orgApiProvider = orgApiProvider;
    this.productApiProvider = productApiProvider;
    this.taskApiProvider = taskApiProvider;
    this.taskDaoProvider = taskDaoProvider;
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.customerOrderDaoProvider = customerOrderDaoProvider;
    this.edmApiProvider = edmApiProvider;
    this.edmDocumentDaoProvider = edmDocumentDaoProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  /**
   * Java evaluates the arguments left to right, so all thirteen providers are asked in field order
   * before the worker exists; an exception from any of them leaves no worker built.
   */
  public SyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncDaoProvider.get(), productDaoProvider.get(), organizationDaoProvider.get(), stockApiProvider.get(), orgApiProvider.get(), productApiProvider.get(), taskApiProvider.get(), taskDaoProvider.get(), customerOrderApiProvider.get(), customerOrderDaoProvider.get(), edmApiProvider.get(), edmDocumentDaoProvider.get(), tokenStoreProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are only asked once get is called.
   */
  public static SyncWorker_Factory create(Provider<SyncActionDao> syncDaoProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<OrganizationDao> organizationDaoProvider, Provider<StockApi> stockApiProvider,
      Provider<OrganizationApi> orgApiProvider, Provider<ProductApi> productApiProvider,
      Provider<TaskApi> taskApiProvider, Provider<TaskDao> taskDaoProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerOrderDao> customerOrderDaoProvider, Provider<EdmApi> edmApiProvider,
      Provider<EdmDocumentDao> edmDocumentDaoProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    return new SyncWorker_Factory(syncDaoProvider, productDaoProvider, organizationDaoProvider, stockApiProvider, orgApiProvider, productApiProvider, taskApiProvider, taskDaoProvider, customerOrderApiProvider, customerOrderDaoProvider, edmApiProvider, edmDocumentDaoProvider, tokenStoreProvider);
  }

  /**
   * Accepts already-resolved dependencies, so a caller holding real instances can skip the
   * providers. All thirteen types differ, so swapping two arguments fails to compile. Adding a
   * dependency means updating the fields, the constructor, create, get and this method together.
   */
  public static SyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      SyncActionDao syncDao, ProductDao productDao, OrganizationDao organizationDao,
      StockApi stockApi, OrganizationApi orgApi, ProductApi productApi, TaskApi taskApi,
      TaskDao taskDao, CustomerOrderApi customerOrderApi, CustomerOrderDao customerOrderDao,
      EdmApi edmApi, EdmDocumentDao edmDocumentDao, AuthTokenStore tokenStore) {
    return new SyncWorker(appContext, workerParams, syncDao, productDao, organizationDao, stockApi, orgApi, productApi, taskApi, taskDao, customerOrderApi, customerOrderDao, edmApi, edmDocumentDao, tokenStore);
  }
}
