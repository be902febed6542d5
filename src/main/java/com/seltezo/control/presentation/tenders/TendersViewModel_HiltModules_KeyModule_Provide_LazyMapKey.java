/*
 * Keeps TendersViewModel's qualified name as a string for the KeyModule map key, beside a static
 * field of that type.
 */
package com.seltezo.control.presentation.tenders;

public final class TendersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seltezo.control.presentation.tenders.TendersViewModel";

  static TendersViewModel keepFieldType;
}
