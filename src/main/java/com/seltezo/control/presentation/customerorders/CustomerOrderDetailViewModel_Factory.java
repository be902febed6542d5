/*
 * Builds CustomerOrderDetailViewModel instances for Dagger from two providers: a SavedStateHandle
 * and the customer order repository. Each get() resolves both providers and passes their values to
 * newInstance, which calls the constructor. The private constructor leaves create as the only way
 * to obtain the factory.
 */
package com.seltezo.control.presentation.customerorders;

import androidx.lifecycle.SavedStateHandle;

import com.seltezo.control.domain.CustomerOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerOrderDetailViewModel_Factory implements Factory<CustomerOrderDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomerOrderRepository> orderRepositoryProvider;

  private CustomerOrderDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomerOrderRepository> orderRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CustomerOrderDetailViewModel get() {
    // The SavedStateHandle is resolved per call, like the repository. Each new ViewModel therefore
    // receives whatever handle the provider supplies at the moment get() runs.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get());
  }

  public static CustomerOrderDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomerOrderRepository> orderRepositoryProvider) {
    return new CustomerOrderDetailViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider);
  }

  public static CustomerOrderDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      CustomerOrderRepository orderRepository) {
    return new CustomerOrderDetailViewModel(savedStateHandle, orderRepository);
  }
}
