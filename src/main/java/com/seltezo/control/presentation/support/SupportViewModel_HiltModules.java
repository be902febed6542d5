/*
 * Registers SupportViewModel in two Dagger maps under one lazy class key. BindsModule maps the key
 * to the injected instance typed as ViewModel. KeyModule maps the same key to true.
 */
package com.seltezo.control.presentation.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupportViewModel.class)
    public abstract ViewModel binds(SupportViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
