/*
 * Dagger factory for TaskViewModel's KeyModule entry. create returns a single shared instance, and
 * get boxes KeyModule.provide's constant true.
 */
package com.seltezo.control.presentation.tasks;

import dagger.internal.Factory;

public final class TaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so INSTANCE is created lazily and thread-safely the first time create runs.
   */
  private static final class InstanceHolder {
    static final TaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
