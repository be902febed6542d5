/*
 * Builds DeadlineWorker objects from the Context and WorkerParameters given at run time plus four
 * held providers: an OrganizationRepository, a TaskApi, an AuthTokenStore and a NotificationDao.
 * The assisted-factory wrapper calls get for each worker. get resolves all four providers at that
 * moment and passes the six values to newInstance, which calls the worker constructor in the same
 * order.
 */
package com.seltezo.control.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.network.TaskApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Provider;

public final class DeadlineWorker_Factory {
  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<TaskApi> taskApiProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private DeadlineWorker_Factory(Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<TaskApi> taskApiProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.taskApiProvider = taskApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  public DeadlineWorker get(Context appContext, WorkerParameters params) {
    // Providers are read left to right on each call. If one throws, no worker is built and the
    // providers after it are not read.
    return newInstance(appContext, params, orgRepositoryProvider.get(), taskApiProvider.get(), tokenStoreProvider.get(), notificationDaoProvider.get());
  }

  public static DeadlineWorker_Factory create(
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<TaskApi> taskApiProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new DeadlineWorker_Factory(orgRepositoryProvider, taskApiProvider, tokenStoreProvider, notificationDaoProvider);
  }

  /**
   * Adding or reordering a worker dependency requires this signature, the fields and create to
   * change together.
   */
  public static DeadlineWorker newInstance(Context appContext, WorkerParameters params,
      OrganizationRepository orgRepository, TaskApi taskApi, AuthTokenStore tokenStore,
      NotificationDao notificationDao) {
    return new DeadlineWorker(appContext, params, orgRepository, taskApi, tokenStore, notificationDao);
  }
}
