/*
 * Fetches one page of project cases from ApiService on the io scheduler and delivers the response
 * on the Android main thread to the attached view. An errorCode of "0" sends the response's list
 * to showProjects; any other code sends the server message to showError; a thrown error goes to
 * showError through ErrorUtils. Each loadProjects call first disposes the previous subscription,
 * so only the latest request can reach the view. onComplete disposes the subscription and detaches
 * the view.
 */
package com.syvirio.mmzx.ui.profile.project;

import android.content.Context;

import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.SupplyCase;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

public class ProjectListPresenter implements ProjectListContract.Presenter {

    ApiService repository;

    private ProjectListContract.View view;
    private Disposable disposable;
    private ApiService apiService;
    private final Context context;

    @Override
    public void attachView(Object view) {
        // Casts the value, so an object that does not implement ProjectListContract.View fails
        // with ClassCastException.
        attachView((ProjectListContract.View) view);
    }

    public ProjectListPresenter(Context context, ApiService apiService) {
        this.apiService = apiService;
        this.context = context;
    }

    public void attachView(ProjectListContract.View view) {
        this.view = view;
    }

    /**
     * Accepts null; acts only on a non-null disposable whose isDisposed() returns false.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void loadProjects(int page, int pageSize) {
        // Cancels any request still running, so a slow earlier page cannot arrive after a later
        // one and overwrite it.
        dispose(disposable);
        Timber.d("ProjectListActivity-4-" + page, new Object[0]);
        disposable = apiService.getProjectList(page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ApiResponse<SupplyCase>>() {
                    @Override
                    public void accept(ApiResponse<SupplyCase> response) throws Exception {
                        Timber.d("saleProjectList-onsuccess-" + String.valueOf(response.getData()), new Object[0]);
                        // The literal comes first, so a null error code takes the showError branch
                        // instead of throwing.
                        if ("0".equals(response.getErrorCode())) {
                            view.showProjects(response.getData().getList());
                        } else {
                            view.showError(response.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.d("saleProjectList-onfaild-" + throwable.getMessage(), new Object[0]);
                        view.showError(ErrorUtils.getErrorMessage(context, throwable));
                    }
                });
    }

    @Override
    public void onComplete() {
        // Disposing before view is nulled stops a pending callback from running against the
        // detached view.
        dispose(disposable);
        view = null;
    }
}
