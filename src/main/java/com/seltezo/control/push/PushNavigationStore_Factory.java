/*
 * Supplies PushNavigationStore objects through Dagger's Factory interface. create returns one
 * shared factory held in a lazily loaded holder, while get builds a new store on every call.
 */
package com.seltezo.control.push;

import dagger.internal.Factory;

public final class PushNavigationStore_Factory implements Factory<PushNavigationStore> {
  @Override
  public PushNavigationStore get() {
    return newInstance();
  }

  public static PushNavigationStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNavigationStore newInstance() {
    return new PushNavigationStore();
  }

  private static final class InstanceHolder {
    static final PushNavigationStore_Factory INSTANCE = new PushNavigationStore_Factory();
  }
}
