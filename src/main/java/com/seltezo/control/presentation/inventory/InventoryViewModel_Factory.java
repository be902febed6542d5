/*
 * Builds InventoryViewModel instances from three providers: products, inventory and the active
 * organization store. create stores them in a new factory. Each get resolves all three and passes
 * them to newInstance, so every call constructs a fresh view model. No result is kept between
 * calls, and any sharing of repositories comes from the providers' own scoping.
 */
package com.seltezo.control.presentation.inventory;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.InventoryRepository;
import com.seltezo.control.domain.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InventoryViewModel_Factory implements Factory<InventoryViewModel> {
  private final Provider<ProductRepository> productRepoProvider;

  private final Provider<InventoryRepository> inventoryRepoProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  /**
   * The constructor is private, so create is the only way to build a factory.
   */
  private InventoryViewModel_Factory(Provider<ProductRepository> productRepoProvider,
      Provider<InventoryRepository> inventoryRepoProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    this.productRepoProvider = productRepoProvider;
    this.inventoryRepoProvider = inventoryRepoProvider;
    this.orgStoreProvider = orgStoreProvider;
  }

  @Override
  public InventoryViewModel get() {
    // Providers are resolved in the order of the view model constructor's parameters, products
    // first and the organization store last.
    return newInstance(productRepoProvider.get(), inventoryRepoProvider.get(), orgStoreProvider.get());
  }

  public static InventoryViewModel_Factory create(
      Provider<ProductRepository> productRepoProvider,
      Provider<InventoryRepository> inventoryRepoProvider,
      Provider<ActiveOrgStore> orgStoreProvider) {
    return new InventoryViewModel_Factory(productRepoProvider, inventoryRepoProvider, orgStoreProvider);
  }

  /**
   * Lets code that already holds the three dependencies create the view model without going
   * through providers.
   */
  public static InventoryViewModel newInstance(ProductRepository productRepo,
      InventoryRepository inventoryRepo, ActiveOrgStore orgStore) {
    return new InventoryViewModel(productRepo, inventoryRepo, orgStore);
  }
}
