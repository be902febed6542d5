/*
 * Fills the dependency fields of a GocFirebaseMessagingService instance for Dagger. create stores
 * eight providers, one per field. injectMembers calls get on each provider in a fixed order and
 * passes the value to a static setter that assigns the matching field directly. The static setters
 * can also be called one at a time to set a single field without going through providers.
 */
package com.seltezo.control.push;

import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.domain.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GocFirebaseMessagingService_MembersInjector implements MembersInjector<GocFirebaseMessagingService> {
  /**
   * Each provider is read once per injectMembers call. Whether repeated calls yield the same
   * object or a new one depends on how the provider was bound, not on this class.
   */
  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<ChatBackgroundSyncService> chatBackgroundSyncServiceProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<PushNavigationStore> pushNavigationStoreProvider;

  private final Provider<ChatSeenStore> chatSeenStoreProvider;

  private final Provider<ChatUnreadStore> chatUnreadStoreProvider;

  private final Provider<AppUpdateNotifier> appUpdateNotifierProvider;

  /**
   * Private, so instances come only from create. The constructor just stores the providers and
   * calls none of them.
   */
  private GocFirebaseMessagingService_MembersInjector(Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<ChatBackgroundSyncService> chatBackgroundSyncServiceProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<PushNavigationStore> pushNavigationStoreProvider,
      Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider) {
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.chatBackgroundSyncServiceProvider = chatBackgroundSyncServiceProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.pushNavigationStoreProvider = pushNavigationStoreProvider;
    this.chatSeenStoreProvider = chatSeenStoreProvider;
    this.chatUnreadStoreProvider = chatUnreadStoreProvider;
    this.appUpdateNotifierProvider = appUpdateNotifierProvider;
  }

  /**
   * Returns a fresh injector on each call. No dependency is built until injectMembers runs,
   * because the providers are only stored here.
   */
  public static MembersInjector<GocFirebaseMessagingService> create(
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<ChatBackgroundSyncService> chatBackgroundSyncServiceProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<PushNavigationStore> pushNavigationStoreProvider,
      Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider) {
    return new GocFirebaseMessagingService_MembersInjector(pushTokenManagerProvider, chatBackgroundSyncServiceProvider, chatRepositoryProvider, notificationDaoProvider, pushNavigationStoreProvider, chatSeenStoreProvider, chatUnreadStoreProvider, appUpdateNotifierProvider);
  }

  @Override
  public void injectMembers(GocFirebaseMessagingService instance) {
    // get is called inline as each argument, so every dependency is created right before its own
    // assignment rather than all up front.
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectChatBackgroundSyncService(instance, chatBackgroundSyncServiceProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectNotificationDao(instance, notificationDaoProvider.get());
    injectPushNavigationStore(instance, pushNavigationStoreProvider.get());
    injectChatSeenStore(instance, chatSeenStoreProvider.get());
    injectChatUnreadStore(instance, chatUnreadStoreProvider.get());
    injectAppUpdateNotifier(instance, appUpdateNotifierProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. No null check is
   * made, and a null argument leaves the field null.
   */
  public static void injectPushTokenManager(GocFirebaseMessagingService instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectChatBackgroundSyncService(GocFirebaseMessagingService instance,
      ChatBackgroundSyncService chatBackgroundSyncService) {
    instance.chatBackgroundSyncService = chatBackgroundSyncService;
  }

  public static void injectChatRepository(GocFirebaseMessagingService instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectNotificationDao(GocFirebaseMessagingService instance,
      NotificationDao notificationDao) {
    instance.notificationDao = notificationDao;
  }

  public static void injectPushNavigationStore(GocFirebaseMessagingService instance,
      PushNavigationStore pushNavigationStore) {
    instance.pushNavigationStore = pushNavigationStore;
  }

  public static void injectChatSeenStore(GocFirebaseMessagingService instance,
      ChatSeenStore chatSeenStore) {
    instance.chatSeenStore = chatSeenStore;
  }

  public static void injectChatUnreadStore(GocFirebaseMessagingService instance,
      ChatUnreadStore chatUnreadStore) {
    instance.chatUnreadStore = chatUnreadStore;
  }

  /**
   * Last of the eight setters. Adding a dependency means adding a provider field, a constructor
   * and create parameter, a line in injectMembers and a setter like this one.
   */
  public static void injectAppUpdateNotifier(GocFirebaseMessagingService instance,
      AppUpdateNotifier appUpdateNotifier) {
    instance.appUpdateNotifier = appUpdateNotifier;
  }
}
