/*
 * Supplies ShipmentViewModel objects for Dagger from nine providers: stock, warehouse documents,
 * products, barcode catalog, organizations, the document API, the active organization, the auth
 * token and history. create captures the providers once. get then reads one value from each
 * provider and hands them to newInstance, which forwards them to the constructor. The factory
 * holds no other state. newInstance can be called directly when the dependencies are already at
 * hand.
 */
package com.seltezo.control.presentation.shipment;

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

public final class ShipmentViewModel_Factory implements Factory<ShipmentViewModel> {
  /**
   * There is one provider per constructor parameter, kept in the same order as the
   * ShipmentViewModel constructor.
   */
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
   * The constructor is private, so instances come only through create. The providers are stored as
   * given and are not read until get.
   */
  private ShipmentViewModel_Factory(Provider<StockRepository> stockRepositoryProvider,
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
  public ShipmentViewModel get() {
    // Every call reads each provider again and builds a new view model, so two get calls yield two
    // separate ShipmentViewModel objects. Whether the dependencies inside them are shared depends
    // on what each provider returns.
    return newInstance(stockRepositoryProvider.get(), documentRepositoryProvider.get(), productRepositoryProvider.get(), barcodeCatalogRepositoryProvider.get(), organizationRepositoryProvider.get(), documentApiProvider.get(), activeOrgStoreProvider.get(), tokenStoreProvider.get(), historyStoreProvider.get());
  }

  public static ShipmentViewModel_Factory create(
      Provider<StockRepository> stockRepositoryProvider,
      Provider<WarehouseDocumentRepository> documentRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BarcodeCatalogRepository> barcodeCatalogRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<DocumentApi> documentApiProvider, Provider<ActiveOrgStore> activeOrgStoreProvider,
      Provider<AuthTokenStore> tokenStoreProvider, Provider<HistoryStore> historyStoreProvider) {
    // The argument order matches the private constructor's parameters. Each provider has a
    // different type, so a swapped pair fails to compile.
    return new ShipmentViewModel_Factory(stockRepositoryProvider, documentRepositoryProvider, productRepositoryProvider, barcodeCatalogRepositoryProvider, organizationRepositoryProvider, documentApiProvider, activeOrgStoreProvider, tokenStoreProvider, historyStoreProvider);
  }

  public static ShipmentViewModel newInstance(StockRepository stockRepository,
      WarehouseDocumentRepository documentRepository, ProductRepository productRepository,
      BarcodeCatalogRepository barcodeCatalogRepository,
      OrganizationRepository organizationRepository, DocumentApi documentApi,
      ActiveOrgStore activeOrgStore, AuthTokenStore tokenStore, HistoryStore historyStore) {
    // The nine dependencies are passed in declaration order. Adding a dependency to
    // ShipmentViewModel also needs a new field, new constructor and create parameters, and another
    // provider read in get.
    return new ShipmentViewModel(stockRepository, documentRepository, productRepository, barcodeCatalogRepository, organizationRepository, documentApi, activeOrgStore, tokenStore, historyStore);
  }
}
