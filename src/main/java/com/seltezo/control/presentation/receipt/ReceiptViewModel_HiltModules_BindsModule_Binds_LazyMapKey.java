package com.seltezo.control.presentation.receipt;

/**
 * Holds the class name used as the lazy map key of {@link ReceiptViewModel} in the binds module.
 */
public final class ReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the keyed view model class.
   */
  public static String lazyClassKeyName = "com.seltezo.control.presentation.receipt.ReceiptViewModel";

  /**
   * Keeps a reference to the keyed view model type.
   */
  static ReceiptViewModel keepFieldType;
}
