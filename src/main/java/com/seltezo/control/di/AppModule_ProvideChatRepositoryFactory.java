package com.seltezo.control.di;

import android.content.Context;
import com.seltezo.control.data.db.ChatDao;
import com.seltezo.control.data.network.ChatApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.ChatDeviceStore;
import com.seltezo.control.data.store.ChatEncryptionSaltStore;
import com.seltezo.control.data.store.ChatPublicIdentityStore;
import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.ChatRepository;
import com.seltezo.control.push.PushTokenManager;
import com.seltezo.control.security.ChatDeviceKeyManager;
import com.seltezo.control.security.ChatLocalStorageCrypto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AppModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final Provider<ChatApi> apiProvider;
  private final Provider<ChatDao> chatDaoProvider;
  private final Provider<AuthTokenStore> tokenStoreProvider;
  private final Provider<ChatDeviceStore> deviceStoreProvider;
  private final Provider<ChatEncryptionSaltStore> saltStoreProvider;
  private final Provider<ChatLocalStorageCrypto> localCryptoProvider;
  private final Provider<ChatDeviceKeyManager> deviceKeyManagerProvider;
  private final Provider<ActiveOrgStore> orgStoreProvider;
  private final Provider<PushTokenManager> pushTokenManagerProvider;
  private final Provider<ChatPublicIdentityStore> identityStoreProvider;
  private final Provider<Context> contextProvider;

  private AppModule_ProvideChatRepositoryFactory(Provider<ChatApi> apiProvider, Provider<ChatDao> chatDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<ChatDeviceStore> deviceStoreProvider, Provider<ChatEncryptionSaltStore> saltStoreProvider, Provider<ChatLocalStorageCrypto> localCryptoProvider, Provider<ChatDeviceKeyManager> deviceKeyManagerProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<PushTokenManager> pushTokenManagerProvider, Provider<ChatPublicIdentityStore> identityStoreProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.saltStoreProvider = saltStoreProvider;
    this.localCryptoProvider = localCryptoProvider;
    this.deviceKeyManagerProvider = deviceKeyManagerProvider;
    this.orgStoreProvider = orgStoreProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatRepository get() {
    return provideChatRepository(apiProvider.get(), chatDaoProvider.get(), tokenStoreProvider.get(), deviceStoreProvider.get(), saltStoreProvider.get(), localCryptoProvider.get(), deviceKeyManagerProvider.get(), orgStoreProvider.get(), pushTokenManagerProvider.get(), identityStoreProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideChatRepositoryFactory create(Provider<ChatApi> apiProvider, Provider<ChatDao> chatDaoProvider, Provider<AuthTokenStore> tokenStoreProvider, Provider<ChatDeviceStore> deviceStoreProvider, Provider<ChatEncryptionSaltStore> saltStoreProvider, Provider<ChatLocalStorageCrypto> localCryptoProvider, Provider<ChatDeviceKeyManager> deviceKeyManagerProvider, Provider<ActiveOrgStore> orgStoreProvider, Provider<PushTokenManager> pushTokenManagerProvider, Provider<ChatPublicIdentityStore> identityStoreProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideChatRepositoryFactory(apiProvider, chatDaoProvider, tokenStoreProvider, deviceStoreProvider, saltStoreProvider, localCryptoProvider, deviceKeyManagerProvider, orgStoreProvider, pushTokenManagerProvider, identityStoreProvider, contextProvider);
  }

  public static ChatRepository provideChatRepository(ChatApi api, ChatDao chatDao, AuthTokenStore tokenStore, ChatDeviceStore deviceStore, ChatEncryptionSaltStore saltStore, ChatLocalStorageCrypto localCrypto, ChatDeviceKeyManager deviceKeyManager, ActiveOrgStore orgStore, PushTokenManager pushTokenManager, ChatPublicIdentityStore identityStore, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChatRepository(api, chatDao, tokenStore, deviceStore, saltStore, localCrypto, deviceKeyManager, orgStore, pushTokenManager, identityStore, context));
  }
}
