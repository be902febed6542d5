/*
 * Adds TendersViewModel to two Dagger map multibindings keyed lazily by its class. KeyModule
 * contributes a constant true entry, and BindsModule maps the same key to the view model exposed
 * as a ViewModel.
 */
package com.seltezo.control.presentation.tenders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TendersViewModel_HiltModules {
  private TendersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TendersViewModel.class)
    public static boolean provide() {
      // Fixed marker value; the class key is what carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TendersViewModel.class)
    public abstract ViewModel binds(TendersViewModel vm);
  }
}
