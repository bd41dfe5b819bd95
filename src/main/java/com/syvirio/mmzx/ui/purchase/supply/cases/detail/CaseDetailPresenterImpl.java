/*
 * Fetches one case's detail and deletes cases through ApiService, then reports each outcome to the
 * attached CaseDetailView. Requests run on the IO scheduler and their results arrive on the
 * Android main thread. A response counts as success only when its errorCode is "0". Any other code
 * sends the server's msg to the view. A thrown error sends a fixed localized string instead. The
 * callbacks use view without a null check, so setView or attachView has to run before loadDetail
 * or deleteCase. onComplete cancels both pending requests.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.CasesDetailEntity;
import com.syvirio.mmzx.data.network.ApiService;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CaseDetailPresenterImpl implements CaseDetailContract.CaseDetailPresenter {

    /**
     * Package-private so that CaseDetailRepositoryInjector can replace the value passed to the
     * constructor.
     */
    ApiService repository;
    CaseDetailContract.CaseDetailView view;
    private final Context             context;
    /**
     * These hold the in-flight requests so that onComplete and loadDetail can cancel them.
     */
    Disposable                         detailSubscription, deleteSubscription;

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException when the object is not a CaseDetailView.
        setView((CaseDetailContract.CaseDetailView) view);
    }

    public CaseDetailPresenterImpl(Context context, ApiService repository) {
        this.repository = repository;
        Timber.tag("test").i(" dagger:%s", this);
        this.context = context;
    }

    /**
     * Skips null subscriptions and those already disposed.
     */
    private void dispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void setView(CaseDetailContract.CaseDetailView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // Once disposed, RxJava delivers no further results to the lambdas. The view reference
        // itself is kept.
        dispose(detailSubscription);
        dispose(deleteSubscription);
    }

    public void loadDetail(int caseId) {
        // Disposing first means only the latest call reaches the view. For example, loadDetail(5)
        // followed by loadDetail(7) drops any pending result for 5.
        dispose(detailSubscription);
        detailSubscription = repository.getProject(caseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<ApiResponse<CasesDetailEntity>>) res -> {
                    Timber.d("getDetail-onsuccess-" + res, new Object[0]);
                    // Writing the comparison as "0".equals means a null errorCode takes the else
                    // branch instead of throwing.
                    if ("0".equals(res.getErrorCode())) {
                        view.showCaseDetail(res.getData());
                    } else {
                        view.showError(res.getMsg());
                    }
                },
                (Consumer<Throwable>) throwable -> {
                    Timber.d("getDetail-onfaild-" + throwable.getMessage(), new Object[0]);
                    // The throwable's message is only logged. The user sees the get_msg_failed
                    // string.
                    view.showError(context.getString(R.string.get_msg_failed));
                });
    }

    public void deleteCase(int caseId) {
        // Both outcomes go to onDeleteSuccess or showDeleteError. The activity uses both of those
        // to hide the progress indicator it showed before deleting.
        deleteSubscription = repository.deleteProject(caseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<ApiResponse<Object>>) res -> {
                    Timber.d("deleteProject-onsuccess-" + res, new Object[0]);
                    if ("0".equals(res.getErrorCode())) {
                        view.onDeleteSuccess();
                    } else {
                        view.showDeleteError(res.getMsg());
                    }
                },
                (Consumer<Throwable>) throwable -> {
                    Timber.d("deleteProject-onfaild-" + throwable.getMessage(), new Object[0]);
                    view.showDeleteError((context.getString(R.string.delete_failed)));
                });
    }
}
