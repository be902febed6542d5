/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. create() always returns one shared
 * instance, and both get() and provide() report the constant true from KeyModule.
 */
package com.seltezo.control.presentation.customerorders;

import dagger.internal.Factory;

public final class CustomerOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE through Boolean.valueOf, so no new
    // object is made.
    return provide();
  }

  public static CustomerOrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerOrdersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read. This gives a lazy singleton
   * whose thread safety comes from JVM class initialization.
   */
  private static final class InstanceHolder {
    static final CustomerOrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
