/*
 * Registers ShipmentViewModel in two Dagger maps keyed lazily by its class. BindsModule maps the
 * key to the injected instance as a ViewModel. KeyModule maps the same key to the constant true.
 */
package com.seltezo.control.presentation.shipment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShipmentViewModel_HiltModules {
  private ShipmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShipmentViewModel.class)
    public abstract ViewModel binds(ShipmentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShipmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
