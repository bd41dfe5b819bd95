package com.syvirio.mmzx.ui.company.product;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.UpdateInfoEntity;
import com.syvirio.mmzx.data.model2.ProductInfo;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.remote.api.PicUploader;
import com.syvirio.mmzx.util.ErrorUtils;

import io.a.b.b_2;
import io.a.d.d_2;

import java.util.List;

/**
 * Results go to the view set through onResult, which must be set before any request completes.
 * picUploader is injected after construction, so uploadPic needs that done first.
 */
public class ProductPresenter implements ProductContract.Presenter {
  private final Context context;
  private ApiService productRepository;
  PicUploader picUploader;
  ProductContract.View2 view;
  b_2 publishDisposable;
  private b_2 uploadDisposable;
  private b_2 editDisposable;

  public ProductPresenter(Context c, ApiService repository) {
    this.context = c;
    this.productRepository = repository;
  }

  // Disposes the subscription unless it is already disposed.
  private void dispose(b_2 dispose) {
    if (dispose != null && !dispose.b()) dispose.a();
  }

  @Override
  public void publishProduct(List<ProductInfo> products) {
    String content = GsonHolder.getGson().a(products);
    // A publish still in flight is disposed, so only the latest request reaches the view.
    dispose(publishDisposable);
    publishDisposable =
        productRepository
            .publishRole2(content)
            .b(io.a.g.a_2.b())
            .a(io.a.a.b.a_2.a())
            .a(
                (d_2<ApiResponse<Object>>) response -> {
                  f.a.a_2.b("publish Success %s", response);
                  // Only error code "0" counts as success. Any other code, including null, shows
                  // the server message instead.
                  if ("0".equals(response.getErrorCode())) {
                    view.showPublishSuccess();
                  } else {
                    view.showPublishMessage(response.getMsg());
                  }
                },
                (d_2<Throwable>) throwable -> {
                  f.a.a_2.a("publish %s", throwable.getMessage());
                  view.showPublishMessage(ErrorUtils.getErrorMessage(context, throwable));
                  view.showPublishMessage(context.getString(R.string.publish_faild));
                });
  }

  @Override
  public void uploadPic(String name, String path, int type, boolean encodeId) {
    uploadDisposable =
        picUploader
            .getTicket(path)
            .b(io.a.g.a_2.b())
            .a(io.a.a.b.a_2.a())
            .a(
                (d_2<String>) url -> {
                  f.a.a_2.b("uploadPic Success %s", url);
                  // Name, local path, type and encodeId are returned unchanged alongside the url
                  // received.
                  view.onPicUploaded(name, path, url, type, encodeId);
                },
                (d_2<Throwable>) throwable -> {
                  f.a.a_2.b("uploadPic faild %s", throwable.getMessage());
                  view.showUploadError(ErrorUtils.getErrorMessage(context, throwable));
                });
  }

  @Override
  public void editProduct(int pid, ProductInfo p) {
    String c = GsonHolder.getGson().a(p);
    editDisposable =
        productRepository
            .updateProduct(pid, c)
            .b(io.a.g.a_2.b())
            .a(io.a.a.b.a_2.a())
            .a(
                (d_2<ApiResponse<UpdateInfoEntity>>) response -> {
                  f.a.a_2.b("editProductInfo Success %s", response);
                  if ("0".equals(response.getErrorCode())) {
                    // On success the view receives the id from the response data, not the pid
                    // passed in.
                    view.showProgress(response.getData().getId());
                  } else {
                    view.showEditMessage(response.getMsg());
                  }
                },
                (d_2<Throwable>) throwable -> {
                  f.a.a_2.a("editProductInfo %s", throwable.getMessage());
                  view.showEditMessage(context.getString(R.string.edit_faild));
                });
  }

  @Override
  public void onResult(ProductContract.View2 view) {
    this.view = view;
  }

  @Override
  public void onComplete() {
    // dispose skips null handles, so this is valid even for requests that never started.
    dispose(publishDisposable);
    dispose(uploadDisposable);
    dispose(editDisposable);
  }
}
