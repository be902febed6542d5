/*
 * Gives the KeyModule entry ProductsViewModel's fully qualified name, plus a static field of that
 * type.
 */
package com.seltezo.control.presentation.products;

public final class ProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.products.ProductsViewModel";
}
