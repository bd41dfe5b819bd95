/*
 * Defines how the product screen's view and presenter talk: the presenter publishes, edits and
 * uploads, and reports each result through View callbacks.
 */
package com.syvirio.mmzx.ui.company.product;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model2.ProductInfo;

import java.util.List;

public interface ProductContract {
  interface View {
    void showProgress(int position);

    void showPublishMessage(String msg);

    void showPublishSuccess();

    void showEditMessage(String msg);

    void showUploadError(String msg);

    /**
     * Hands back the upload request's own arguments with the remote URL, so the view can match the
     * result to its request.
     */
    void onPicUploaded(String name, String localPath, String remoteUrl, int type, boolean encodeId);
  }

  interface Presenter extends ResultCallback<View> {
    void publishProduct(List<ProductInfo> products);

    void uploadPic(String name, String path, int type, boolean encodeId);

    void editProduct(int pid, ProductInfo p);
  }
}
