package com.seltezo.control.presentation.security;

public final class AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must match the view model's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.seltezo.control.presentation.security.AppLockViewModel"
  ;

  // Expose the type for the LazyClassKey
  static AppLockViewModel keepFieldType;
}
