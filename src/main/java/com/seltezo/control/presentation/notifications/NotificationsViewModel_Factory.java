/*
 * Builds a NotificationsViewModel for Dagger. create wraps a provider of NotificationDao. Each get
 * call takes a dao from that provider and passes it to newInstance, which calls the constructor.
 */
package com.seltezo.control.presentation.notifications;

import com.seltezo.control.data.db.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationDao> notificationDaoProvider;

  private NotificationsViewModel_Factory(Provider<NotificationDao> notificationDaoProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // The provider is asked again on every call, and newInstance always constructs anew, so each
    // get returns a distinct view model.
    return newInstance(notificationDaoProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationDao> notificationDaoProvider) {
    return new NotificationsViewModel_Factory(notificationDaoProvider);
  }

  /**
   * Takes an already resolved dao, so it can be called without any provider.
   */
  public static NotificationsViewModel newInstance(NotificationDao notificationDao) {
    return new NotificationsViewModel(notificationDao);
  }
}
