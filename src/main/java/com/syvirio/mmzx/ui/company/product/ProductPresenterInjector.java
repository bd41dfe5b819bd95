/*
 * Sets the presenter's upload service, a field assigned only after the presenter has been
 * constructed.
 */
package com.syvirio.mmzx.ui.company.product;

import com.syvirio.mmzx.data.remote.api.ApiService;

public final class ProductPresenterInjector {
  public static void injectPicUploader(ProductPresenter instance, ApiService picUploader) {
    instance.picUploader = picUploader;
  }
}
