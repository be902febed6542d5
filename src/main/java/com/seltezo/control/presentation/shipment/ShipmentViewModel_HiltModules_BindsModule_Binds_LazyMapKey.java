package com.seltezo.control.presentation.shipment;

public final class ShipmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must match the view model's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.seltezo.control.presentation.shipment.ShipmentViewModel"
  ;

  // Expose the type for the LazyClassKey
  static ShipmentViewModel keepFieldType;
}
