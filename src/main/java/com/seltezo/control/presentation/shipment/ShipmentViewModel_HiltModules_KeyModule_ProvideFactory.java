/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean. create always returns one shared
 * instance, kept in a nested holder class and created when that class is first loaded.
 */
package com.seltezo.control.presentation.shipment;

import dagger.internal.Factory;

public final class ShipmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true returned by KeyModule.provide.
    return provide();
  }

  public static ShipmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShipmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShipmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShipmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
