/*
 * Supplies AppLockManager objects that need no dependencies. create hands back one shared factory,
 * yet get constructs a new manager on each call.
 */
package com.seltezo.control.security;

import dagger.internal.Factory;

public final class AppLockManager_Factory implements Factory<AppLockManager> {
  @Override
  public AppLockManager get() {
    return newInstance();
  }

  public static AppLockManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLockManager newInstance() {
    return new AppLockManager();
  }

  private static final class InstanceHolder {
    static final AppLockManager_Factory INSTANCE = new AppLockManager_Factory();
  }
}
