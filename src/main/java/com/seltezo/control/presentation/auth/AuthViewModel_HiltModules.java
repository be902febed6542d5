/*
 * Registers AuthViewModel in Hilt's ViewModel multibinding maps, keyed lazily by class.
 * BindsModule maps the key to the ViewModel itself. KeyModule maps the same key to a boolean.
 */
package com.seltezo.control.presentation.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    public static boolean provide() {
      // Constant true. The entry carries no information beyond the key being present.
      return true;
    }
  }
}
