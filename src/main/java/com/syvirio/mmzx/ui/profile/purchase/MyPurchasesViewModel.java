/*
 * Pages the user's purchases and runs one-shot actions on them. The constructor calls refresh, and
 * loadPage wraps each fetched page in Resource.success for handleResult. closePurchase and
 * deletePurchase post an OperationResult with the caller's row position to a SingleLiveEvent via
 * postValue, so results may arrive on any thread. The open methods start other activities,
 * converting string ids with ErrorUtils.parseId. openEditPurchase allows one detail fetch at a
 * time through editDisposable, which onCleared disposes.
 */
package com.syvirio.mmzx.ui.profile.purchase;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.PurchaseSimple;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.repository.PurchaseRepository;
import com.syvirio.mmzx.ui.SingleLiveEvent;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;
import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectActivity;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyPurchasesViewModel extends PagingViewModel {

    private Disposable editDisposable;
    private PurchaseRepository repository;

    public MyPurchasesViewModel(Application application, PurchaseRepository repository) {
        super(application);
        this.repository = repository;
        // Runs after repository is set and after the field initializers below, since Java runs
        // those right after super(...).
        refresh();
    }

    private SingleLiveEvent<Resource<PagedResult<PurchaseSimple>>> listData = new SingleLiveEvent<>();
    private SingleLiveEvent<OperationResult> deleteResult = new SingleLiveEvent<>();
    private SingleLiveEvent<OperationResult> closeResult = new SingleLiveEvent<>();


    public SingleLiveEvent<OperationResult> getCloseResult() {
        return closeResult;
    }

    public SingleLiveEvent<OperationResult> getDeleteResult() {
        return deleteResult;
    }

    public void openPurchaseDetail(Context context, PurchaseSimple item) {
        // A null item, or an item whose tag is anything other than 1, opens nothing.
        if (item == null || item.getTag() != 1) {
            return;
        }
        PurchasesDetailActivity.start(context, ErrorUtils.parseId(item.getId()));
    }

    public void openMatchEffect(Context context, String productId) {
        int id = ErrorUtils.parseId(productId);
        MatchEffectActivity.start(context, id);
    }

    /**
     * 关闭采购信息
     */
    void closePurchase(int position, String id) {
        // The subscription is not kept, so it is not cancelled by onCleared; the result uses
        // postValue and needs no main-thread scheduling.
        repository.closePurchase(id)
                .subscribe(ignored -> closeResult.postValue(new OperationResult(position, true)), error -> {
                    Timber.w("closePurchase error!", error);
                    closeResult.postValue(new OperationResult(position, false));
                });
    }

    /**
     * 删除采购信息
     */
    void deletePurchase(int position, String id) {
        // The returned map is ignored; only success or failure and the position are posted.
        repository.deletePurchase(id).subscribe(new io.reactivex.functions.Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                deleteResult.postValue(new OperationResult(position, true));
            }
        }, error -> {
            Timber.w(error);
            deleteResult.postValue(new OperationResult(position, false));
        });
    }

    /**
     * 加载列表数据
     */
    @Override
    protected void loadPage(int page, int pageSize) {
        // Success goes through handleResult with an explicit Resource.success, while errors use
        // the shared toErrorResult.
        repository.fetchMyPurchases(page, pageSize).subscribe(result -> handleResult(Resource.success(result)), toErrorResult());
    }

    /**
     * 进行采购信息的编辑
     */
    public void openEditPurchase(Context context, int id) {
        // While an earlier detail fetch is still subscribed, a toast is shown and no second
        // request starts; once that subscription reports disposed, a new fetch may begin.
        if (editDisposable != null && !editDisposable.isDisposed()) {
            Toast.makeText(context, "请稍等，正在获取数据", Toast.LENGTH_SHORT).show();
            return;
        }
         editDisposable = repository.getPurchaseDetail(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    PurchasingActivity.startWithInfoEdit(context, detail, false);
                }, error -> {
                    Toast.makeText(context, ErrorUtils.getErrorMessage(context, error), Toast.LENGTH_SHORT)
                            .show();
                });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops a pending fetch from opening PurchasingActivity or showing a toast after
        // the model is cleared.
        if (editDisposable != null && !editDisposable.isDisposed()) {
            editDisposable.dispose();
        }
    }

    /**
     * Links an action's outcome to the adapter row it was requested for; MyPurchasesActivity's
     * observers read both fields.
     */
    static class OperationResult {
        int position;
        boolean success;

        public OperationResult(int position, boolean success) {
            this.position = position;
            this.success = success;
        }
    }
}
