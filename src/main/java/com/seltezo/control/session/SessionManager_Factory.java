package com.seltezo.control.session;

import com.seltezo.control.data.network.AuthApi;
import com.seltezo.control.data.store.AuthTokenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SessionManager from two providers. Each get() constructs a new instance, so any sharing
 * comes from how this factory is bound.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private SessionManager_Factory(Provider<AuthApi> authApiProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    this.authApiProvider = authApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SessionManager get() {
    // Both providers are resolved only here, at call time, not when the factory is created.
    return newInstance(authApiProvider.get(), tokenStoreProvider.get());
  }

  public static SessionManager_Factory create(Provider<AuthApi> authApiProvider,
      Provider<AuthTokenStore> tokenStoreProvider) {
    return new SessionManager_Factory(authApiProvider, tokenStoreProvider);
  }

  public static SessionManager newInstance(AuthApi authApi, AuthTokenStore tokenStore) {
    return new SessionManager(authApi, tokenStore);
  }
}
