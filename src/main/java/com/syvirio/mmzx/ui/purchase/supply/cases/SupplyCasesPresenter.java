/*
 * Runs the case-page request on an io scheduler, delivers the result on the main thread, and turns
 * it into showList or showError on the attached View. loadProducts and onComplete both pass the
 * current request to DisposeUtils.disposeIfActive before going on.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases;

import android.content.Context;

import com.syvirio.mmzx.DisposeUtils;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.SupplyCase;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Loads case pages for one supplier and reports them to the attached View. It holds at most one
 * request at a time.
 */
public class SupplyCasesPresenter implements SupplyCasesContract.Presenter {

  private SupplyCasesContract.View view;
  ApiService repository;
  private final Context context;
  private Disposable disposable;

  public SupplyCasesPresenter(Context context, ApiService repository) {
    this.repository = repository;
    this.context = context;
  }

  @Override public void attachView(SupplyCasesContract.View view) {
    this.view = view;
  }

  @Override public void onComplete() {
    addDisposable(disposable);
    view = null;
  }

  public void loadProducts(int id,int recordIndex,int pageSize){
    addDisposable(disposable);
    // getProjectPage takes pageSize before recordIndex, the reverse of this method's parameter
    // order.
    disposable = repository.getProjectPage(id,pageSize,recordIndex)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((ApiResponse<SupplyCase> listRespose) -> {
          Timber.d("role2Detale-onsuccess-%s",listRespose.getData());
          // Only error code "0" counts as success; any other code shows the server's msg text.
          if ("0".equals(listRespose.getErrorCode())){
            view.showList(listRespose.getData().getList());
          }else {
            view.showError(listRespose.getMsg());
          }
        },(Throwable throwable) ->{
          Timber.d("role2Detale-onfaild-%s",throwable.getMessage());
          // A failed request becomes text through ErrorUtils, which is also given the
          // product_list_faild string resource.
          view.showError(ErrorUtils.getErrorMessage(context,throwable,R.string.product_list_faild));
        });
  }

  public void addDisposable(Disposable s) {
    DisposeUtils.disposeIfActive(this, s);
  }
}
