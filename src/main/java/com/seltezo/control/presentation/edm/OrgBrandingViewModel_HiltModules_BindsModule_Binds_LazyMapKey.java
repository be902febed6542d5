/*
 * Keeps a static field of the view model type and its class name string, which serve as the lazy
 * map key for the BindsModule entry.
 */
package com.seltezo.control.presentation.edm;

public final class OrgBrandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrgBrandingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.edm.OrgBrandingViewModel";
}
