/*
 * Keeps the view model's fully qualified class name as a string for the BindsModule map key,
 * beside a static field declared with that class type.
 */
package com.seltezo.control.presentation.sync;

public final class SyncStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seltezo.control.presentation.sync.SyncStatusViewModel";

  static SyncStatusViewModel keepFieldType;
}
