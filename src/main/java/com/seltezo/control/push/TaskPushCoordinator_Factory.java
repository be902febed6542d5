/*
 * Builds TaskPushCoordinator objects for Dagger from six dependencies: an Android Context, the
 * auth token store, the organization repository, the task API, the task-seen store and the
 * notification DAO. create keeps the providers. get pulls one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.seltezo.control.push;

import android.content.Context;

import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.network.TaskApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskPushCoordinator_Factory implements Factory<TaskPushCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenStore> authTokenStoreProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<TaskApi> taskApiProvider;

  private final Provider<TaskSeenStore> taskSeenStoreProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private TaskPushCoordinator_Factory(Provider<Context> contextProvider,
      Provider<AuthTokenStore> authTokenStoreProvider,
      Provider<OrganizationRepository> orgRepositoryProvider, Provider<TaskApi> taskApiProvider,
      Provider<TaskSeenStore> taskSeenStoreProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.contextProvider = contextProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.taskApiProvider = taskApiProvider;
    this.taskSeenStoreProvider = taskSeenStoreProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public TaskPushCoordinator get() {
    // Providers are read left to right in constructor order. If any get throws, no coordinator is
    // built and the providers after it are not queried.
    return newInstance(contextProvider.get(), authTokenStoreProvider.get(), orgRepositoryProvider.get(), taskApiProvider.get(), taskSeenStoreProvider.get(), notificationDaoProvider.get());
  }

  /**
   * create calls no provider, so building the factory costs nothing until get is first used.
   */
  public static TaskPushCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<AuthTokenStore> authTokenStoreProvider,
      Provider<OrganizationRepository> orgRepositoryProvider, Provider<TaskApi> taskApiProvider,
      Provider<TaskSeenStore> taskSeenStoreProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new TaskPushCoordinator_Factory(contextProvider, authTokenStoreProvider, orgRepositoryProvider, taskApiProvider, taskSeenStoreProvider, notificationDaoProvider);
  }

  /**
   * Lets callers that already hold the six objects build a coordinator without providers. The
   * argument order must match the constructor's.
   */
  public static TaskPushCoordinator newInstance(Context context, AuthTokenStore authTokenStore,
      OrganizationRepository orgRepository, TaskApi taskApi, TaskSeenStore taskSeenStore,
      NotificationDao notificationDao) {
    return new TaskPushCoordinator(context, authTokenStore, orgRepository, taskApi, taskSeenStore, notificationDao);
  }
}
