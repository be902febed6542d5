/*
 * Registers CustomerOrderDetailViewModel in Hilt's ViewModel multibinding maps, keyed lazily by
 * class. BindsModule maps the key to the ViewModel instance. KeyModule maps the same key to a
 * boolean flag.
 */
package com.seltezo.control.presentation.customerorders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerOrderDetailViewModel_HiltModules {
  private CustomerOrderDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerOrderDetailViewModel.class)
    public abstract ViewModel binds(CustomerOrderDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerOrderDetailViewModel.class)
    public static boolean provide() {
      // Constant true. The entry carries no information beyond the key being present.
      return true;
    }
  }
}
