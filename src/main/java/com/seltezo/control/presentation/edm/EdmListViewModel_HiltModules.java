/*
 * Adds two map entries keyed by the EdmListViewModel class name: BindsModule maps that key to the
 * injected instance as a ViewModel, and KeyModule maps it to a flag.
 */
package com.seltezo.control.presentation.edm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EdmListViewModel_HiltModules {
  private EdmListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EdmListViewModel.class)
    public abstract ViewModel binds(EdmListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EdmListViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters here, because the value is the constant true.
      return true;
    }
  }
}
