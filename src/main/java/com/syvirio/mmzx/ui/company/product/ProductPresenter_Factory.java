package com.syvirio.mmzx.ui.company.product;

import a.b.c_2;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.remote.api.PicUploader;

import javax.a.a_2;

/**
 * Each call builds a new ProductPresenter, reading all three providers again.
 */
public final class ProductPresenter_Factory implements c_2<ProductPresenter> {
  private final a_2<Context> contextProvider;

  private final a_2<ApiService> repositoryProvider;

  private final a_2<PicUploader> uploaderProvider;

  public ProductPresenter_Factory(
      a_2<Context> contextProvider,
      a_2<ApiService> repositoryProvider,
      a_2<PicUploader> uploaderProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public ProductPresenter b() {
    return createPresenter();
  }

  // Builds the presenter, then injects the picture uploader into it.
  public ProductPresenter createPresenter() {
    // The constructor takes only context and repository, so the uploader is set right after
    // construction and before the presenter is returned.
    ProductPresenter presenter = new ProductPresenter(contextProvider.b(), repositoryProvider.b());
    ProductPresenterInjector.injectPicUploader(presenter, uploaderProvider.b());
    return presenter;
  }

  public static c_2<ProductPresenter> create(
      a_2<Context> contextProvider,
      a_2<ApiService> repositoryProvider,
      a_2<PicUploader> uploaderProvider) {
    return new ProductPresenter_Factory(contextProvider, repositoryProvider, uploaderProvider);
  }
}
