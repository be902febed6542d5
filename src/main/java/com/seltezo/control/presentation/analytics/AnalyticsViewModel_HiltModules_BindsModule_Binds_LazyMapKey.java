/*
 * Holds the string form of AnalyticsViewModel's class key for BindsModule, and the typed static
 * field keeps that class referenced.
 */
package com.seltezo.control.presentation.analytics;

/**
 * @see AnalyticsViewModel_HiltModules.BindsModule
 */
public final class AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AnalyticsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.analytics.AnalyticsViewModel";
}
