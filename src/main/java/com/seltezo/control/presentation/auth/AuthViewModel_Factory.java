/*
 * Builds AuthViewModel instances for Dagger. The factory holds four providers, and each get() call
 * takes one value from each of them: repository, token store, history store, then application
 * context. It passes these to newInstance, which calls the AuthViewModel constructor. The
 * constructor is private, so the factory can only be obtained through create.
 */
package com.seltezo.control.presentation.auth;

import android.content.Context;

import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.data.store.HistoryStore;
import com.seltezo.control.domain.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<AuthTokenStore> tokenStoreProvider;

  private final Provider<HistoryStore> historyStoreProvider;

  private final Provider<Context> appContextProvider;

  private AuthViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<AuthTokenStore> tokenStoreProvider, Provider<HistoryStore> historyStoreProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AuthViewModel get() {
    // Every call builds a new AuthViewModel. Whether the four dependencies are shared between
    // ViewModels depends only on how each provider is scoped.
    return newInstance(repositoryProvider.get(), tokenStoreProvider.get(), historyStoreProvider.get(), appContextProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<AuthTokenStore> tokenStoreProvider, Provider<HistoryStore> historyStoreProvider,
      Provider<Context> appContextProvider) {
    return new AuthViewModel_Factory(repositoryProvider, tokenStoreProvider, historyStoreProvider, appContextProvider);
  }

  public static AuthViewModel newInstance(AuthRepository repository, AuthTokenStore tokenStore,
      HistoryStore historyStore, Context appContext) {
    return new AuthViewModel(repository, tokenStore, historyStore, appContext);
  }
}
