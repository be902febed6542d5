/*
 * Pairs a static field typed with NotificationsViewModel with that class's fully qualified name as
 * a string, for the lazy class key.
 */
package com.seltezo.control.presentation.notifications;

public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seltezo.control.presentation.notifications.NotificationsViewModel";
}
