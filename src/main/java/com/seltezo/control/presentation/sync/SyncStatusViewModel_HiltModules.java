/*
 * Adds SyncStatusViewModel to two Dagger map multibindings keyed lazily by its class. KeyModule
 * contributes a constant true entry, and BindsModule maps the same key to the view model itself,
 * exposed as a ViewModel.
 */
package com.seltezo.control.presentation.sync;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SyncStatusViewModel_HiltModules {
  private SyncStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SyncStatusViewModel.class)
    public static boolean provide() {
      // The value is a fixed marker, so the class key alone carries the information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SyncStatusViewModel.class)
    public abstract ViewModel binds(SyncStatusViewModel vm);
  }
}
