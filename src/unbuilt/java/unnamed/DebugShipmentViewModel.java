/*
 * View model for a shipment form that extends the counterparty form model and adds stock and
 * warehouse-document repositories plus a selected product id. It starts from an all-empty
 * ShipmentState under the key "DEBUG_SHIPMENT". Picked products are turned into
 * ProductUpdateAction updates, and resetState rebuilds the state from the current value.
 */
package unnamed;

import android.util.Log;

import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.Product;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.domain.StockRepository;
import com.seltezo.control.domain.WarehouseDocumentRepository;

public final class DebugShipmentViewModel extends CounterpartyFormViewModel {

   public Long selectedProductId;
   public final StockRepository stockRepository;
   public final WarehouseDocumentRepository warehouseDocumentRepository;

   public DebugShipmentViewModel(StockRepository stockRepository, WarehouseDocumentRepository warehouseDocumentRepository, ProductRepository productRepository, OrganizationRepository organizationRepository, DocumentApi documentApi, ActiveOrgStore activeOrgStore, AuthTokenStore authTokenStore, DispatcherProvider dispatcherProvider) {
      // The initial state has empty lists, blank strings, "0" in one string slot, null optionals
      // and false flags; the remaining dependencies and the key are passed on to the parent.
      super(new ShipmentState(null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, null, "", "", "", "", "", "", "", "", "", "0", null, EmptyList.INSTANCE, false, false, false, null, false, false, EmptyList.INSTANCE), organizationRepository, productRepository, documentApi, activeOrgStore, authTokenStore, dispatcherProvider, "DEBUG_SHIPMENT");
      this.stockRepository = stockRepository;
      this.warehouseDocumentRepository = warehouseDocumentRepository;
   }

   @Override
   public final void onProductPicked(Product product) {
      // A locked product is applied with action variant 0 and returns at once without logging.
      // Only unlocked products reach the log line and variant 1.
      if (product.isLocked()) {
         this.applyUpdate(new ProductUpdateAction(product, 0));
         return;
      }
      Log.d("ProductSelect", "Выбран товар: ID=" + product.getId() + ", Name=" + product.getName());
      this.applyUpdate(new ProductUpdateAction(product, 1));
   }

   public final void resetState() {
      StateFlowImpl state = this.state;
      ShipmentState value = (ShipmentState) state.getValue();
      // copyDefault receives the current value, nulls for every nullable slot, false flags, an
      // empty list and the bitmask 33554431, and builds the reset copy from these.
      ShipmentState reset = ShipmentState.copyDefault(value, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false, false, EmptyList.INSTANCE, 33554431);
      // The reset copy replaces the state value in one updateState call; null is passed as the
      // first argument.
      state.updateState(null, reset);
   }
}
