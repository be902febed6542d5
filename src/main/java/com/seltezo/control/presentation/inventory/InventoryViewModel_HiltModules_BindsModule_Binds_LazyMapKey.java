/*
 * Keeps a static field of the view model type and its class name string, which serve as the lazy
 * map key for the BindsModule entry.
 */
package com.seltezo.control.presentation.inventory;

public final class InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InventoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.inventory.InventoryViewModel";
}
