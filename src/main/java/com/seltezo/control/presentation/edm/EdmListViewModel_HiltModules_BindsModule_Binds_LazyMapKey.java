package com.seltezo.control.presentation.edm;

public final class EdmListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field fails to compile if the class is renamed, but the string would not.
   */
  static EdmListViewModel keepFieldType;

  // Class name used as the key in the lazy class-key map
  public static String lazyClassKeyName = "com.seltezo.control.presentation.edm.EdmListViewModel";
}
