/*
 * Registers AppLockViewModel in two Dagger maps under the same lazy class key. BindsModule maps
 * the key to the injected instance typed as ViewModel. KeyModule maps the same key to true.
 */
package com.seltezo.control.presentation.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppLockViewModel_HiltModules {
  private AppLockViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppLockViewModel.class)
    public abstract ViewModel binds(AppLockViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppLockViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
