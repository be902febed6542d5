/*
 * Registers TaxCalendarViewModel with Hilt's view model maps. BindsModule adds the injected
 * instance to the ViewModel map under a lazy class key. KeyModule adds true under that same key to
 * a Boolean map, so both maps carry matching entries.
 */
package com.seltezo.control.presentation.accounting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TaxCalendarViewModel_HiltModules {
  private TaxCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TaxCalendarViewModel.class)
    public abstract ViewModel binds(TaxCalendarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TaxCalendarViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
