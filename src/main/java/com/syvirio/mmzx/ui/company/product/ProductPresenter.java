/*
 * Sends product publish, edit and image-upload requests and reports each outcome to the attached
 * view. Every request runs on the io scheduler and delivers its result on the Android main thread,
 * where the success or error consumer calls View methods. A response counts as success only when
 * its error code is the string "0"; otherwise the server's message is shown. onComplete cancels
 * whichever requests are still tracked.
 */
package com.syvirio.mmzx.ui.company.product;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.UpdateInfoEntity;
import com.syvirio.mmzx.data.model2.ProductInfo;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Results go to the view set through attachView, which must be set before any request completes.
 * picUploader is injected after construction, so uploadPic needs that done first.
 */
public class ProductPresenter implements ProductContract.Presenter {
  private final Context context;
  /**
   * Handles publish and edit calls; picture uploads go through the separately typed picUploader.
   */
  private ApiService productRepository;
  com.syvirio.mmzx.data.remote.api.ApiService picUploader;
  ProductContract.View view;
  /**
   * One subscription per request kind, so onComplete can dispose each of them.
   */
  Disposable publishDisposable;
  private Disposable uploadDisposable;
  private Disposable editDisposable;

  public ProductPresenter(Context c, ApiService repository) {
    this.context = c;
    this.productRepository = repository;
  }

  // Disposes the subscription unless it is already disposed.
  private void dispose(Disposable dispose) {
    if (dispose != null && !dispose.isDisposed()) dispose.dispose();
  }

  @Override
  public void publishProduct(List<ProductInfo> products) {
    // The whole list is sent as a single JSON string; for example, two products become one JSON
    // array in one request.
    String content = GsonHolder.getGson().toJson(products);
    // A new publish cancels any earlier publish that is still running, so only the latest result
    // reaches the view.
    dispose(publishDisposable);
    publishDisposable =
        productRepository
            .publishRole2(content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (Consumer<ApiResponse<Object>>) response -> {
                  Timber.i("publish Success %s", response);
                  // The constant comes first, so a null error code falls through to the message
                  // branch instead of throwing.
                  if ("0".equals(response.getErrorCode())) {
                    view.showPublishSuccess();
                  } else {
                    view.showPublishMessage(response.getMsg());
                  }
                },
                (Consumer<Throwable>) throwable -> {
                  Timber.d("publish %s", throwable.getMessage());
                  view.showPublishMessage(ErrorUtils.getErrorMessage(context, throwable));
                  view.showPublishMessage(context.getString(R.string.publish_faild));
                });
  }

  @Override
  public void uploadPic(String name, String path, int type, boolean encodeId) {
    // Earlier uploads are not cancelled; the field keeps only the latest subscription, so
    // onComplete disposes only that one.
    uploadDisposable =
        picUploader
            .uploadImage(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (Consumer<String>) url -> {
                  Timber.i("uploadPic Success %s", url);
                  // Returns the caller's name, path, type and flag unchanged alongside the URL the
                  // uploader produced.
                  view.onPicUploaded(name, path, url, type, encodeId);
                },
                (Consumer<Throwable>) throwable -> {
                  Timber.i("uploadPic faild %s", throwable.getMessage());
                  view.showUploadError(ErrorUtils.getErrorMessage(context, throwable));
                });
  }

  @Override
  public void editProduct(int pid, ProductInfo p) {
    // The product is serialised to JSON and sent together with pid as the id of the record to
    // update.
    String c = GsonHolder.getGson().toJson(p);
    editDisposable =
        productRepository
            .updateProduct(pid, c)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (Consumer<ApiResponse<UpdateInfoEntity>>) response -> {
                  Timber.i("editProductInfo Success %s", response);
                  if ("0".equals(response.getErrorCode())) {
                    // On success the view receives the id read from the response data.
                    view.showProgress(response.getData().getId());
                  } else {
                    view.showEditMessage(response.getMsg());
                  }
                },
                (Consumer<Throwable>) throwable -> {
                  Timber.d("editProductInfo %s", throwable.getMessage());
                  // Network and server failures both end in the same generic edit-failed text.
                  view.showEditMessage(context.getString(R.string.edit_faild));
                });
  }

  @Override
  public void attachView(ProductContract.View view) {
    this.view = view;
  }

  @Override
  public void onComplete() {
    // Every kind is disposed; the helper skips any request that never started, since its field is
    // still null.
    dispose(publishDisposable);
    dispose(uploadDisposable);
    dispose(editDisposable);
  }
}
