/*
 * Registers ReceiptViewModel in Hilt's view model maps: BindsModule stores the instance as a
 * ViewModel under its class key, and KeyModule stores the constant true under that same key.
 */
package com.seltezo.control.presentation.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceiptViewModel_HiltModules {
  private ReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReceiptViewModel.class)
    public abstract ViewModel binds(ReceiptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReceiptViewModel.class)
    public static boolean provide() {
      // Constant value; only the class key distinguishes this entry from the other entries in the
      // map.
      return true;
    }
  }
}
