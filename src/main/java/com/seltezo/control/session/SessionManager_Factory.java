package com.seltezo.control.session;

import com.seltezo.control.data.network.AuthApi;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.push.PushTokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SessionManager from three providers. Each get() constructs a new instance, so any sharing
 * comes from how this factory is bound.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private SessionManager_Factory(Provider<AuthApi> authApiProvider,
      Provider<AuthTokenStore> tokenStoreProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    this.authApiProvider = authApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public SessionManager get() {
    // The providers are resolved only here, at call time, not when the factory is created.
    return newInstance(authApiProvider.get(), tokenStoreProvider.get(), pushTokenManagerProvider.get());
  }

  public static SessionManager_Factory create(Provider<AuthApi> authApiProvider,
      Provider<AuthTokenStore> tokenStoreProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    return new SessionManager_Factory(authApiProvider, tokenStoreProvider, pushTokenManagerProvider);
  }

  public static SessionManager newInstance(AuthApi authApi, AuthTokenStore tokenStore,
      PushTokenManager pushTokenManager) {
    return new SessionManager(authApi, tokenStore, pushTokenManager);
  }
}
