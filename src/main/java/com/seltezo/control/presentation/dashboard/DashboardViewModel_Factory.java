/*
 * Builds DashboardViewModel instances for Dagger from seven providers. create wraps the providers
 * in a factory, and each get call pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor. The factory keeps only the providers, so
 * nothing is resolved until get runs, and each get call builds a new view model. newInstance can
 * also be called directly when all seven dependencies are already built.
 */
package com.seltezo.control.presentation.dashboard;

import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.DashboardActionOrderStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.domain.TaskRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Providers are held rather than resolved values so that each get call can ask them again;
   * whether they return shared or new objects depends on how they are bound elsewhere.
   */
  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<ActiveOrgStore> activeOrgStoreProvider;

  private final Provider<DashboardActionOrderStore> actionOrderStoreProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  /**
   * Private, so within this class only create builds a factory, and the providers stay unresolved
   * until get.
   */
  private DashboardViewModel_Factory(Provider<NotificationDao> notificationDaoProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<DashboardActionOrderStore> actionOrderStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.activeOrgStoreProvider = activeOrgStoreProvider;
    this.actionOrderStoreProvider = actionOrderStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Arguments are evaluated left to right, so the notification provider is asked first and the
    // token store provider last; if one throws, the later ones are never asked and no view model
    // is built.
    return newInstance(notificationDaoProvider.get(), productRepositoryProvider.get(), taskRepositoryProvider.get(), organizationRepositoryProvider.get(), activeOrgStoreProvider.get(), actionOrderStoreProvider.get(), tokenStoreProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<NotificationDao> notificationDaoProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<DashboardActionOrderStore> actionOrderStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    return new DashboardViewModel_Factory(notificationDaoProvider, productRepositoryProvider, taskRepositoryProvider, organizationRepositoryProvider, activeOrgStoreProvider, actionOrderStoreProvider, tokenStoreProvider);
  }

  public static DashboardViewModel newInstance(NotificationDao notificationDao,
      ProductRepository productRepository, TaskRepository taskRepository,
      OrganizationRepository organizationRepository, ActiveOrgStore activeOrgStore,
      DashboardActionOrderStore actionOrderStore, AuthTokenStore tokenStore) {
    // Argument order must match the view model constructor; since the seven types all differ, a
    // swap fails to compile.
    return new DashboardViewModel(notificationDao, productRepository, taskRepository, organizationRepository, activeOrgStore, actionOrderStore, tokenStore);
  }
}
