/*
 * Builds ChatPushCoordinator for Dagger from nine providers, among them a provider of
 * ChatBackgroundSyncService, which ChatBackgroundSyncService_Factory can supply, and a socket
 * client and push token manager. create stores the providers, and each get resolves all nine in
 * constructor order and hands them to newInstance. The seen store, unread store, notification DAO,
 * auth token store, chat repository and context are also requested by the background sync service,
 * so whether the two objects see the same instances depends on how those bindings are scoped.
 * Construction of the sync service happens inside this get call, before the coordinator itself is
 * built.
 */
package com.seltezo.control.push;

import android.content.Context;

import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatPushCoordinator_Factory implements Factory<ChatPushCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenStore> authTokenStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Provider for the sync service, so obtaining the coordinator also builds or fetches that
   * service.
   */
  private final Provider<ChatBackgroundSyncService> chatBackgroundSyncServiceProvider;

  private final Provider<ChatSocketClient> chatSocketClientProvider;

  private final Provider<ChatSeenStore> chatSeenStoreProvider;

  private final Provider<ChatUnreadStore> chatUnreadStoreProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private ChatPushCoordinator_Factory(Provider<Context> contextProvider,
      Provider<AuthTokenStore> authTokenStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatBackgroundSyncService> chatBackgroundSyncServiceProvider,
      Provider<ChatSocketClient> chatSocketClientProvider,
      Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<PushTokenManager> pushTokenManagerProvider) {
    this.contextProvider = contextProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatBackgroundSyncServiceProvider = chatBackgroundSyncServiceProvider;
    this.chatSocketClientProvider = chatSocketClientProvider;
    this.chatSeenStoreProvider = chatSeenStoreProvider;
    this.chatUnreadStoreProvider = chatUnreadStoreProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public ChatPushCoordinator get() {
    // All nine providers are resolved each time, in constructor order, so one get call can
    // construct the whole chain of dependencies beneath the coordinator.
    return newInstance(contextProvider.get(), authTokenStoreProvider.get(), chatRepositoryProvider.get(), chatBackgroundSyncServiceProvider.get(), chatSocketClientProvider.get(), chatSeenStoreProvider.get(), chatUnreadStoreProvider.get(), notificationDaoProvider.get(), pushTokenManagerProvider.get());
  }

  public static ChatPushCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<AuthTokenStore> authTokenStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatBackgroundSyncService> chatBackgroundSyncServiceProvider,
      Provider<ChatSocketClient> chatSocketClientProvider,
      Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<PushTokenManager> pushTokenManagerProvider) {
    return new ChatPushCoordinator_Factory(contextProvider, authTokenStoreProvider, chatRepositoryProvider, chatBackgroundSyncServiceProvider, chatSocketClientProvider, chatSeenStoreProvider, chatUnreadStoreProvider, notificationDaoProvider, pushTokenManagerProvider);
  }

  /**
   * The nine parameter types are all distinct, so a reordered argument list is a compile error
   * rather than a silent mix-up.
   */
  public static ChatPushCoordinator newInstance(Context context, AuthTokenStore authTokenStore,
      ChatRepository chatRepository, ChatBackgroundSyncService chatBackgroundSyncService,
      ChatSocketClient chatSocketClient, ChatSeenStore chatSeenStore,
      ChatUnreadStore chatUnreadStore, NotificationDao notificationDao,
      PushTokenManager pushTokenManager) {
    return new ChatPushCoordinator(context, authTokenStore, chatRepository, chatBackgroundSyncService, chatSocketClient, chatSeenStore, chatUnreadStore, notificationDao, pushTokenManager);
  }
}
