/*
 * Passes each command, with its accessor and callback, straight to a per-instance InventoryStore.
 */
package unnamed;

public final class InventoryHost extends HostBase {

   public final InventoryStore inventoryStore = new InventoryStore();

   public final void dispatch(InventoryCommand command, GapBuffer accessor, InventoryCallback callback) {
      this.inventoryStore.process(command, accessor, callback);
   }
}
