/*
 * Builds TaskViewModel instances for Dagger from four providers: a task repository, an active
 * organization store, an organization repository and a context. create captures the providers, and
 * get resolves all four on each call and passes them through newInstance to the constructor. How
 * long any one dependency lives depends on its provider's scope. Adding a constructor parameter
 * means adding a field, a create parameter and a newInstance argument here, all in the same
 * position.
 */
package com.seltezo.control.presentation.tasks;

import android.content.Context;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.TaskRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskViewModel_Factory implements Factory<TaskViewModel> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<Context> contextProvider;

  private TaskViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider,
      Provider<OrganizationRepository> orgRepositoryProvider, Provider<Context> contextProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskViewModel get() {
    // Each get resolves the providers again, in constructor order, so a new view model never
    // reuses values captured by an earlier call unless the provider itself returns a cached one.
    return newInstance(taskRepositoryProvider.get(), orgStoreProvider.get(), orgRepositoryProvider.get(), contextProvider.get());
  }

  public static TaskViewModel_Factory create(
      Provider<TaskRepository> taskRepositoryProvider, Provider<ActiveOrgStore> orgStoreProvider,
      Provider<OrganizationRepository> orgRepositoryProvider, Provider<Context> contextProvider) {
    return new TaskViewModel_Factory(taskRepositoryProvider, orgStoreProvider, orgRepositoryProvider, contextProvider);
  }

  /**
   * Static entry point that takes dependencies directly, so providers are not needed to build the
   * view model.
   */
  public static TaskViewModel newInstance(TaskRepository taskRepository, ActiveOrgStore orgStore,
      OrganizationRepository orgRepository, Context context) {
    return new TaskViewModel(taskRepository, orgStore, orgRepository, context);
  }
}
