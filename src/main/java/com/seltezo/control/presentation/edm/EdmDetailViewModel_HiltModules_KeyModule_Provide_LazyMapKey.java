package com.seltezo.control.presentation.edm;

public final class EdmDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field fails to compile if the class is renamed, but the string would not.
   */
  static EdmDetailViewModel keepFieldType;

  // Class name used as the key in the lazy class-key map
  public static String lazyClassKeyName = "com.seltezo.control.presentation.edm.EdmDetailViewModel";
}
