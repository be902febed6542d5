/*
 * Names CustomerOrdersViewModel as a string for its lazy map key. The static field keeps the type
 * referenced.
 */
package com.seltezo.control.presentation.customerorders;

public final class CustomerOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CustomerOrdersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.customerorders.CustomerOrdersViewModel";
}
