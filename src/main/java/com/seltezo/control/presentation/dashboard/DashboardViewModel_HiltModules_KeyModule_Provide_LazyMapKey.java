package com.seltezo.control.presentation.dashboard;

public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field fails to compile if the class is renamed, but the string would not.
   */
  static DashboardViewModel keepFieldType;

  // Class name used as the key in the lazy class-key map
  public static String lazyClassKeyName = "com.seltezo.control.presentation.dashboard.DashboardViewModel";
}
