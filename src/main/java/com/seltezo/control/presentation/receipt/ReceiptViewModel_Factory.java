/*
 * Builds ReceiptViewModel instances for Dagger from nine providers covering stock, documents,
 * products, barcodes, organizations, the document API, the active organization, the token store
 * and history. create only stores the providers. get resolves all nine in constructor order and
 * hands them to newInstance, which calls the constructor. No state is held besides the providers,
 * so each get call yields a separate view model.
 */
package com.seltezo.control.presentation.receipt;

import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.HistoryStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.BarcodeCatalogRepository;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.domain.StockRepository;
import com.seltezo.control.domain.WarehouseDocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the graph can request ReceiptViewModel through get without
 * knowing its constructor.
 */
public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  private final Provider<StockRepository> stockRepositoryProvider;

  private final Provider<WarehouseDocumentRepository> documentRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<BarcodeCatalogRepository> barcodeCatalogRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<DocumentApi> documentApiProvider;

  private final Provider<ActiveOrgStore> activeOrgStoreProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<HistoryStore> historyStoreProvider;

  /**
   * Private, so instances come only through create; the argument order matches create and the
   * ReceiptViewModel constructor.
   */
  private ReceiptViewModel_Factory(Provider<StockRepository> stockRepositoryProvider,
      Provider<WarehouseDocumentRepository> documentRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BarcodeCatalogRepository> barcodeCatalogRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<DocumentApi> documentApiProvider, Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider, Provider<HistoryStore> historyStoreProvider) {
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.barcodeCatalogRepositoryProvider = barcodeCatalogRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.documentApiProvider = documentApiProvider;
    this.activeOrgStoreProvider = activeOrgStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.historyStoreProvider = historyStoreProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // Each call resolves every provider once more and builds a new view model; if any provider
    // throws, no view model is built and nothing is cached.
    return newInstance(stockRepositoryProvider.get(), documentRepositoryProvider.get(), productRepositoryProvider.get(), barcodeCatalogRepositoryProvider.get(), organizationRepositoryProvider.get(), documentApiProvider.get(), activeOrgStoreProvider.get(), tokenStoreProvider.get(), historyStoreProvider.get());
  }

  /**
   * Returns a new factory each time it is called and resolves none of the providers at this point.
   */
  public static ReceiptViewModel_Factory create(Provider<StockRepository> stockRepositoryProvider,
      Provider<WarehouseDocumentRepository> documentRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BarcodeCatalogRepository> barcodeCatalogRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<DocumentApi> documentApiProvider, Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider, Provider<HistoryStore> historyStoreProvider) {
    return new ReceiptViewModel_Factory(stockRepositoryProvider, documentRepositoryProvider, productRepositoryProvider, barcodeCatalogRepositoryProvider, organizationRepositoryProvider, documentApiProvider, activeOrgStoreProvider, tokenStoreProvider, historyStoreProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them to the constructor unchanged, so
   * get and direct callers build the view model the same way.
   */
  public static ReceiptViewModel newInstance(StockRepository stockRepository,
      WarehouseDocumentRepository documentRepository, ProductRepository productRepository,
      BarcodeCatalogRepository barcodeCatalogRepository,
      OrganizationRepository organizationRepository, DocumentApi documentApi,
      ActiveOrgStore activeOrgStore, AuthTokenStore tokenStore, HistoryStore historyStore) {
    return new ReceiptViewModel(stockRepository, documentRepository, productRepository, barcodeCatalogRepository, organizationRepository, documentApi, activeOrgStore, tokenStore, historyStore);
  }
}
