/*
 * Holds the string form of TaxCalendarViewModel's class key for KeyModule, and the typed static
 * field keeps that class referenced.
 */
package com.seltezo.control.presentation.accounting;

/**
 * @see TaxCalendarViewModel_HiltModules.KeyModule
 */
public final class TaxCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TaxCalendarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.accounting.TaxCalendarViewModel";
}
