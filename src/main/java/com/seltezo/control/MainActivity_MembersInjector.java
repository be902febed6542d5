/*
 * Static setters that put MainActivity's dependencies into its fields. showContent later reads
 * tokenStore and pushNavigationStore and passes them to the navigation graph, so these assignments
 * must happen before the content is set.
 */
package com.seltezo.control;

import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.push.PushNavigationStore;
import com.seltezo.control.push.PushTokenManager;
import com.seltezo.control.security.AppLockManager;

/**
 * Fills MainActivity's injected fields, in the shape Hilt generates.
 */
public final class MainActivity_MembersInjector {
  /**
   * Never instantiated; callers use only the static setters.
   */
  private MainActivity_MembersInjector() {
  }

  /**
   * tokenStore is also the source of the theme flow that showContent collects.
   */
  public static void injectTokenStore(MainActivity instance, AuthTokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }

  /**
   * The same instance is handed to AppNavGraph together with the token store.
   */
  public static void injectPushNavigationStore(MainActivity instance,
      PushNavigationStore pushNavigationStore) {
    instance.pushNavigationStore = pushNavigationStore;
  }

  public static void injectAppUpdateNotifier(MainActivity instance,
      AppUpdateNotifier appUpdateNotifier) {
    instance.appUpdateNotifier = appUpdateNotifier;
  }

  public static void injectAppLockManager(MainActivity instance, AppLockManager appLockManager) {
    instance.appLockManager = appLockManager;
  }

  public static void injectPushTokenManager(MainActivity instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }
}
