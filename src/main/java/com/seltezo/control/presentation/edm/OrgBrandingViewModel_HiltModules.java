/*
 * Registers OrgBrandingViewModel in two Dagger multibinding maps under a lazy class key. KeyModule
 * contributes a true flag for the key, while BindsModule binds the same key to the view model,
 * exposed as a ViewModel.
 */
package com.seltezo.control.presentation.edm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrgBrandingViewModel_HiltModules {
  private OrgBrandingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrgBrandingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrgBrandingViewModel.class)
    public abstract ViewModel binds(OrgBrandingViewModel vm);
  }
}
