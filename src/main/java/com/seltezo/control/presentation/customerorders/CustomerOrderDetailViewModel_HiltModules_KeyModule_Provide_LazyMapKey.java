/*
 * Names CustomerOrderDetailViewModel as a string for KeyModule's lazy map key. The static field
 * keeps the type referenced.
 */
package com.seltezo.control.presentation.customerorders;

public final class CustomerOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomerOrderDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.customerorders.CustomerOrderDetailViewModel";
}
