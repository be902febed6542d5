/*
 * Exposes KeyModule's entry as a Factory of Boolean. get boxes provide, and provide delegates to
 * KeyModule.provide, so the result is always true.
 */
package com.seltezo.control.presentation.products;

import dagger.internal.Factory;

public final class AddProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one stateless instance, built lazily when the holder class is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddProductViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
