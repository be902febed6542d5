/*
 * Keeps a static field of the view model type and its class name string, which serve as the lazy
 * map key for the KeyModule entry.
 */
package com.seltezo.control.presentation.edm;

public final class InvoiceCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InvoiceCreateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.edm.InvoiceCreateViewModel";
}
