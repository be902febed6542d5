/*
 * Supplies MainViewModel objects to Dagger from six providers: chat repository, auth token store,
 * chat unread store, app update notifier, app update settings store and push navigation store.
 * create wraps the providers in a factory. get resolves each provider at call time and hands the
 * results to newInstance, which calls the constructor directly. Nothing is cached here, so every
 * get call builds a new view model, and whether its dependencies are shared depends on the
 * providers that were passed in.
 */
package com.seltezo.control.presentation;

import com.seltezo.control.data.store.AppUpdateSettingsStore;
import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.domain.ChatRepository;
import com.seltezo.control.push.ChatUnreadStore;
import com.seltezo.control.push.PushNavigationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AuthTokenStore> authTokenStoreProvider;

  private final Provider<ChatUnreadStore> chatUnreadStoreProvider;

  private final Provider<AppUpdateNotifier> appUpdateNotifierProvider;

  private final Provider<AppUpdateSettingsStore> appUpdateSettingsStoreProvider;

  private final Provider<PushNavigationStore> pushNavigationStoreProvider;

  /**
   * The constructor is private so instances come only from create, and the providers are kept as
   * given and not resolved until get.
   */
  private MainViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthTokenStore> authTokenStoreProvider, Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider,
      Provider<AppUpdateSettingsStore> appUpdateSettingsStoreProvider,
      Provider<PushNavigationStore> pushNavigationStoreProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.chatUnreadStoreProvider = chatUnreadStoreProvider;
    this.appUpdateNotifierProvider = appUpdateNotifierProvider;
    this.appUpdateSettingsStoreProvider = appUpdateSettingsStoreProvider;
    this.pushNavigationStoreProvider = pushNavigationStoreProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves all six providers in constructor argument order on every call, so a provider that
    // makes new objects gives each view model fresh dependencies.
    return newInstance(chatRepositoryProvider.get(), authTokenStoreProvider.get(), chatUnreadStoreProvider.get(), appUpdateNotifierProvider.get(), appUpdateSettingsStoreProvider.get(), pushNavigationStoreProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthTokenStore> authTokenStoreProvider,
      Provider<ChatUnreadStore> chatUnreadStoreProvider,
      Provider<AppUpdateNotifier> appUpdateNotifierProvider,
      Provider<AppUpdateSettingsStore> appUpdateSettingsStoreProvider,
      Provider<PushNavigationStore> pushNavigationStoreProvider) {
    return new MainViewModel_Factory(chatRepositoryProvider, authTokenStoreProvider, chatUnreadStoreProvider, appUpdateNotifierProvider, appUpdateSettingsStoreProvider, pushNavigationStoreProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the six dependencies. It
   * adds no checks of its own, so arguments reach the constructor unchanged.
   */
  public static MainViewModel newInstance(ChatRepository chatRepository,
      AuthTokenStore authTokenStore, ChatUnreadStore chatUnreadStore,
      AppUpdateNotifier appUpdateNotifier, AppUpdateSettingsStore appUpdateSettingsStore,
      PushNavigationStore pushNavigationStore) {
    return new MainViewModel(chatRepository, authTokenStore, chatUnreadStore, appUpdateNotifier, appUpdateSettingsStore, pushNavigationStore);
  }
}
