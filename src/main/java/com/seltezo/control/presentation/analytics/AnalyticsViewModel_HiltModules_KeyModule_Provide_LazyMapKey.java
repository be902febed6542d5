/*
 * Holds the string form of AnalyticsViewModel's class key for KeyModule, and the typed static
 * field keeps that class referenced.
 */
package com.seltezo.control.presentation.analytics;

/**
 * @see AnalyticsViewModel_HiltModules.KeyModule
 */
public final class AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AnalyticsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.analytics.AnalyticsViewModel";
}
