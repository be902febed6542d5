package com.seltezo.control.presentation.support;

public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must match the view model's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.seltezo.control.presentation.support.SupportViewModel";

  // Expose the type for the LazyClassKey
  static SupportViewModel keepFieldType;
}
