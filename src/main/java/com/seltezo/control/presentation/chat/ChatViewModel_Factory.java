/*
 * Builds ChatViewModel instances for Dagger from eleven providers. These cover chat, product and
 * organization repositories, the active-organization store, seen, unread and push-navigation
 * stores, the socket client, the token store, the last-open store and local crypto. The providers
 * are captured once through create and called only inside get(). Each get() resolves every
 * provider again and forwards the values in a fixed order to newInstance, which calls the
 * ChatViewModel constructor. The parameter order must match in the constructor, create, get and
 * newInstance.
 */
package com.seltezo.control.presentation.chat;

import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.ChatLastOpenStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.ChatRepository;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;
import com.seltezo.control.push.ChatSeenStore;
import com.seltezo.control.push.ChatUnreadStore;
import com.seltezo.control.push.PushNavigationStore;
import com.seltezo.control.security.ChatLocalStorageCrypto;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stateless apart from the final provider fields, so one factory can serve any number of get()
 * calls.
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrganizationRepository> orgRepositoryProvider;

  private final Provider<ActiveOrgStore> orgStoreProvider;

  private final Provider<ChatSeenStore> chatSeenStoreProvider;

  private final Provider<ChatUnreadStore> chatUnreadStoreProvider;

  private final Provider<PushNavigationStore> pushNavigationStoreProvider;

  private final Provider<ChatSocketClient> chatSocketProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<ChatLastOpenStore> lastOpenStoreProvider;

  private final Provider<ChatLocalStorageCrypto> localCryptoProvider;

  /**
   * Private, so create is the only way in. Each provider is stored as given and is not called
   * here.
   */
  private ChatViewModel_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<PushNavigationStore> pushNavigationStoreProvider,
      Provider<ChatSocketClient> chatSocketProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<ChatLastOpenStore> lastOpenStoreProvider,
      Provider<ChatLocalStorageCrypto> localCryptoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orgRepositoryProvider = orgRepositoryProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.chatSeenStoreProvider = chatSeenStoreProvider;
    this.chatUnreadStoreProvider = chatUnreadStoreProvider;
    this.pushNavigationStoreProvider = pushNavigationStoreProvider;
    this.chatSocketProvider = chatSocketProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.lastOpenStoreProvider = lastOpenStoreProvider;
    this.localCryptoProvider = localCryptoProvider;
  }

  @Override
  public ChatViewModel get() {
    // Java evaluates arguments left to right. Each of the eleven providers is therefore called
    // exactly once per get(), starting with the repository and ending with local crypto. Any side
    // effect a provider has on creation runs in that sequence. A new ChatViewModel is returned on
    // every call.
    return newInstance(repositoryProvider.get(), productRepositoryProvider.get(), orgRepositoryProvider.get(), orgStoreProvider.get(), chatSeenStoreProvider.get(), chatUnreadStoreProvider.get(), pushNavigationStoreProvider.get(), chatSocketProvider.get(), tokenStoreProvider.get(), lastOpenStoreProvider.get(), localCryptoProvider.get());
  }

  /**
   * Only wraps the providers. None is called, so building the factory creates no chat dependencies
   * yet.
   */
  public static ChatViewModel_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrganizationRepository> orgRepositoryProvider,
      Provider<ActiveOrgStore> orgStoreProvider, Provider<ChatSeenStore> chatSeenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<PushNavigationStore> pushNavigationStoreProvider,
      Provider<ChatSocketClient> chatSocketProvider, Provider<AuthTokenStore> tokenStoreProvider,
      Provider<ChatLastOpenStore> lastOpenStoreProvider,
      Provider<ChatLocalStorageCrypto> localCryptoProvider) {
    return new ChatViewModel_Factory(repositoryProvider, productRepositoryProvider, orgRepositoryProvider, orgStoreProvider, chatSeenStoreProvider, chatUnreadStoreProvider, pushNavigationStoreProvider, chatSocketProvider, tokenStoreProvider, lastOpenStoreProvider, localCryptoProvider);
  }

  /**
   * Direct construction from values already in hand, bypassing the providers. Adding, removing or
   * reordering a ChatViewModel constructor parameter means changing this method, create, the
   * private constructor, the fields and get() together.
   */
  public static ChatViewModel newInstance(ChatRepository repository,
      ProductRepository productRepository, OrganizationRepository orgRepository,
      ActiveOrgStore orgStore, ChatSeenStore chatSeenStore, ChatUnreadStore chatUnreadStore,
      PushNavigationStore pushNavigationStore, ChatSocketClient chatSocket,
      AuthTokenStore tokenStore, ChatLastOpenStore lastOpenStore,
      ChatLocalStorageCrypto localCrypto) {
    return new ChatViewModel(repository, productRepository, orgRepository, orgStore, chatSeenStore, chatUnreadStore, pushNavigationStore, chatSocket, tokenStore, lastOpenStore, localCrypto);
  }
}
