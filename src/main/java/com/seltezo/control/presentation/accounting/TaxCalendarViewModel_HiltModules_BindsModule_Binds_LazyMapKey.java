/*
 * Holds the string form of TaxCalendarViewModel's class key for BindsModule, and the typed static
 * field keeps that class referenced.
 */
package com.seltezo.control.presentation.accounting;

/**
 * @see TaxCalendarViewModel_HiltModules.BindsModule
 */
public final class TaxCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TaxCalendarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.accounting.TaxCalendarViewModel";
}
