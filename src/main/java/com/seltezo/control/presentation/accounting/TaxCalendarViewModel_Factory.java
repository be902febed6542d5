/*
 * Creates TaxCalendarViewModel objects for Dagger from providers of the organization repository,
 * the task repository and the active organization store. get resolves the three providers on each
 * call and forwards them to newInstance, which calls the constructor. No instance is kept, so each
 * call gives a new view model.
 */
package com.seltezo.control.presentation.accounting;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.TaskRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaxCalendarViewModel_Factory implements Factory<TaxCalendarViewModel> {
  private final Provider<OrganizationRepository> orgRepoProvider;

  private final Provider<TaskRepository> taskRepoProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private TaxCalendarViewModel_Factory(Provider<OrganizationRepository> orgRepoProvider,
      Provider<TaskRepository> taskRepoProvider, Provider<ActiveOrgStore> orgStoreProvider) {
    this.orgRepoProvider = orgRepoProvider;
    this.taskRepoProvider = taskRepoProvider;
    this.orgStoreProvider = orgStoreProvider;
  }

  @Override
  public TaxCalendarViewModel get() {
    // Order is org repository, task repository, org store, matching the constructor's parameters.
    return newInstance(orgRepoProvider.get(), taskRepoProvider.get(), orgStoreProvider.get());
  }

  public static TaxCalendarViewModel_Factory create(
      Provider<OrganizationRepository> orgRepoProvider,
      Provider<TaskRepository> taskRepoProvider, Provider<ActiveOrgStore> orgStoreProvider) {
    return new TaxCalendarViewModel_Factory(orgRepoProvider, taskRepoProvider, orgStoreProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without providers.
   */
  public static TaxCalendarViewModel newInstance(OrganizationRepository orgRepo,
      TaskRepository taskRepo, ActiveOrgStore orgStore) {
    return new TaxCalendarViewModel(orgRepo, taskRepo, orgStore);
  }
}
