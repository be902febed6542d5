/*
 * Supplies AppUpdateManager instances for injection. create() stores the three providers, and
 * get() pulls an AppApi, an HttpClient and a Context from them and passes all three to
 * newInstance. Nothing is cached, so each get() call yields a new manager.
 */
package com.seltezo.control.utils;

import android.content.Context;

import com.seltezo.control.data.network.AppApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<AppApi> appApiProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Context> contextProvider;

  private AppUpdateManager_Factory(Provider<AppApi> appApiProvider,
      Provider<HttpClient> httpClientProvider, Provider<Context> contextProvider) {
    this.appApiProvider = appApiProvider;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // Providers are read in constructor-argument order. A provider that throws stops construction
    // before newInstance runs.
    return newInstance(appApiProvider.get(), httpClientProvider.get(), contextProvider.get());
  }

  public static AppUpdateManager_Factory create(Provider<AppApi> appApiProvider,
      Provider<HttpClient> httpClientProvider, Provider<Context> contextProvider) {
    return new AppUpdateManager_Factory(appApiProvider, httpClientProvider, contextProvider);
  }

  public static AppUpdateManager newInstance(AppApi appApi, HttpClient httpClient,
      Context context) {
    return new AppUpdateManager(appApi, httpClient, context);
  }
}
