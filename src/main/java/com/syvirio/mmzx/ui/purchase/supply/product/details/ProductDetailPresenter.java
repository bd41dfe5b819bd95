/*
 * Loads one product's detail, deletes a product and fetches its share settings for a detail view.
 * Each is an RxJava request run on the io scheduler, with results delivered on the Android main
 * thread. Each request kind has its own Disposable field, so a new call can cancel the earlier one
 * it disposes, and onComplete cancels all three. attachView must be called before any request
 * completes, since every callback calls the stored view directly. A response counts as success
 * only when its error code equals the string "0"; otherwise its message goes to the view's
 * matching error method.
 */
package com.syvirio.mmzx.ui.purchase.supply.product.details;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.ProductDetail;
import com.syvirio.mmzx.data.model.Share;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductDetailPresenter implements ProductDetailContract.Presenter {

    /**
     * Handles for in-flight requests; each stays null until the first call of its kind, which
     * disposeSafely allows for.
     */
    Disposable getDetailDisposable;
    Disposable deleteDisposable;
    Disposable shareConfigDisposable;

    /**
     * Set by attachView and read from the callbacks on the main thread; onComplete leaves it set.
     */
    ProductDetailContract.View view;

    private final Context context;
    ApiService repository;

    public ProductDetailPresenter(Context context, ApiService repository) {
        this.repository = repository;
        // Logs this instance's identity under the "test" tag at construction.
        Timber.tag("test").i(" dagger:%s",this);
        this.context = context;
    }

    /**
     * Calls dispose() only when the handle is non-null and isDisposed() returns false, so this does nothing
     * before the first request.
     */
    private void disposeSafely(Disposable disposable) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void attachView(ProductDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // Cancels every pending request so none of their callbacks reach the view after this
        // point.
        disposeSafely(this.getDetailDisposable);
        disposeSafely(this.deleteDisposable);
        disposeSafely(this.shareConfigDisposable);
    }



    public void getDetail(int id) {
        // Cancelling the earlier detail request first means only the latest id's result reaches
        // the view; for example, getDetail(5) followed quickly by getDetail(7) shows only product
        // 7.
        disposeSafely(this.getDetailDisposable);
        getDetailDisposable = repository.getProduct(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ApiResponse<ProductDetail>>) (response) -> {
                    Timber.d("getDetail-onsuccess-" + response);
                    // Comparing as "0".equals(...) means a null error code counts as a failure
                    // instead of throwing.
                    if ("0".equals(response.getErrorCode())) {
                        view.showProduct(response.getData());
                    } else {
                        view.showError(response.getMsg());
                    }
                }, (error) -> {
                    Timber.d("getDetail-onfaild-" + error.getMessage());
                    // Transport or parsing failures go through ErrorUtils, with product_list_faild
                    // as the fallback text resource.
                    view.showError(ErrorUtils.getErrorMessage(context, error, R.string.product_list_faild));

                });
    }

    public void deleteProduct(int id) {
        // Cancels any pending detail request before the delete starts, so that result no longer
        // reaches the view.
        disposeSafely(this.getDetailDisposable);
        deleteDisposable = repository.deleteProduct(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ApiResponse<Object>>) (response) -> {
                    Timber.d("deleteProduct-onsuccess-" + response);
                    if ("0".equals(response.getErrorCode())) {
                        view.onDeleteSuccess();
                    } else {
                        view.showDeleteError(response.getMsg());
                    }
                }, (error) -> {
                    Timber.d("deleteProduct-onfaild-" + error.getMessage());
                    // Network or other thrown failures show the fixed delete_failed string rather
                    // than the error's own message.
                    view.showDeleteError(context.getString(R.string.delete_failed));
                });
    }



    public void getShareConfig(int id) {
        disposeSafely(this.shareConfigDisposable);
        // The first argument is always 1; only the product id varies between calls.
        shareConfigDisposable = repository.getShareConfig(1, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ApiResponse<Share>>) (response) -> {
                    Timber.d("shareConfig-onsuccess-" + response);
                    if ("0".equals(response.getErrorCode())) {
                        view.showShareConfig(response.getData());
                    } else {
                        view.onShareConfigFailed(response.getMsg());
                    }
                }, (error) -> {
                    Timber.d("shareConfig-onfaild-" + error.getMessage());
                    // Thrown failures use the fixed get_msg_failed string, while server-side
                    // failures pass the server's message.
                    view.onShareConfigFailed(context.getString(R.string.get_msg_failed));
                });
    }
}
