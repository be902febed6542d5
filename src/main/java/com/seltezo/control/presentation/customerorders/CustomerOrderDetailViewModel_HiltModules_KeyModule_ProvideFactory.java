/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. create() always returns one shared
 * instance, and both get() and provide() report the constant true from KeyModule.
 */
package com.seltezo.control.presentation.customerorders;

import dagger.internal.Factory;

public final class CustomerOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE through Boolean.valueOf, so no new
    // object is made.
    return provide();
  }

  public static CustomerOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerOrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first access to INSTANCE. This makes the singleton
   * lazy, and JVM class initialization makes it thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final CustomerOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
