package com.syvirio.mmzx.ui.company.product;

import com.syvirio.mmzx.data.remote.api.PicUploader;

/**
 * Writes the field directly. It must run before uploadPic is called.
 */
public final class ProductPresenterInjector {
  public static void injectPicUploader(ProductPresenter instance, PicUploader picUploader) {
    instance.picUploader = picUploader;
  }
}
