/*
 * Builds ChatBackgroundSyncService for Dagger from eight providers covering context, auth token
 * store, chat repository, chat and notification DAOs, seen and unread stores and local storage
 * crypto. create captures the providers without touching them, and each get resolves all eight and
 * passes them through newInstance to the constructor. Whether the service shares its seen store,
 * unread store or DAOs with other objects, such as ChatPushCoordinator, depends on each provider's
 * scope. Any change to the constructor's parameters must be mirrored in the fields, create and
 * newInstance in the same position.
 */
package com.seltezo.control.push;

import android.content.Context;

import com.seltezo.control.data.db.ChatDao;
import com.seltezo.control.data.db.NotificationDao;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.ChatRepository;
import com.seltezo.control.security.ChatLocalStorageCrypto;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatBackgroundSyncService_Factory implements Factory<ChatBackgroundSyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenStore> authTokenStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ChatSeenStore> chatSeenStoreProvider;

  private final Provider<ChatUnreadStore> chatUnreadStoreProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<ChatLocalStorageCrypto> localCryptoProvider;

  /**
   * Private so instances come only from create; the constructor only stores the providers and
   * resolves none of them.
   */
  private ChatBackgroundSyncService_Factory(Provider<Context> contextProvider,
      Provider<AuthTokenStore> authTokenStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ChatDao> chatDaoProvider,
      Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<ChatLocalStorageCrypto> localCryptoProvider) {
    this.contextProvider = contextProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.chatSeenStoreProvider = chatSeenStoreProvider;
    this.chatUnreadStoreProvider = chatUnreadStoreProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.localCryptoProvider = localCryptoProvider;
  }

  @Override
  public ChatBackgroundSyncService get() {
    // Each provider is resolved on every get, in constructor order, so failures or side effects of
    // building a dependency surface when the service is requested, not when the factory is made.
    return newInstance(contextProvider.get(), authTokenStoreProvider.get(), chatRepositoryProvider.get(), chatDaoProvider.get(), chatSeenStoreProvider.get(), chatUnreadStoreProvider.get(), notificationDaoProvider.get(), localCryptoProvider.get());
  }

  public static ChatBackgroundSyncService_Factory create(Provider<Context> contextProvider,
      Provider<AuthTokenStore> authTokenStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ChatDao> chatDaoProvider,
      Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<ChatLocalStorageCrypto> localCryptoProvider) {
    return new ChatBackgroundSyncService_Factory(contextProvider, authTokenStoreProvider, chatRepositoryProvider, chatDaoProvider, chatSeenStoreProvider, chatUnreadStoreProvider, notificationDaoProvider, localCryptoProvider);
  }

  /**
   * Because all eight parameter types differ, passing arguments in the wrong order fails to
   * compile instead of silently swapping two dependencies.
   */
  public static ChatBackgroundSyncService newInstance(Context context, AuthTokenStore authTokenStore,
      ChatRepository chatRepository, ChatDao chatDao, ChatSeenStore chatSeenStore,
      ChatUnreadStore chatUnreadStore, NotificationDao notificationDao,
      ChatLocalStorageCrypto localCrypto) {
    return new ChatBackgroundSyncService(context, authTokenStore, chatRepository, chatDao, chatSeenStore, chatUnreadStore, notificationDao, localCrypto);
  }
}
