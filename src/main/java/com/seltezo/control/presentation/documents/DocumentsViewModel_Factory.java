/*
 * Builds DocumentsViewModel instances for Dagger. create stores a provider for the
 * warehouse-document repository and one for the active-org store, and each get call asks both
 * providers for a value and hands them to newInstance, producing a new view model per call.
 */
package com.seltezo.control.presentation.documents;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.WarehouseDocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  private final Provider<WarehouseDocumentRepository> repoProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private DocumentsViewModel_Factory(Provider<WarehouseDocumentRepository> repoProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    this.repoProvider = repoProvider;
    this.orgStoreProvider = orgStoreProvider;
  }

  @Override
  public DocumentsViewModel get() {
    // The repository provider is asked before the org store provider, because arguments are
    // evaluated left to right.
    return newInstance(repoProvider.get(), orgStoreProvider.get());
  }

  public static DocumentsViewModel_Factory create(
      Provider<WarehouseDocumentRepository> repoProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    return new DocumentsViewModel_Factory(repoProvider, orgStoreProvider);
  }

  public static DocumentsViewModel newInstance(WarehouseDocumentRepository repo,
      ActiveOrgStore orgStore) {
    return new DocumentsViewModel(repo, orgStore);
  }
}
