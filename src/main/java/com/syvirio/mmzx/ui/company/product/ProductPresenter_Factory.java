/*
 * Builds presenters for dependency injection from three providers: context and repository go to
 * the constructor, and the upload service is injected afterwards.
 */
package com.syvirio.mmzx.ui.company.product;

import dagger.internal.Factory;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repositoryProvider;

  /**
   * This is a different ApiService type from the repository's, which is why the name is fully
   * qualified.
   */
  private final Provider<com.syvirio.mmzx.data.remote.api.ApiService> uploaderProvider;

  public ProductPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> repositoryProvider,
      Provider<com.syvirio.mmzx.data.remote.api.ApiService> uploaderProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploaderProvider = uploaderProvider;
  }

  /**
   * Every call builds a new presenter; nothing is cached here.
   */
  @Override
  public ProductPresenter get() {
    return createPresenter();
  }

  // Builds the presenter, then injects the picture uploader into it.
  public ProductPresenter createPresenter() {
    // The providers are read on each call, so each presenter gets whatever they supply at that
    // moment.
    ProductPresenter presenter = new ProductPresenter(contextProvider.get(), repositoryProvider.get());
    ProductPresenterInjector.injectPicUploader(presenter, uploaderProvider.get());
    return presenter;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ProductPresenter> create(
      Provider<Context> contextProvider,
      Provider<ApiService> repositoryProvider,
      Provider<com.syvirio.mmzx.data.remote.api.ApiService> uploaderProvider) {
    return new ProductPresenter_Factory(contextProvider, repositoryProvider, uploaderProvider);
  }
}
