/*
 * Builds a TaskSeenStore from an Android Context drawn from the stored provider.
 */
package com.seltezo.control.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskSeenStore_Factory implements Factory<TaskSeenStore> {
  private final Provider<Context> contextProvider;

  private TaskSeenStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskSeenStore get() {
    // Nothing is cached here. Each get reads the Context provider and constructs a separate store,
    // so any sharing comes from the binding's scope.
    return newInstance(contextProvider.get());
  }

  public static TaskSeenStore_Factory create(Provider<Context> contextProvider) {
    return new TaskSeenStore_Factory(contextProvider);
  }

  public static TaskSeenStore newInstance(Context context) {
    return new TaskSeenStore(context);
  }
}
