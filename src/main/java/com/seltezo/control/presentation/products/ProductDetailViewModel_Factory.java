/*
 * Builds a ProductDetailViewModel from a ProductRepository provider and an Android Context
 * provider. create stores both. Each get call resolves both and passes them to newInstance, which
 * calls the constructor.
 */
package com.seltezo.control.presentation.products;

import android.content.Context;

import com.seltezo.control.domain.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<ProductRepository> repoProvider;

  private final Provider<Context> contextProvider;

  private ProductDetailViewModel_Factory(Provider<ProductRepository> repoProvider,
      Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Both providers are resolved on each call. The Context is whatever the provider returns at
    // that moment, so a new view model receives it every time.
    return newInstance(repoProvider.get(), contextProvider.get());
  }

  public static ProductDetailViewModel_Factory create(Provider<ProductRepository> repoProvider,
      Provider<Context> contextProvider) {
    return new ProductDetailViewModel_Factory(repoProvider, contextProvider);
  }

  public static ProductDetailViewModel newInstance(ProductRepository repo, Context context) {
    // The repository comes first, then the context, matching the constructor's parameter order.
    return new ProductDetailViewModel(repo, context);
  }
}
